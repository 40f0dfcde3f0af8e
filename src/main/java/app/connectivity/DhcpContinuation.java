/*
 * Resume frame for WifiScanner.readDhcpInfo, keeping the DhcpInfo and two ints across suspensions;
 * invokeSuspend records the outcome, sets the sign bit of label and re-enters the read with this
 * frame.
 */
package app.connectivity;

import android.net.DhcpInfo;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DhcpContinuation extends ContinuationImpl {
   public DhcpInfo L$0;
   public int I$0;
   public int I$1;
   public int label;
   public Object result;
   public final WifiScanner wifiScanner;

   public DhcpContinuation(WifiScanner wifiScanner, Continuation completion) {
      super(completion);
      this.wifiScanner = wifiScanner;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      this.label |= Integer.MIN_VALUE;
      outcome = this.wifiScanner.readDhcpInfo(this);
      return outcome;
   }
}
