/*
 * Acts as a no-argument click callback that starts a coroutine in the captured scope when invoked,
 * then returns at once. The kind value given at construction decides which job is launched. Kind 0
 * builds a CacheRefreshJob, and any other value builds a DelayedCacheRefreshJob. Both jobs receive
 * the same focus manager, action, view model and state. LoginHeader remembers an instance with
 * kind 1 as its top-bar action.
 */
package app.refresh;

import kotlin.jvm.functions.Function0;
import app.actions2.ActionViewModel;
import androidx.compose.ui.focus.FocusManager;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;

public final class DeferredLaunch implements Function0 {
    public final int kind;
    public final CoroutineScope scope;
    public final FocusManager theme;
    public final Function0 action;
    public final ActionViewModel channel;
    public final MutableState state;

    /**
     * The int comes last, after the five values that are passed through unchanged to whichever job
     * is launched.
     */
    public DeferredLaunch(CoroutineScope scope, FocusManager theme, Function0 clickAction, ActionViewModel channel, MutableState mutableState, int i) {
        this.kind = i;
        this.scope = scope;
        this.theme = theme;
        this.action = clickAction;
        this.channel = channel;
        this.state = mutableState;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ActionViewModel actionViewModel = this.channel;
                MutableState mutableState = this.state;
                FocusManager sessionHelper = this.theme;
                Function0 clickAction = this.action;
                CacheRefreshJob sessionTask = new CacheRefreshJob(sessionHelper, clickAction, actionViewModel, mutableState, null);
                // Launching with an empty extra context and default start runs the job in the
                // scope's own context and schedules it at once, and invoke does not wait for it.
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, sessionTask);
                return Unit.INSTANCE;
            default:
                ActionViewModel actionViewModel2 = this.channel;
                MutableState mutableState2 = this.state;
                FocusManager sessionHelper2 = this.theme;
                Function0 clickAction2 = this.action;
                // The trailing null is the completion continuation; it is left empty because
                // launch creates and resumes its own copy of the body.
                DelayedCacheRefreshJob sessionSubmitTask = new DelayedCacheRefreshJob(sessionHelper2, clickAction2, actionViewModel2, mutableState2, null);
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, sessionSubmitTask);
                return Unit.INSTANCE;
        }
    }
}
