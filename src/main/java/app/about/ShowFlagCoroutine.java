/*
 * One-step coroutine that sets a Compose MutableState to true when the account flow state's
 * saveProgress is set. invoke creates a fresh instance through create and runs it once with Unit.
 * The body never suspends, so the flag is set before invoke returns.
 */
package app.about;

import kotlin.jvm.functions.Function2;

import app.account2.AccountFlowState;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import androidx.compose.runtime.MutableState;

public final class ShowFlagCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AccountFlowState state;
    public final MutableState flagHolder;

    public ShowFlagCoroutine(AccountFlowState accountState, MutableState flagHolder, Continuation continuation) {
        super(2, continuation);
        this.state = accountState;
        this.flagHolder = flagHolder;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ShowFlagCoroutine coroutine = (ShowFlagCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ShowFlagCoroutine(state, flagHolder, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, so saveProgress is not read and the holder is not
        // touched.
        ResultKt.throwOnFailure(result);
        // When saveProgress is false the holder is left as it is; it is never written false from
        // here.
        if (state.saveProgress) {
            Boolean value = Boolean.TRUE;
            flagHolder.setValue(value);
        }
        return kotlin.Unit.INSTANCE;
    }
}
