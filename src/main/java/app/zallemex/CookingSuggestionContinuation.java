package app.zallemex;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for WelveViaViewModel.observeAvailableSettings; the saved view model and two
 * strings survive each suspension.
 */
public final class CookingSuggestionContinuation extends ContinuationImpl {
   public WelveViaViewModel savedViewModel;
   public String savedFirstString;
   public String savedSecondString;
   public final WelveViaViewModel owner;
   public Object result;
   public int label;

   public CookingSuggestionContinuation(WelveViaViewModel owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // sign bit marks the continuation as resumed
      this.label |= Integer.MIN_VALUE;
      // Nulls are passed because the saved fields hold the real arguments on re-entry.
      return this.owner.observeAvailableSettings(null, null, this);
   }
}
