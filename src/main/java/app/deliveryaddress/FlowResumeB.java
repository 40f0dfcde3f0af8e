/*
 * Keeps the locals of DeliveryAddressRepository.setDeliveryAddress alive while the call is
 * suspended, including the CheckoutAddressDetails it was given, so the method can continue where
 * it stopped.
 */
package app.deliveryaddress;

import app.address.CheckoutAddressDetails;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for DeliveryAddressRepository.setDeliveryAddress.
public final class FlowResumeB extends ContinuationImpl {
   public DeliveryAddressRepository instance;
   public String block;
   public final DeliveryAddressRepository this$0;
   public int label;
   public Object payload;
   public String ui;
   public String value;
   public CheckoutAddressDetails addressDetails;

   public FlowResumeB(DeliveryAddressRepository deliveryAddressRepository, ContinuationImpl continuation) {
      super(continuation);
      this.this$0 = deliveryAddressRepository;
   }

   @Override
   public final Object invokeSuspend(Object o) {
      this.payload = o;
      this.label |= Integer.MIN_VALUE;
      // Re-enters setDeliveryAddress with null for all four arguments; with the flagged label,
      // that method takes its inputs from this object's saved fields instead.
      final var result = this.this$0.setDeliveryAddress(null, null, null, null, this);
      return result;
   }
}
