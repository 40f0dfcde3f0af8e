/*
 * Keeps the state of a suspended BleCommandHandler.handleRequest call: the request, an
 * ApplianceState and three untyped values live in the L$ fields. invokeSuspend records the resumed
 * value, sets the sign bit of label to mark resumption, and re-enters handleRequest with itself as
 * the continuation.
 */
package app.connect;

import app.appliance29.OcpRequest;

import app.setup2.ApplianceState;

import kotlin.coroutines.Continuation;

public final class WifiSessionState extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public OcpRequest L$0;
    public Object L$1;
    public Object L$2;
    public ApplianceState L$3;
    public Object L$4;
    public Object result;
    public final BleCommandHandler this$0;
    public int label;

    public WifiSessionState(BleCommandHandler bleCommandHandler, Continuation continuation) {
        super(continuation);
        this.this$0 = bleCommandHandler;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.handleRequest(null, null, null, null, this);
    }
}
