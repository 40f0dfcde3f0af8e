/*
 * Resume frame for ApplianceCommandHandler.scheduleStart. The commandType, applianceModel and
 * savedHandler fields keep scheduleStart's values across a suspension. On resume it stores the
 * value, flags label and re-enters scheduleStart with itself.
 */
package app.appliance.command;

import app.appliance13.ApplianceModel;
import commands.CommandType;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ResumeFetchC extends ContinuationImpl {

    public int label;

    public CommandType commandType;

    public Object result;

    public ApplianceModel applianceModel;

    public ApplianceCommandHandler savedHandler;

    public final ApplianceCommandHandler applianceCommandHandler;

    public ResumeFetchC(ApplianceCommandHandler applianceCommandHandler, Continuation continuation) {
        super(continuation);
        this.applianceCommandHandler = applianceCommandHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells scheduleStart to continue from the saved label rather than build a
        // new frame.
        this.label |= Integer.MIN_VALUE;
        return this.applianceCommandHandler.scheduleStart(null, null, null, this);
    }
}
