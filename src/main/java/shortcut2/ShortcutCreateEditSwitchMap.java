package shortcut2;

import app.editor.EditorMode;

// Ordinal lookup table for switches over the create and edit modes.
public abstract class ShortcutCreateEditSwitchMap {
    public static final int[] $SwitchMap$app$editor$ShortcutMode;

    static {
        // Only Create and Edit get case numbers; MeatBall and any other constant map to 0 and fall
        // to the default branch.
        int[] iArr = new int[EditorMode.values().length];
        try {
            iArr[EditorMode.Create.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[EditorMode.Edit.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        // Published only after both entries are set.
        $SwitchMap$app$editor$ShortcutMode = iArr;
    }
}
