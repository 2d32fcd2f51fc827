/*
 * Kinds of notice passed to NotifyWindow, each holding an AWT color.
 */
package com.telvozo.pos.notify;

import java.awt.Color;

public enum NotifyType {

    ERROR_NOTIFICATION(new Color(192, 57, 43));

    final Color color;

    NotifyType(final Color color) {
        this.color = color;
    }
}
