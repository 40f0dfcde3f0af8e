package app.connectivity;

import kotlin.NoWhenBranchMatchedException;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;


import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.screens2.HomeScreenKt;



import kotlinx.coroutines.CoroutineScope;

import app.wifi.state.ConnectionError;

import wifi.state.Connected;

import wifi.state.UserInterrupted;

import wifi.state.ApplianceDisconnected;

/**
 * Suspend lambda that turns one OperationResult into a Wi-Fi connection state and emits it on the
 * repository's client. create copies the captured result, message and repository into a new
 * instance bound to a completion, and invoke runs that instance straight through invokeSuspend,
 * which does not suspend and returns Unit.
 */
public final class OperationResultEmitter extends SuspendLambda implements Function2<Object, Object, Object> {
   public final String message;
   public final OperationResult result;
   public final EnrolmentProviderRepository repository;

   public OperationResultEmitter(OperationResult result, EnrolmentProviderRepository repository, String message, Continuation completion) {
      super(2, completion);
      this.result = result;
      this.repository = repository;
      this.message = message;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // Builds a fresh instance bound to the given completion and runs it at once with Unit as the
      // outcome, so the state is emitted before invoke returns.
      return ((OperationResultEmitter) this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      EnrolmentProviderRepository repository = this.repository;
      String message = this.message;
      return new OperationResultEmitter(this.result, repository, message, completion);
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Called before the switch, so anything it throws happens before a state is emitted.
      HomeScreenKt.throwIfFailed(outcome);
      EnrolmentProviderRepository repository = this.repository;
      switch(this.result) {
      case SUCCESS:
         repository.getClient().emit(Connected.INSTANCE);
         break;
      case ERROR:
         // Only ERROR reads message: ERROR with message "timeout" emits
         // ConnectionError("timeout"), while the other three cases emit fixed singletons.
         repository.getClient().emit(new ConnectionError(this.message));
         break;
      case INTERRUPTED:
         repository.getClient().emit(UserInterrupted.INSTANCE);
         break;
      case DISCONNECTED:
         repository.getClient().emit(ApplianceDisconnected.INSTANCE);
         break;
      default:
         // Kept for exhaustiveness; a null result throws NullPointerException at the switch before
         // reaching this branch.
         throw new NoWhenBranchMatchedException();
      }

      return Unit.INSTANCE;
   }
}
