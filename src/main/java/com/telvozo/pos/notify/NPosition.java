/*
 * Screen placements passed to NotifyWindow, such as CENTER from PrinterHelper.
 */
package com.telvozo.pos.notify;

public enum NPosition {
    TOP_RIGHT,
    CENTER
}
