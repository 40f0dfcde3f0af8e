package app.coroutine3;

import androidx.compose.material3.SnackbarHostKt;
import androidx.compose.runtime.Composer;
import app.snackbar.SnackbarController;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable slot contents of the add-event screen's scaffold, one class for several kinds: kind 1
 * is the snackbar host, showing the snackbars of [snackbar]'s host state.
 */
public final class AddEventTopBarContent implements Function2<Composer, Integer, Unit> {
    private final SnackbarController snackbar;
    private final int kind;

    public AddEventTopBarContent(SnackbarController snackbar, int kind) {
        this.snackbar = snackbar;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        switch (kind) {
            case 1:
            default:
                SnackbarHostKt.SnackbarHost(snackbar.snackbarHostState, null, null, composer, 0, 6);
                return Unit.INSTANCE;
        }
    }
}
