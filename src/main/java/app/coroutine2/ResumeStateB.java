/*
 * Unlike the resume classes that re-enter with nulls, invokeSuspend here passes the four saved
 * strings back in field order. They must therefore already hold the call's inputs before the first
 * suspension. The fixed repository is the receiver, and savedRepository is a separate slot.
 */
package app.coroutine2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resume state for setShippingMethod; the String and repository fields keep the locals alive
 * across each suspension point.
 */
public final class ResumeStateB extends ContinuationImpl {
   public Object result;
   public int label;
   public final ShippingRepository repository;
   public String firstText;
   public String secondText;
   public ShippingRepository savedRepository;
   public String thirdText;
   public String fourthText;

   public ResumeStateB(ShippingRepository repository, Continuation completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks this entry as a resume of an existing frame.
      this.label |= Integer.MIN_VALUE;
      return this.repository.setShippingMethod(this.firstText, this.secondText, this.thirdText, this.fourthText, this);
   }
}
