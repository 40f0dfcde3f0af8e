/*
 * Keeps the suspended state of ScreenFactory.runOnboardingFlow, a flow collector, an
 * ApplianceState and one untyped saved value, and calls that method again with itself on resume.
 */
package provisioning;

import app.setup2.ApplianceState;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.flow.FlowCollector;

import app.pairing.ScreenFactory;
import kotlin.coroutines.Continuation;

public final class AjStageThreeContinuation extends ContinuationImpl {

    public Object savedValue;
    public final ScreenFactory screenFactory;
    public FlowCollector collector;
    public ApplianceState state;
    public Object result;
    public int label;

    public AjStageThreeContinuation(ScreenFactory screenFactory, Continuation completion) {
        super(completion);
        this.screenFactory = screenFactory;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The delivered value is stored first, then the sign bit flags the re-entry as a resume
        // with null regular arguments.
        this.label |= 0x80000000;
        return screenFactory.runOnboardingFlow(null, null, null, this);
    }
}
