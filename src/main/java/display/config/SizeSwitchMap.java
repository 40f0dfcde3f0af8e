/*
 * Maps ViewSize ordinals to case numbers: SMALL reads 1, and MEDIUM, not listed, reads the default
 * 0.
 */
package display.config;

public abstract class SizeSwitchMap {
    public static final int[] $SwitchMap$display$config$ViewSize;

    static {
        int[] iArr = new int[ViewSize.values().length];
        try {
            iArr[ViewSize.SMALL.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$display$config$ViewSize = iArr;
    }
}
