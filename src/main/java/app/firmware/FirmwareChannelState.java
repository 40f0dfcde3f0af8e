/*
 * Keeps the state of a suspended PairingProcessor.startOtaTimer call, with a flow collector held
 * in L$0. invokeSuspend saves the resumed value in result, sets the sign bit of label to mark
 * resumption, and calls the static startOtaTimer again with this object.
 */
package app.firmware;

import app.pairing.PairingProcessor;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FirmwareChannelState extends ContinuationImpl {
    public FlowCollector L$0;
    public Object result;
    public final PairingProcessor this$0;
    public int label;

    public FirmwareChannelState(PairingProcessor pairingProcessor, Continuation continuation) {
        super(continuation);
        this.this$0 = pairingProcessor;
    }

    @Override // coroutines.Continuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return PairingProcessor.startOtaTimer(this.this$0, null, null, this);
    }
}
