package app.screens2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.List;

/**
 * Bridge (not first-commit code): app/sync4/DialogLambda.kt calls these two composables in their
 * compiled form (explicit Composer and changed flags), which Kotlin with the Compose plugin can't
 * do; this class calls DialogListContent's composables in that form.
 */
public final class DialogListBridge {
    private DialogListBridge() {
    }

    /** The list below the dialog's box (a column of the items' texts). */
    public static void a(int changed, Modifier modifier, List<?> items, Composer composer) {
        DialogListContent.DialogItemList(modifier, items, composer, changed);
    }

    /** The content inside the dialog's box. */
    public static void c(Modifier modifier, Composer composer, int changed) {
        DialogListContent.DialogBoxContent(modifier, composer, changed);
    }
}
