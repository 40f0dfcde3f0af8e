/*
 * Holds the suspended state of ChangeApplianceOption.sendCommand; the appliance field keeps the
 * model across a suspension.
 */
package care2;

import kotlin.coroutines.Continuation;
import com.ixretra.oneapp.care.appliance.domain.usecases.ChangeApplianceOption;

import app.appliance13.ApplianceModel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChangeApplianceOptionFlowContinuation extends ContinuationImpl {
    public Object result;
    public final ChangeApplianceOption this$0;
    public int label;
    public ApplianceModel appliance;

    public ChangeApplianceOptionFlowContinuation(ChangeApplianceOption changeApplianceOption, Continuation continuation) {
        super(continuation);
        this.this$0 = changeApplianceOption;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks a resumed call for the use case.
        this.label |= Integer.MIN_VALUE;
        // On resume, sendCommand is entered again with null for both arguments and this
        // continuation carrying the saved result and label.
        return this.this$0.sendCommand(null, null, this);
    }
}
