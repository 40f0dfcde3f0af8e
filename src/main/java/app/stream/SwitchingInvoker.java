/*
 * Flow that, when collected, wraps the downstream collector in an ApplianceActionHandler and
 * collects its delegate into that handler. kind picks one of two setups. crc, output and height
 * are typed as Object so each setup can cast them back to its own types.
 */
package app.stream;

import app.actions.ApplianceActionHandler;

import app.zallemex.SuspendDispatcher;

import app.favorite.Favorite;

import app.flow8.DelegatingCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;


import io.ktor.util.reflect.TypeInfo;

import io.ktor.utils.io.ByteReadChannel;

import java.nio.charset.Charset;




public final class SwitchingInvoker implements Flow {
   public final int kind;
   public final Flow delegate;
   public final Object crc;
   public final Object output;
   public final Object height;

   public SwitchingInvoker(Flow delegate, Object crc, Object output, Object height, int kind) {
      this.kind = kind;
      this.delegate = delegate;
      this.crc = crc;
      this.output = output;
      this.height = height;
   }

   @Override
   public final Object collect(FlowCollector collector, Continuation continuation) {
      // Kind 0 expects a DelegatingCollector, Favorite, CodecPair and String. Every other kind
      // expects a SuspendDispatcher, Charset, TypeInfo and ByteReadChannel. The constructor checks
      // none of this, so a mismatch fails with ClassCastException only at collect time.
      switch (this.kind) {
         case 0: {
            ApplianceActionHandler handler = new ApplianceActionHandler(collector, (Favorite)this.crc, (CodecPair)this.output, (String)this.height, 3);
            Object result = ((DelegatingCollector)this.delegate).collect(handler, continuation);
            // The suspension marker is passed through so the caller suspends too; a finished
            // collection is reported as Unit.
            return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
         }
         default: {
            ApplianceActionHandler handler = new ApplianceActionHandler(collector, (Charset)this.crc, (TypeInfo)this.output, (ByteReadChannel)this.height, 6);
            Object result = ((SuspendDispatcher)this.delegate).collect(handler, continuation);
            return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
         }
      }
   }
}
