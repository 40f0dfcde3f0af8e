/*
 * Two-argument suspend lambda that takes a ServiceException and passes it to the owner's
 * serviceExceptionSink through emit. Each invoke creates a new handler carrying the exception and
 * runs its body straight away.
 */
package app.checkout2;

import kotlin.jvm.functions.Function2;

import errors.ServiceException;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

/** Suspend lambda that forwards each service exception to the owner. */
public final class PaymentDataHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final ApplianceStateUpdate owner;

    public PaymentDataHandler(ApplianceStateUpdate owner, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // A first argument that is not a ServiceException fails this cast with ClassCastException
        // before anything is emitted.
        PaymentDataHandler handler = (PaymentDataHandler) create((ServiceException) o, (kotlin.coroutines.Continuation) o1);
        Unit unit = Unit.INSTANCE;
        // Resumes with Unit, a success value, so throwOnFailure in the body does not throw.
        handler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        PaymentDataHandler handler = new PaymentDataHandler(owner, continuation);
        handler.value = value;
        return handler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        ServiceException exception = (ServiceException) this.value;
        owner.serviceExceptionSink.emit(exception);
        return Unit.INSTANCE;
    }
}
