/*
 * Maps each ScanTarget ordinal to a small case label for switch statements. PLATE gets 1,
 * ROUTER_QR_CODE gets 2, and BARCODE and QR_CODE keep 0, which matches no case.
 */
package app.setup;

public abstract class ModeSwitchMap {
    // Case labels for switches over ScanTarget, indexed by ordinal.
    public static final int[] $SwitchMap$app$setup$ScanTarget;

    static {
        int[] caseLabels = new int[ScanTarget.values().length];
        // Catching NoSuchFieldError leaves an entry at 0 when that constant is missing at run
        // time, instead of failing class initialization.
        try {
            caseLabels[ScanTarget.PLATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            caseLabels[ScanTarget.ROUTER_QR_CODE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$setup$ScanTarget = caseLabels;
    }
}
