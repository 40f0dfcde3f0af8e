package app.resume;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for WarrantyRepository.getWarrantyInfo.
public final class ResumeC extends ContinuationImpl {
   public final WarrantyRepository this$0;
   public String label;
   public int resumeState;
   public Object ui;
   public WarrantyRepository instance;

   public ResumeC(WarrantyRepository warrantyRepository, Continuation continuation) {
      super(continuation);
      this.this$0 = warrantyRepository;
   }

   @Override
   public final Object invokeSuspend(Object o) {
      // Value the awaited step completed with.
      this.ui = o;
      // The sign bit signals a resumed call, so getWarrantyInfo2 restores from these fields rather
      // than using the null argument.
      this.resumeState |= Integer.MIN_VALUE;
      final var result = this.this$0.getWarrantyInfo2(null, this);
      return result;
   }
}
