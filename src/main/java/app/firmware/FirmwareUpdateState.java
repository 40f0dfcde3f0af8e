/*
 * Keeps the state of a suspended PairingProcessor.checkFirmwareUpdate call, holding a processor in
 * L$0 and a flow collector in L$1. invokeSuspend saves the resumed value, sets the sign bit of
 * label to mark resumption, and calls checkFirmwareUpdate again with this object.
 */
package app.firmware;

import app.pairing.PairingProcessor;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FirmwareUpdateState extends ContinuationImpl {
    public PairingProcessor L$0;
    public FlowCollector L$1;
    public Object result;
    public final PairingProcessor this$0;
    public int label;

    public FirmwareUpdateState(PairingProcessor pairingProcessor, Continuation continuation) {
        super(continuation);
        this.this$0 = pairingProcessor;
    }

    @Override // coroutines.Continuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return PairingProcessor.checkFirmwareUpdate(this.this$0, null, null, this);
    }
}
