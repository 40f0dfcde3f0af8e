package app.feedback;

import androidx.compose.runtime.Composer;
import app.snackbar.RememberSnackbarControllerKt;
import app.snackbar.SnackbarController;

/**
 * The snackbar controller of the screen being composed, for code in the compiled form (an
 * explicit Composer): hands on to the composable rememberSnackbarController().
 */
public final class SnackbarHosts {
    private SnackbarHosts() {
    }

    public static SnackbarController rememberSnackbarController(Composer composer) {
        return RememberSnackbarControllerKt.rememberSnackbarController(composer, 0);
    }
}
