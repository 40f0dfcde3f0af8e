/*
 * Click handler that sets two shared states and then shows one of six snackbars. caseIndex picks
 * the pair of values written through PelrovoHowToContent and the suspend task launched on scope,
 * and each task receives the SnackbarHostState. The states are written synchronously before the
 * launch, so they already hold the new values when the task starts. invoke returns without waiting
 * for the snackbar.
 */
package app.feed.ui;

import app.ui10.PelrovoHowToContent;

import androidx.compose.material.SnackbarHostState;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class StateActionTask implements Function0 {
    public final int caseIndex;
    public final CoroutineScope scope;
    public final MutableState enabledState;
    public final MutableState dividerState;
    /**
     * Passed unchanged to every snackbar task; the action never shows anything on it directly.
     */
    public final SnackbarHostState callback;

    public StateActionTask(CoroutineScope scope, MutableState enabledState, MutableState dividerState, SnackbarHostState callback, int caseIndex) {
        this.caseIndex = caseIndex;
        this.scope = scope;
        this.enabledState = enabledState;
        this.dividerState = dividerState;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // enabledState is set true for cases 3, 4 and the default, which launch the error
        // snackbars. dividerState is set true only for cases 1 and 4, which launch the icon
        // snackbars. Any caseIndex outside 0 to 4 shows the error-with-action snackbar.
        switch (caseIndex) {
            case 0: {
                PelrovoHowToContent.setFlagState(this.enabledState, false);
                PelrovoHowToContent.setEnabledState(this.dividerState, false);
                ShowSuccessSnackbar task = new ShowSuccessSnackbar(this.callback, null);
                // EmptyCoroutineContext adds nothing to the scope's context, and
                // CoroutineStart.DEFAULT schedules the task at once. The returned Job is dropped,
                // so the task can be cancelled only by cancelling scope.
                kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, task);
                return Unit.INSTANCE;
            }
            case 1: {
                PelrovoHowToContent.setFlagState(this.enabledState, false);
                PelrovoHowToContent.setEnabledState(this.dividerState, true);
                ShowSuccessWithIconSnackbar task = new ShowSuccessWithIconSnackbar(this.callback, null);
                kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, task);
                return Unit.INSTANCE;
            }
            case 2: {
                PelrovoHowToContent.setFlagState(this.enabledState, false);
                PelrovoHowToContent.setEnabledState(this.dividerState, false);
                // Success with action uses the same state values as case 0; only the launched task
                // differs.
                ShowSuccessWithActionSnackbar task = new ShowSuccessWithActionSnackbar(this.callback, null);
                kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, task);
                return Unit.INSTANCE;
            }
            case 3: {
                PelrovoHowToContent.setFlagState(this.enabledState, true);
                PelrovoHowToContent.setEnabledState(this.dividerState, false);
                ShowErrorSnackbar task = new ShowErrorSnackbar(this.callback, null);
                kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, task);
                return Unit.INSTANCE;
            }
            case 4: {
                PelrovoHowToContent.setFlagState(this.enabledState, true);
                PelrovoHowToContent.setEnabledState(this.dividerState, true);
                ShowErrorWithIconSnackbar task = new ShowErrorWithIconSnackbar(this.callback, null);
                kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, task);
                return Unit.INSTANCE;
            }
            default: {
                PelrovoHowToContent.setFlagState(this.enabledState, true);
                PelrovoHowToContent.setEnabledState(this.dividerState, false);
                ShowErrorWithActionSnackbar task = new ShowErrorWithActionSnackbar(this.callback, null);
                kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, task);
                return Unit.INSTANCE;
            }
        }
    }
}
