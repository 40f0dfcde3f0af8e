package app.zallemex;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for WelveViaNodeViewModel.fetchOptionNode; the saved view model is restored
 * on resume.
 */
public final class OptionNodeContinuation extends ContinuationImpl {
   public WelveViaNodeViewModel savedViewModel;
   public final WelveViaNodeViewModel owner;
   public Object result;
   public int label;

   public OptionNodeContinuation(WelveViaNodeViewModel owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // sign bit marks the continuation as resumed
      this.label |= Integer.MIN_VALUE;
      // Nulls are passed because fetchOptionNode restores its arguments from this continuation.
      return WelveViaNodeViewModel.fetchOptionNode(this.owner, null, null, this);
   }
}
