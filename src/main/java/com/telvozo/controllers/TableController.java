/*
 * Backs a table-choice popup with two number fields, table number and cover count, which are
 * filled from an on-screen keypad. init must run first: it stores the stage, looks up
 * DataLogicSales, seeds the result array and sets which field the keypad writes to, based on the
 * last field pressed. Valider then looks up the typed table number. It accepts the table if it is
 * available, or creates it if the number is unknown, then fills the result and closes the stage.
 * The caller reads getResult afterwards.
 */
package com.telvozo.controllers;

import com.telvozo.basic.BasicException;
import com.telvozo.dao.DataLogicSales;
import com.telvozo.pos.forms.AppView;
import com.telvozo.pos.notify.NPosition;
import com.telvozo.pos.notify.NotifyType;
import com.telvozo.pos.notify.NotifyWindow;
import com.telvozo.pos.ticket.TableInfo;
import com.telvozo.pos.util.LogToFile;

import java.sql.SQLException;
import java.util.List;

import javafx.event.EventHandler;
import javafx.fxml.FXML;
import javafx.scene.control.TextField;
import javafx.scene.input.MouseEvent;
import javafx.stage.Stage;

import javax.swing.JFrame;

public class TableController {

    private Stage stage;

    @FXML
    TextField num_table;

    @FXML
    TextField num_couvert;

    /**
     * Layout: [0] the chosen TableInfo or null, [1] the cover count as Integer (0 by default), [2]
     * a Boolean that is true only after a successful Valider.
     */
    private Object[] result;

    /**
     * True sends keypad digits to num_table and false sends them to num_couvert.
     */
    private boolean textTable;

    private AppView m_App;
    private DataLogicSales dlSales;
    private List<TableInfo> unavailableTables;


    public void init(final Stage stage, final AppView m_App) {
        System.out.println("+++++++++++++++++++++++ : test ");
        this.stage = stage;
        this.m_App = m_App;
        // The bean is looked up by its fully qualified class name as a string.
        this.dlSales = (DataLogicSales) m_App.getBean("com.telvozo.dao.DataLogicSales");
        this.result = new Object[3];
        this.result[0] = null;
        this.result[1] = 0;
        this.result[2] = false;
        try {
            // A failure is only logged, and init continues.
            this.unavailableTables = this.dlSales.getunavailableTables();
        } catch (BasicException ex) {
            LogToFile.log("sever", null, ex);
        }
        // The table field is the keypad target until the cover field is pressed.
        this.textTable = true;
        this.num_table.getProperties().put("vkType", 4);
        this.num_couvert.getProperties().put("vkType", 4);
        // Pressing a field makes it the keypad target. The cover handler below does the same with
        // false.
        this.num_table.setOnMousePressed(new EventHandler<MouseEvent>() {
            @Override
            public void handle(final MouseEvent event) {
                TableController.this.textTable = true;
                System.out.println("++++++++++++++++++++++++++++ textTable : " + TableController.this.textTable);
            }
        });
        this.num_couvert.setOnMousePressed(new EventHandler<MouseEvent>() {
            @Override
            public void handle(final MouseEvent event) {
                TableController.this.textTable = false;
                System.out.println("++++++++++++++++++++++++++++ textTable : " + TableController.this.textTable);
            }
        });
    }

    public void Valider() {
        try {
            // Both fields must hold text. A number beyond the int range, such as 9999999999, makes
            // parseInt throw a NumberFormatException, which is not caught here.
            if (!this.num_table.getText().isEmpty() && !this.num_couvert.getText().isEmpty()) {
                final TableInfo table = this.dlSales.getTableByNum(Integer.parseInt(this.num_table.getText()));
                if (table != null) {
                    // An occupied table shows an error notification for 1500 ms at the top right.
                    // The popup stays open and the result is unchanged.
                    if (table.isAvailable()) {
                        this.result[0] = table;
                        this.result[1] = Integer.parseInt(this.num_couvert.getText());
                        this.result[2] = true;
                        this.stage.close();
                    } else {
                        new NotifyWindow(new JFrame(), NotifyType.ERROR_NOTIFICATION, "Cette table est d\u00e9j\u00e0 r\u00e9serv\u00e9e.", 1500, NPosition.TOP_RIGHT);
                    }
                } else {
                    // An unknown number creates a new table from the typed number and cover count
                    // and saves it through addTablle. If that returns null, the popup stays open
                    // with no message.
                    final TableInfo tableDB = new TableInfo(-1, Integer.parseInt(this.num_table.getText()), "table", Integer.parseInt(this.num_couvert.getText()), 0, 0, true, -1);
                    final TableInfo tableResult = this.dlSales.addTablle(tableDB);
                    if (tableResult != null) {
                        this.result[0] = tableResult;
                        this.result[1] = Integer.parseInt(this.num_couvert.getText());
                        this.result[2] = true;
                        this.stage.close();
                    }
                }
            } else {
                new NotifyWindow(new JFrame(), NotifyType.ERROR_NOTIFICATION, "Merci de remplir les champs necessaires.", 1500, NPosition.TOP_RIGHT);
            }
        } catch (BasicException | SQLException ex) {
            LogToFile.log("sever", null, ex);
        }
    }

    /**
     * Closes without touching the result, so slot 2 stays false and the caller can tell the popup
     * was cancelled.
     */
    public void closePopUp() {
        this.stage.close();
    }

    /**
     * Each selectN appends its digit to the current target field. Pressing 1 and then 2 while the
     * table field is the target gives "12".
     */
    public void select0() {
        if (this.textTable) {
            this.num_table.setText(this.num_table.getText() + "0");
            System.out.println("+++++++++++++++++++++++++ table");
        } else {
            this.num_couvert.setText(this.num_couvert.getText() + "0");
            System.out.println("+++++++++++++++++++++++++ couvert");
        }
    }

    public void select1() {
        if (this.textTable) {
            this.num_table.setText(this.num_table.getText() + "1");
        } else {
            this.num_couvert.setText(this.num_couvert.getText() + "1");
        }
    }

    public void select2() {
        if (this.textTable) {
            this.num_table.setText(this.num_table.getText() + "2");
        } else {
            this.num_couvert.setText(this.num_couvert.getText() + "2");
        }
    }

    public void select3() {
        if (this.textTable) {
            this.num_table.setText(this.num_table.getText() + "3");
        } else {
            this.num_couvert.setText(this.num_couvert.getText() + "3");
        }
    }

    public void select4() {
        if (this.textTable) {
            this.num_table.setText(this.num_table.getText() + "4");
        } else {
            this.num_couvert.setText(this.num_couvert.getText() + "4");
        }
    }

    public void select5() {
        if (this.textTable) {
            this.num_table.setText(this.num_table.getText() + "5");
        } else {
            this.num_couvert.setText(this.num_couvert.getText() + "5");
        }
    }

    public void select6() {
        if (this.textTable) {
            this.num_table.setText(this.num_table.getText() + "6");
        } else {
            this.num_couvert.setText(this.num_couvert.getText() + "6");
        }
    }

    public void select7() {
        if (this.textTable) {
            this.num_table.setText(this.num_table.getText() + "7");
        } else {
            this.num_couvert.setText(this.num_couvert.getText() + "7");
        }
    }

    public void select8() {
        if (this.textTable) {
            this.num_table.setText(this.num_table.getText() + "8");
        } else {
            this.num_couvert.setText(this.num_couvert.getText() + "8");
        }
    }

    public void select9() {
        if (this.textTable) {
            this.num_table.setText(this.num_table.getText() + "9");
        } else {
            this.num_couvert.setText(this.num_couvert.getText() + "9");
        }
    }

    /**
     * Removes the last character of the target field. An empty field is left as is, which avoids
     * substring(0, -1).
     */
    public void selectBack() {
        if (this.textTable) {
            if (this.num_table.getText().length() >= 1) {
                this.num_table.setText(this.num_table.getText().substring(0, this.num_table.getText().length() - 1));
            }
        } else if (this.num_couvert.getText().length() >= 1) {
            this.num_couvert.setText(this.num_couvert.getText().substring(0, this.num_couvert.getText().length() - 1));
        }
    }

    /**
     * Returns the same array the controller writes to, so it should be read once the stage has
     * closed.
     */
    public Object[] getResult() {
        return this.result;
    }
}
