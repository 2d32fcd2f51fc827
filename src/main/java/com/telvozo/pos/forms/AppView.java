package com.telvozo.pos.forms;

public interface AppView {

    /**
     * @return the shared object of that name, e.g. "com.telvozo.dao.DataLogicSales"
     */
    Object getBean(String name);
}
