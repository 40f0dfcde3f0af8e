package app.connectivity;

import app.continuations.SuspendLambdaBase;

import app.functions.SuspendAction;

import app.coroutines2.CoroutineSingletons;

import app.screens2.HomeScreenKt;

import app.base.IllegalStateError;

import app.base.Unit;

import app.coroutine5.CoroutineScope2;

import app.wifi.state.ConnectionError;

import wifi.state.Connected;

import wifi.state.UserInterrupted;

import wifi.state.ApplianceDisconnected;

/**
 * Maps one OperationResult to one state on the repository client. The result and message are
 * captured when the lambda is created, so later reruns emit the same state.
 */
public final class OperationResultEmitter extends SuspendLambdaBase implements SuspendAction {
   public final String message;
   public final OperationResult result;
   public final EnrolmentProviderRepository repository;

   public OperationResultEmitter(OperationResult result, EnrolmentProviderRepository repository, String message, app.coroutines.Continuation completion) {
      super(2, completion);
      this.result = result;
      this.repository = repository;
      this.message = message;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // Each call makes a fresh copy through create, so state from an earlier run is never reused.
      return ((OperationResultEmitter)this.create((CoroutineScope2)scope, (app.coroutines.Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final app.coroutines.Continuation create(Object value, app.coroutines.Continuation completion) {
      EnrolmentProviderRepository repository = this.repository;
      String message = this.message;
      return new OperationResultEmitter(this.result, repository, message, completion);
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows the failure if the resumed value is one, before anything is emitted.
      HomeScreenKt.throwIfFailed(outcome);
      EnrolmentProviderRepository repository = this.repository;
      switch(this.result) {
      case SUCCESS:
         repository.getClient().emit(Connected.INSTANCE);
         break;
      case ERROR:
         // Only ERROR uses the message; the other cases drop it.
         repository.getClient().emit(new ConnectionError(this.message));
         break;
      case INTERRUPTED:
         repository.getClient().emit(UserInterrupted.INSTANCE);
         break;
      case DISCONNECTED:
         repository.getClient().emit(ApplianceDisconnected.INSTANCE);
         break;
      default:
         // Reached only if a constant is added to OperationResult without a matching case here.
         throw new IllegalStateError(0);
      }

      return Unit.INSTANCE;
   }
}
