/*
 * Holds the state of WarrantyRepository's warranty-list lookup while it is suspended, including
 * the partly built items list, and resumes by re-entering getWarrantyInfosList2 with this object.
 */
package app.resume;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for WarrantyRepository.getWarrantyInfosList.
public final class ResumeD extends ContinuationImpl {
   public final WarrantyRepository this$0;
   public List items;
   public Object resumeState;
   public int tag;
   public WarrantyRepository value;

   public ResumeD(WarrantyRepository warrantyRepository, Continuation continuation) {
      super(continuation);
      this.this$0 = warrantyRepository;
   }

   @Override
   public final Object invokeSuspend(Object o) {
      this.resumeState = o;
      // Here the resume flag lives in the field named tag; its sign bit makes
      // getWarrantyInfosList2 restore from this object rather than from the null argument.
      this.tag |= Integer.MIN_VALUE;
      final var result = this.this$0.getWarrantyInfosList2(null, this);
      return result;
   }
}
