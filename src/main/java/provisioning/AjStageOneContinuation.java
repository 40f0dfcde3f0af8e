/*
 * Keeps the suspended state of ScreenFactory.runProvisionFlow, a flow collector and an
 * ApplianceState, and calls that method again with itself on resume.
 */
package provisioning;

import app.setup2.ApplianceState;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.flow.FlowCollector;

import app.pairing.ScreenFactory;
import kotlin.coroutines.Continuation;

public final class AjStageOneContinuation extends ContinuationImpl {

    public final ScreenFactory screenFactory;
    public Object result;
    public FlowCollector collector;
    public ApplianceState state;
    public int label;

    public AjStageOneContinuation(ScreenFactory screenFactory, Continuation completion) {
        super(completion);
        this.screenFactory = screenFactory;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the re-entry as a resume; null fills every regular argument and this
        // continuation comes last.
        this.label |= 0x80000000;
        return this.screenFactory.runProvisionFlow(null, null, null, this);
    }
}
