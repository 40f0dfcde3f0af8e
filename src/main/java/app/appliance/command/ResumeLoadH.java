/*
 * Resume frame for ApplianceController.resolveReportedAppliance. The applianceModel, commandEntry
 * and savedController fields carry its values across a suspension. On resume it stores the value,
 * flags label and re-enters the method with itself.
 */
package app.appliance.command;

import app.appliance13.ApplianceModel;
import commands.CommandEntry;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ResumeLoadH extends ContinuationImpl {

    public int label;

    public ApplianceModel applianceModel;

    public CommandEntry commandEntry;

    public ApplianceController savedController;

    public Object result;

    public final ApplianceController applianceController;

    public ResumeLoadH(ApplianceController applianceController, Continuation continuation) {
        super(continuation);
        this.applianceController = applianceController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this as a resume, so the callee continues from its saved label.
        this.label |= Integer.MIN_VALUE;
        return this.applianceController.resolveReportedAppliance(null, null, this);
    }
}
