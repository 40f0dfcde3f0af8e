/*
 * Resume frame for WifiScanner.fetchUrl: across suspensions it keeps a URL, a WifiScanner, a
 * string and untyped body and client values, while label, with its sign bit set by invokeSuspend,
 * tells the re-entered call where to continue.
 */
package app.connectivity;

import java.net.URL;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UrlContinuation extends ContinuationImpl {
   public Object body;
   public Object client;
   public URL L$0;
   public WifiScanner L$1;
   public String L$2;
   public int label;
   public Object result;
   public final WifiScanner wifiScanner;

   public UrlContinuation(WifiScanner wifiScanner, Continuation completion) {
      super(completion);
      this.wifiScanner = wifiScanner;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      this.label |= Integer.MIN_VALUE;
      outcome = this.wifiScanner.fetchUrl(null, null, null, null, this);
      return outcome;
   }
}
