package app.navigation13;

import routing.DestinationBase;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import presentation.NavigationRouter;
import presentation.NavigationTarget;

/**
 * Has no route of its own in this file.
 * The pelrovo screens' navigator (one, from Koin): their view models hand it where to go next and
 * the screens collect {@link #getTargets()} and navigate there.
 */
public final class ReservedDestinationThree extends DestinationBase implements NavigationRouter {
    private final MutableSharedFlow<NavigationTarget> pending = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.SUSPEND);

    /** The targets asked for, in order; each is delivered once to the screens collecting then. */
    public final SharedFlow<NavigationTarget> getTargets() {
        return FlowKt.asSharedFlow(this.pending);
    }

    @Override
    public Object navigate(NavigationTarget target, Continuation<? super Unit> continuation) {
        if (target != null) {
            return this.pending.emit(target, continuation);
        }
        return Unit.INSTANCE;
    }
}
