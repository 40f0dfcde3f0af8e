package app.coroutine2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the locals of a suspended getShippingMethods call so it can pick up at the step recorded
 * in label once the awaited value arrives.
 */
public final class ResumeStateA extends ContinuationImpl {
   public Object result;
   public int label;
   public final ShippingRepository repository;
   public String firstText;
   public ShippingRepository savedRepository;
   public String secondText;
   public String thirdText;

   public ResumeStateA(ShippingRepository repository, Continuation completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit tells the re-entered method this object is its own resume state, not
      // a new caller's continuation.
      this.label |= Integer.MIN_VALUE;
      return this.repository.getShippingMethods(this.firstText, this.secondText, this.thirdText, this);
   }
}
