/*
 * Holds the suspended state of ChangeApplianceOption.changeOption.
 */
package care2;

import com.ixretra.oneapp.care.appliance.domain.usecases.ChangeApplianceOption;

import app.appliance13.ApplianceModel;

import commands.CommandEntry;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class ChangeApplianceOptionContinuation extends ContinuationImpl {
    public Object result;
    public final ChangeApplianceOption this$0;
    /**
     * The command, use case, payload and appliance fields keep values that must survive the
     * suspension, alongside result and label.
     */
    public CommandEntry command;
    public int label;
    public ChangeApplianceOption useCase;
    public Object payload;
    public ApplianceModel appliance;

    public ChangeApplianceOptionContinuation(ChangeApplianceOption changeApplianceOption, Continuation continuation) {
        super(continuation);
        this.this$0 = changeApplianceOption;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks a resumed call for the use case.
        this.label |= Integer.MIN_VALUE;
        // On resume, changeOption is entered again with null and this continuation.
        return this.this$0.changeOption(null, this);
    }
}
