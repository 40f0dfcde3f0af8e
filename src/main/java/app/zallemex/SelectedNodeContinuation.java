package app.zallemex;

/**
 * Continuation for WelveViaNodeViewModel.fetchSelectedNode; the saved view model is
 * restored on resume.
 */
public final class SelectedNodeContinuation extends vA.c_2 {
   public WelveViaNodeViewModel savedViewModel;
   public final WelveViaNodeViewModel owner;
   public Object result;
   public int label;

   public SelectedNodeContinuation(WelveViaNodeViewModel owner, vA.c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object s(Object result) {
      this.result = result;
      // sign bit marks the continuation as resumed
      this.label |= Integer.MIN_VALUE;
      // Resuming with nulls relies on the state saved in this continuation.
      return WelveViaNodeViewModel.fetchSelectedNode(this.owner, null, null, this);
   }
}
