/*
 * Builds two ordinal tables for switching. ScanSource QR_CODE, PLATE and MANUAL become 1, 2 and 3,
 * and ConnectionState CONNECTED and NOT_CONNECTED become 1 and 2.
 */
package app.scan.pnc;

import app.appliance.model2.ScanSource;

public abstract class WifiBrinoLin {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        int[] iArr = new int[ScanSource.values().length];
        try {
            // Each store is wrapped so that a constant missing at run time leaves 0 and does not
            // stop the class from loading.
            iArr[ScanSource.QR_CODE.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[ScanSource.PLATE.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[ScanSource.MANUAL.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $EnumSwitchMapping$0 = iArr;
        // TELEPHONE and UNKNOWN keep 0, so a switch on this table sends them to its default
        // branch.
        int[] iArr2 = new int[ConnectionState.values().length];
        try {
            iArr2[ConnectionState.CONNECTED.ordinal()] = 1;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr2[ConnectionState.NOT_CONNECTED.ordinal()] = 2;
        } catch (NoSuchFieldError unused5) {
        }
        $EnumSwitchMapping$1 = iArr2;
    }
}
