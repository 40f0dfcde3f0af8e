package app.ui7;

import app.actions.Function1;
import app.actions.SuspendAction;
import app.coroutine4.SuspendLambdaBase;
import app.coroutine5.CoroutineScope2;
import app.coroutine6.Continuation;
import app.coroutines2.CoroutineSingletons;
import app.parse.IntParser;
import app.runtime.MutableState;
import app.screens2.HomeScreenKt;
import kotlin.Unit;

/**
 * Parses the text held in {@link #state} as an integer and passes it to
 * {@link #onValue} when it is a valid number.
 */
public final class SelectedValueCollector extends SuspendLambdaBase implements SuspendAction {

    public final MutableState              state;

    public final Function1 onValue;

    public SelectedValueCollector(Function1 onValue, Continuation completion, MutableState state) {
        super(2, completion);
        this.state        = state;
        this.onValue      = onValue;
    }

    @Override
    public final Object invoke(Object cs, Object completion) {
        // Each invocation builds a fresh instance through create, so that the captured state and
        // callback are reused without sharing coroutine progress.
        SelectedValueCollector collector = (SelectedValueCollector) create((CoroutineScope2) cs, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SelectedValueCollector(onValue, completion, state);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result from a previous step is rethrown here before any parsing happens.
        HomeScreenKt.throwIfFailed(result);
        // Text that does not parse as an integer, including empty text, produces null, and then
        // onValue is not called.
        Number number = IntParser.parse((String) state.getValue());
        if (number != null) {
            int intValue = number.intValue();
            Integer integer = new Integer(intValue);
            onValue.invoke(integer);
        }
        return Unit.INSTANCE;
    }
}
