/*
 * Holds the locals of WarrantyRepository's warranty-details lookup while it is suspended, and
 * feeds the resumed value back by re-entering getWarrantDetails2 with this object.
 */
package app.resume;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for WarrantyRepository.getWarrantDetails.
public final class ResumeB extends ContinuationImpl {
   public final WarrantyRepository this$0;
   public int label;
   public Object query;
   public String updateBinding;
   public WarrantyRepository instance;

   public ResumeB(WarrantyRepository warrantyRepository, Continuation continuation) {
      super(continuation);
      this.this$0 = warrantyRepository;
   }

   @Override
   public final Object invokeSuspend(Object o) {
      this.query = o;
      // Flagging the label with the sign bit tells getWarrantDetails2 this is a resumed call, so
      // it takes its state from these fields and not from the null argument.
      this.label |= Integer.MIN_VALUE;
      final var result = this.this$0.getWarrantDetails2(null, this);
      return result;
   }
}
