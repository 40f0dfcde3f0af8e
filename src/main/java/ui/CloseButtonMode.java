package ui;

import app.ui10.w4_2;
import wA.a_2;

public enum CloseButtonMode {
    NONE, CLOSE, MENU;

    /**
     * Built once from values(), so the order follows the declaration order.
     */
    private static final a_2 entries = w4_2.c(values());
}
