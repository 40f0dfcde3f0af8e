package caldatia;

import androidx.compose.runtime.Composer;
import app.ui.widgets.ContentWidgetsKt;
import commands.CommandState;

/**
 * The command being entered, as a block of body text (app.ui.widgets' ContentBlock; no text while
 * it has none), in the compiled form (explicit Composer and changed int) that
 * app.cleaning.ui.IndexedDispatchAction (kind 22) calls.
 */
public final class CommandScreens {
    private CommandScreens() {
    }

    public static void renderCommand(CommandState state, Composer composer, int changed) {
        String value = state.getValue();
        // Only the force bit is handed on: the block compares its text itself.
        ContentWidgetsKt.ContentBlock(value == null ? "" : value, composer, changed & 1);
    }
}
