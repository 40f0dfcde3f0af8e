/*
 * Click callback that launches one of two email-verification coroutines in the captured scope. The
 * two constructors differ only in parameter order. (scope, viewModel, state) sets kind 0, which
 * launches SendNameEvent to dispatch the state's text. (scope, state, viewModel) sets kind 1,
 * which launches SendFlagEvent.
 */
package app.refresh;

import kotlin.jvm.functions.Function0;
import app.actions2.ActionViewModel;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;

public final class LaunchAction implements Function0 {
    public final CoroutineScope scope;
    public final MutableState state;
    public final ActionViewModel channel;
    public final int kind;

    public LaunchAction(CoroutineScope actionHandler, ActionViewModel actionViewModel, MutableState mutableState) {
        this.kind = 0;
        this.scope = actionHandler;
        this.channel = actionViewModel;
        this.state = mutableState;
    }

    /**
     * Swapping the last two arguments selects this constructor and therefore the flag event, and
     * passing them in the other order silently picks the name event.
     */
    public LaunchAction(CoroutineScope actionHandler, MutableState mutableState, ActionViewModel actionViewModel) {
        this.kind = 1;
        this.scope = actionHandler;
        this.state = mutableState;
        this.channel = actionViewModel;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The null continuation marks a template body; launch obtains its own runnable
                // copy through create.
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendNameEvent(this.channel, null, this.state));
                return Unit.INSTANCE;
            default:
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendFlagEvent(this.channel, null, this.state));
                return Unit.INSTANCE;
        }
    }
}
