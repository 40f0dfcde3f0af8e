/*
 * Keeps the state of a suspended BleCommandHandler.sendRequest call so it can resume later. The L$
 * fields hold the request, BLE mode, connection, a string and a flow collector across the pause,
 * and invokeSuspend stores the resumed value in result before re-entering sendRequest with this
 * object.
 */
package app.connect;

import app.appliance29.OcpRequest;

import app.connectivity.BleMode;
import app.connectivity.DeviceConnection;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

public final class BleSessionState extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public OcpRequest L$0;
    public BleMode L$1;
    public DeviceConnection L$2;
    public String L$3;
    public FlowCollector L$4;
    public Object result;
    public final BleCommandHandler this$0;
    public int label;

    public BleSessionState(BleCommandHandler bleCommandHandler, Continuation continuation) {
        super(continuation);
        this.this$0 = bleCommandHandler;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set on top of the saved step number, which stays in the lower bits of
        // label.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.sendRequest(null, null, null, null, this);
    }
}
