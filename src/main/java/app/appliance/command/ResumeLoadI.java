/*
 * Resume frame for ApplianceController.applyStateChange. The three object fields and
 * careAdvisorState keep its working values across a suspension. On resume it records the value,
 * flags label and re-enters applyStateChange with itself.
 */
package app.appliance.command;

import appliance.clean.CareAdvisorState;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ResumeLoadI extends ContinuationImpl {

    public int label;

    public Object result;

    public Object firstObject;

    public Object secondObject;

    public Object thirdObject;

    public CareAdvisorState careAdvisorState;

    public final ApplianceController applianceController;

    public ResumeLoadI(ApplianceController applianceController, Continuation continuation) {
        super(continuation);
        this.applianceController = applianceController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.applianceController.applyStateChange(null, null, null, this);
    }
}
