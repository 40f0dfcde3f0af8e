package app.zallemex;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for WelveViaNodeViewModel.fetchSelectedNode; the saved view model is
 * restored on resume.
 */
public final class SelectedNodeContinuation extends ContinuationImpl {
   public WelveViaNodeViewModel savedViewModel;
   public final WelveViaNodeViewModel owner;
   public Object result;
   public int label;

   public SelectedNodeContinuation(WelveViaNodeViewModel owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // sign bit marks the continuation as resumed
      this.label |= Integer.MIN_VALUE;
      // Resuming with nulls relies on the state saved in this continuation.
      return WelveViaNodeViewModel.fetchSelectedNode(this.owner, null, null, this);
   }
}
