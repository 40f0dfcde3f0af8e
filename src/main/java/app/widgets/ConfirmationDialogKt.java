package app.widgets;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The design system's confirmation dialog (components.ConfirmationDialog) in the compiled form
 * SignInContent calls: visible, title, message, a flag, the dismiss text and action, the confirm
 * text and action, the dismiss request and the loading flag, with a Composer, the change int and a
 * default mask (bit 3: the flag, which the dialog has no counterpart for; bit 9: not loading).
 */
public final class ConfirmationDialogKt {
    private ConfirmationDialogKt() {
    }

    public static void ConfirmationDialog(boolean visible, String title, String message, boolean flag, String dismissText,
                                          Function0<Unit> onDismiss, String confirmText, Function0<Unit> onConfirm,
                                          Function0<Unit> onDismissRequest, boolean isLoading, Composer composer,
                                          int changed, int defaults) {
        boolean loading = (defaults & (1 << 9)) == 0 && isLoading;
        components.ConfirmationDialogKt.ConfirmationDialog(visible, title, message, dismissText, onDismiss, confirmText,
                onConfirm, onDismissRequest, loading, composer, 0, 0);
    }
}
