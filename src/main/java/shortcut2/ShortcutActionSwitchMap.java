/*
 * Static tables that turn enum ordinals into small case numbers for switch statements. One table
 * covers ShortcutAction and the other covers EditorMode. Both are filled once when the class is
 * initialized.
 */
package shortcut2;

import app.editor.EditorMode;
import app.shortcuts.edit.ShortcutAction;

// Ordinal lookup tables for switches over ShortcutAction and ShortcutMode.
public abstract class ShortcutActionSwitchMap {
    /**
     * Indexed by ordinal: Delete maps to 1 and Update to 2. Every other constant keeps 0 and so
     * matches no case.
     */
    public static final int[] $SwitchMap$app$shortcuts$edit$ShortcutAction;
    /**
     * The field name says ShortcutMode, but it is sized and indexed by EditorMode ordinals: Create
     * is 1, Edit is 2, MeatBall is 3.
     */
    public static final int[] $SwitchMap$app$editor$ShortcutMode;

    static {
        int[] iArr = new int[ShortcutAction.values().length];
        try {
            // If the constant is missing from the enum at run time, NoSuchFieldError is swallowed
            // and its slot stays 0.
            iArr[ShortcutAction.Delete.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[ShortcutAction.Update.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$app$shortcuts$edit$ShortcutAction = iArr;
        int[] iArr2 = new int[EditorMode.values().length];
        try {
            iArr2[EditorMode.Create.ordinal()] = 1;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr2[EditorMode.Edit.ordinal()] = 2;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr2[EditorMode.MeatBall.ordinal()] = 3;
        } catch (NoSuchFieldError unused5) {
        }
        $SwitchMap$app$editor$ShortcutMode = iArr2;
    }
}
