/*
 * One-step coroutine that copies the account flow state's legalInformation into a Compose
 * MutableState. invoke creates a fresh instance bound to the given continuation and runs it once
 * with Unit. Because there is no suspension point, the copy happens synchronously within invoke.
 */
package app.about;

import kotlin.jvm.functions.Function2;

import app.account2.AccountFlowState;
import app.legal.LegalInformation;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import androidx.compose.runtime.MutableState;

public final class ProfileLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AccountFlowState state;
    public final MutableState stateHolder;

    public ProfileLoadCoroutine(AccountFlowState accountState, MutableState valueHolder, Continuation continuation) {
        super(2, continuation);
        this.state = accountState;
        this.stateHolder = valueHolder;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ProfileLoadCoroutine coroutine = (ProfileLoadCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ProfileLoadCoroutine(state, stateHolder, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before the state is read, so the holder is never written in
        // that case.
        ResultKt.throwOnFailure(result);
        LegalInformation legalInformation = state.legalInformation;
        // When legalInformation is null the holder keeps whatever value it already had; it is not
        // cleared.
        if (legalInformation != null) {
            stateHolder.setValue(legalInformation);
        }
        return kotlin.Unit.INSTANCE;
    }
}
