/*
 * Saves the locals of DeliveryAddressRepository.fetchDeliveryAddressFields while the call is
 * suspended, so that method can be re-entered with this object when the awaited work completes.
 */
package app.deliveryaddress;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for DeliveryAddressRepository.fetchDeliveryAddressFields.
public final class FlowResumeA extends ContinuationImpl {
   public final DeliveryAddressRepository this$0;
   public String tag;
   public String ui;
   public int label;
   public Object update;
   public DeliveryAddressRepository instance;

   public FlowResumeA(DeliveryAddressRepository deliveryAddressRepository, ContinuationImpl continuation) {
      super(continuation);
      this.this$0 = deliveryAddressRepository;
   }

   @Override
   public final Object invokeSuspend(Object o) {
      this.update = o;
      // Setting the sign bit marks the call as resumed, so fetchDeliveryAddressFields reads its
      // state back from these fields instead of from the two null arguments.
      this.label |= Integer.MIN_VALUE;
      final var result = this.this$0.fetchDeliveryAddressFields(null, null, this);
      return result;
   }
}
