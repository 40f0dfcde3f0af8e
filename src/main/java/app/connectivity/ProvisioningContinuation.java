package app.connectivity;

import app.continuations.Continuation;

/**
 * Holds the state of one suspended fetchEnrolmentProvider call, so it can resume with the stored
 * source and target repositories.
 */
public final class ProvisioningContinuation extends Continuation {
   public int label;
   public Object result;
   public final EnrolmentProviderRepository repository;
   public EnrolmentProviderRepository source;
   public EnrolmentProviderRepository target;

   public ProvisioningContinuation(EnrolmentProviderRepository repository, app.coroutines.Continuation completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      // Marks a resumption so fetchEnrolmentProvider restores this frame instead of starting over.
      this.label |= Integer.MIN_VALUE;
      outcome = this.repository.fetchEnrolmentProvider(this);
      return outcome;
   }
}
