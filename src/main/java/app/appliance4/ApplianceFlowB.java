/*
 * Stores the locals of a suspended handleErrors call on ProvisioningRetryHandler, among them a
 * cursor, the appliance state, an input and an item list. On resume it keeps the delivered value,
 * flags resultFlags with the sign bit and calls handleErrors again with itself.
 */
package app.appliance4;

import kotlin.coroutines.Continuation;
import app.setup2.ApplianceState;

import java.util.ArrayList;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ApplianceFlowB extends ContinuationImpl {
    public Object result;
    public int resultFlags;
    public final ProvisioningRetryHandler owner;
    public Object cursor;
    public ApplianceState payload;
    public Object input;
    public ArrayList items;

    public ApplianceFlowB(ProvisioningRetryHandler owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resultFlags |= Integer.MIN_VALUE;
        return this.owner.handleErrors(null, null, this);
    }
}
