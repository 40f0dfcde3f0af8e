/*
 * Table from ScanTarget ordinals to the case numbers 1 to 4 for switch dispatch. Unlisted
 * constants read 0, and each entry tolerates a missing constant by catching NoSuchFieldError.
 */
package app.dispatch4;

import app.setup.ScanTarget;

public abstract class ScanTypeLookup {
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
