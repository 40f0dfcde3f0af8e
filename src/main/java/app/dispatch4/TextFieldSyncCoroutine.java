/*
 * Coroutine body that copies the manual-input state's scanned PNC into a Compose MutableState, so
 * a text field shows the latest scanned value. It finishes in one step without suspending. create
 * builds a fresh copy for each launch, holding the same state and value holder.
 */
package app.dispatch4;

import app.setup.ManualInput;

import kotlin.ResultKt;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class TextFieldSyncCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ManualInput state;
    public final MutableState valueState;

    public TextFieldSyncCoroutine(ManualInput manualInput, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.state = manualInput;
        this.valueState = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TextFieldSyncCoroutine(this.state, this.valueState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TextFieldSyncCoroutine textFieldSyncCoroutine = (TextFieldSyncCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // Runs the body directly and returns Unit rather than the body's result. The body never
        // suspends, so no continuation is resumed later.
        textFieldSyncCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failed Result.
        ResultKt.throwOnFailure(obj);
        String strH = this.state.getScannedPnc();
        if (strH == null) {
            // A null PNC becomes an empty string, so the field is cleared instead of holding null.
            strH = "";
        }
        this.valueState.setValue(strH);
        return Unit.INSTANCE;
    }
}
