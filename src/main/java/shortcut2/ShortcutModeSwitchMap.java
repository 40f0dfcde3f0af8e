/*
 * Maps EditorMode ordinals to case numbers once, when the class is loaded, so switches can branch
 * on them.
 */
package shortcut2;

import app.editor.EditorMode;

// Ordinal lookup table for switches over ShortcutMode.
public abstract class ShortcutModeSwitchMap {
    public static final int[] $SwitchMap$app$editor$ShortcutMode;

    static {
        // Sized to every constant. Create, Edit and MeatBall get 1, 2 and 3, and any other
        // constant stays 0.
        int[] iArr = new int[EditorMode.values().length];
        try {
            iArr[EditorMode.Create.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[EditorMode.Edit.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[EditorMode.MeatBall.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$app$editor$ShortcutMode = iArr;
    }
}
