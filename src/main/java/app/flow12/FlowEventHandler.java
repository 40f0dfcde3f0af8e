package app.flow12;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * A suspend callback that receives one event per handleEvent call.
 */
public interface FlowEventHandler extends Function2 {
    Object handleEvent(Object obj, Continuation continuation);
}
