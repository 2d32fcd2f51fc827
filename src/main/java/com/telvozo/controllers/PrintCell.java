package com.telvozo.controllers;

import com.telvozo.pos.ticket.TicketInfoViewLV;
import com.telvozo.pos.util.LogToFile;

import java.net.URISyntaxException;

import javafx.scene.control.TableCell;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;

/**
 * A table cell for TicketInfoViewLV rows. It shows a 30 by 30 print icon when the cell value is
 * "true" and no graphic otherwise.
 */
class PrintCell extends TableCell<TicketInfoViewLV, String> {

    final PrintCellFactory parent;

    PrintCell(final PrintCellFactory parent) {
        this.parent = parent;
    }

    @Override
    public void updateItem(final String item, final boolean empty) {
        super.updateItem(item, empty);
        // Only the exact, case-sensitive text "true" shows the icon. Empty cells and any other
        // value clear the graphic, which is needed because cells are reused for other rows.
        if (item != null && "true".equals(item)) {
            try {
                // The image is loaded from the classpath on every update. Both false flags turn
                // off ratio preserving and smoothing, so the image is stretched to exactly 30 by
                // 30.
                final Image img_logo = new Image(this.getClass().getResource("/com/telvozo/images/print-flat.png").toURI().toString(), 30.0, 30.0, false, false);
                this.setGraphic(new ImageView(img_logo));
            } catch (URISyntaxException ex) {
                LogToFile.log("sever", null, ex);
            }
        } else {
            this.setGraphic(null);
        }
    }
}
