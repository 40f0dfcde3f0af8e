package shortcut2;

import app.editor.ShortcutMode;

// Ordinal lookup table for switches over ShortcutMode.
public abstract class ShortcutModeSwitchMap {
    public static final int[] $SwitchMap$app$editor$ShortcutMode;

    static {
        // Indexed by ordinal, so the size follows the enum at run time; constants absent from the
        // enum stay 0, which a switch treats as no matching case.
        int[] iArr = new int[ShortcutMode.values().length];
        try {
            iArr[ShortcutMode.Create.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[ShortcutMode.Edit.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[ShortcutMode.MeatBall.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        // Published only after every entry is set.
        $SwitchMap$app$editor$ShortcutMode = iArr;
    }
}
