/*
 * Keeps a suspended ApplianceController.sendCommand call's label, resume result, controller,
 * applianceId and QueryResult. Resuming re-enters sendCommand with this object as the
 * continuation.
 */
package app.ac.commands;

import kotlin.coroutines.Continuation;
import app.wellbeing.network.QueryResult;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StoreSuspendStep3 extends ContinuationImpl {
    /**
     * The resume OR sets only the sign bit, so label 3 becomes -2147483645 and bits 0 to 30 are
     * unchanged.
     */
    public int label;
    public Object result;
    public ApplianceController controller;
    public String applianceId;
    public QueryResult queryResult;
    public final ApplianceController owner;

    public StoreSuspendStep3(ApplianceController owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as a resumption of the suspended method.
        this.label |= Integer.MIN_VALUE;
        return this.owner.sendCommand(null, null, this);
    }
}
