/*
 * Wraps the summary values of one order (number, table, date, hour, type, state, total, server,
 * source) in JavaFX properties for display. The constructor creates every property once; with no
 * setters and private fields, the values never change after construction. Each getter returns the
 * property's current plain value.
 */
package com.telvozo.pos.ticket;

import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleStringProperty;

public class TicketInfoView  {
    
    private final SimpleIntegerProperty numOrder;
    private final SimpleStringProperty tableOrder;
    private final SimpleStringProperty dateOrder;
    private final SimpleStringProperty hourOrder;
    private final SimpleStringProperty typeOrder;
    private final SimpleStringProperty etatOrder;
    private final SimpleStringProperty totalOrder;
    private final SimpleStringProperty serveurOrder;
    private final SimpleStringProperty sourceOrder;
    
    
    
    /**
     * numOrder is unboxed into SimpleIntegerProperty, so a null number throws
     * NullPointerException; null strings are accepted and returned as null.
     */
    public TicketInfoView(Integer numOrder,String tableOrder, String dateOrder, String hourOrder, String typeOrder, String etatOrder, String totalOrder,String serveurOrder,String sourceOrder) {
        this.numOrder = new SimpleIntegerProperty(numOrder);
        this.tableOrder = new SimpleStringProperty(tableOrder);
        this.dateOrder = new SimpleStringProperty(dateOrder);
        this.hourOrder = new SimpleStringProperty(hourOrder);
        this.typeOrder = new SimpleStringProperty(typeOrder);
        this.etatOrder = new SimpleStringProperty(etatOrder);
        this.totalOrder = new SimpleStringProperty(totalOrder);
        this.serveurOrder= new SimpleStringProperty(serveurOrder);
        this.sourceOrder= new SimpleStringProperty(sourceOrder);
        
        
        
    }

    /**
     * Boxes the int held by the property, so this never returns null.
     */
    public Integer getNumOrder() {
        return numOrder.get();
    }

    public String getTableOrder() {
        return tableOrder.get();
    }
    
    public String getDateOrder() {
        return dateOrder.get();
    }
    public String getHourOrder() {
        return hourOrder.get();
    }
    
      
    public String getEtatOrder() {
        return etatOrder.get();
    }

    public String getTotalOrder() {
        return totalOrder.get();
    }
    
    public String getServeurOrder() {
        return serveurOrder.get();
    }
  
    public String getTypeOrder() {
        return typeOrder.get();
    }
    
    public String getSourceOrder() {
        return sourceOrder.get();
    }
    
    
 
    
}
