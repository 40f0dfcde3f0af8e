/*
 * Kinds of code or plate a setup scan can target. isPlate is true only for PLATE, and
 * ModeSwitchMap gives case labels only for PLATE and ROUTER_QR_CODE.
 */
package app.setup;

import kotlin.enums.EnumEntries;
import app.ui10.TextHelpers;

public enum ScanTarget {
    BARCODE,
    QR_CODE,
    PLATE,
    ROUTER_QR_CODE;

    private static final EnumEntries entries = TextHelpers.enumEntries(values());

    private ScanTarget() {
    }

    public final boolean isPlate() {
        boolean b;
        if(this == ScanTarget.PLATE) {
            b = true;
        }
        else {
            b = false;
        }
        return b;
    }
}
