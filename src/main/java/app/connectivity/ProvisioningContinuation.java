/*
 * Resume frame for EnrolmentProviderRepository.fetchEnrolmentProvider; source and target keep
 * repository references across suspensions, and label records the suspension point, with its sign
 * bit set by invokeSuspend to mark a resumption.
 */
package app.connectivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProvisioningContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public final EnrolmentProviderRepository repository;
   public EnrolmentProviderRepository source;
   public EnrolmentProviderRepository target;

   public ProvisioningContinuation(EnrolmentProviderRepository repository, Continuation completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      this.label |= Integer.MIN_VALUE;
      outcome = this.repository.fetchEnrolmentProvider(this);
      return outcome;
   }
}
