/*
 * Resume state for WifiService.connect, with owner, EcpConnectRequest and flag slots.
 * invokeSuspend stores the resumed value, calls connect again with null, false and this object,
 * and returns that call's result.
 */
package app.appliance;

import provisioning.ecp.EcpConnectRequest;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class UpdateItemContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public WifiService owner;
    public EcpConnectRequest item;
    public boolean flag;
    public final WifiService this$0;

    public UpdateItemContinuation(WifiService deviceRepository, Continuation completion) {
        super(completion);
        this.this$0 = deviceRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2 = obj;
        this.result = obj2;
        // The OR keeps the low bits of label and sets the sign bit.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.connect(null, false, this);
    }
}
