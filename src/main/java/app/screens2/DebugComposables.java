package app.screens2;

import androidx.compose.runtime.Composer;
import app.actions2.ActionViewModel;
import app.setup.DebugProveAccessState;

/**
 * The debug prove-access step under the name app.dispatch4.BoundArgAction (kind 17) restarts it by:
 * {@link DebugProveAccessScreenKt#DebugProveAccessScreen}.
 */
public final class DebugComposables {
    private DebugComposables() {
    }

    public static void showDebugAccess(DebugProveAccessState state, ActionViewModel viewModel, Composer composer, int changed) {
        DebugProveAccessScreenKt.DebugProveAccessScreen(state, viewModel, composer, changed);
    }
}
