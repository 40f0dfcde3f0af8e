/*
 * ScanTarget-to-case table that maps BARCODE to 1, QR_CODE to 2, ROUTER_QR_CODE to 3 and PLATE to
 * 4, with every other ordinal at 0. It is built once when the class loads, and any constant the
 * enum lacks is skipped.
 */
package app.dispatch4;

import app.setup.ScanTarget;

public abstract class ScanTypeSwitchMap {
    public static final int[] $SwitchMap$app$setup$ScanTarget;

    static {
        int[] iArr = new int[ScanTarget.values().length];
        try {
            iArr[ScanTarget.BARCODE.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[ScanTarget.QR_CODE.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[ScanTarget.ROUTER_QR_CODE.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[ScanTarget.PLATE.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        $SwitchMap$app$setup$ScanTarget = iArr;
    }
}
