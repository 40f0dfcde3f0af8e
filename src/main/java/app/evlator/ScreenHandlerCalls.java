package app.evlator;

import app.appliance.model.Appliance;
import app.flow2.ScreenHandler;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * The suspending calls of {@link ScreenHandler} for Kotlin callers: its compiled form takes the
 * caller's continuation as a ContinuationImpl, which Kotlin source cannot name.
 */
public final class ScreenHandlerCalls {
    private ScreenHandlerCalls() {
    }

    /** The handler's program templates of [appliance], or the suspended marker. */
    public static Object resolve(ScreenHandler handler, Appliance appliance, Continuation<?> continuation) {
        return handler.resolve(appliance, (ContinuationImpl) continuation);
    }
}
