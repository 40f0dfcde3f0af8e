/*
 * Resume frame for PlatformBluetoothWriter.writeChunks: across suspensions its L$ and I$ fields
 * keep the characteristic entry, a list, the BLE config, a writer, an iterator and an int, so the
 * write loop can continue from the item the iterator reached.
 */
package app.connectivity;

import java.util.Iterator;
import java.util.List;

import bluetooth.BleConfig;

import bluetooth.CharacteristicEntry;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeviceListContinuation extends ContinuationImpl {
   public CharacteristicEntry L$0;
   public List L$1;
   public BleConfig L$2;
   public PlatformBluetoothWriter L$3;
   public Iterator L$4;
   public int I$0;
   public int label;
   public Object result;
   public final PlatformBluetoothWriter this$0;

   public DeviceListContinuation(PlatformBluetoothWriter writer, Continuation completion) {
      super(completion);
      this.this$0 = writer;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      // The sign bit in label marks this frame as resuming before writeChunks is re-entered.
      this.label |= Integer.MIN_VALUE;
      outcome = this.this$0.writeChunks(null, null, null, this);
      return outcome;
   }
}
