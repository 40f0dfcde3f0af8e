/*
 * Resume frame for ByteArrayDownloader.fetchBytes with no spilled locals; invokeSuspend stores the
 * outcome, marks label as resuming through its sign bit and calls fetchBytes again with this
 * frame.
 */
package app.connectivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WifiContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public final ByteArrayDownloader this$0;

   public WifiContinuation(ByteArrayDownloader downloader, Continuation completion) {
      super(completion);
      this.this$0 = downloader;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      this.label |= Integer.MIN_VALUE;
      outcome = this.this$0.fetchBytes(null, this);
      return outcome;
   }
}
