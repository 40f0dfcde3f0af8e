package app.assistant2;

import app.checkout.models.ApplianceLookup;
import app.stepper.StepperLogger;
import app.ui10.CoroutineContexts;

import XB.C_2;
import XB.M_2;
import XB.v0_2;

import cC.o_2;

import java.util.Map;

public final class CoroutineLauncher {
    public final StepperLogger errorHandler;
    public final ApplianceLookup jobIdentifier;
    public final wn.b_2 scope;

    /**
     * Starts CookingEventLambda in this object's scope without waiting for it. The last argument,
     * 3, marks the two null context and start arguments as defaults.
     */
    public final void launchRequest(String str, String str2, Map<String, ? extends Object> map) {
        CookingEventLambda block = new CookingEventLambda(str2, this, map, str, null);
        C_2.z(this.scope, null, null, block, 3);
    }

    public CoroutineLauncher(StepperLogger errorHandler, ApplianceLookup jobIdentifier) {
        this.errorHandler = errorHandler;
        this.jobIdentifier = jobIdentifier;
        // A single job is shared by every launch from this scope, so cancelling that job stops
        // them all.
        v0_2 job = C_2.d();
        eC.f_2 dispatcher = M_2.a;
        kotlin.coroutines.CoroutineContext context = CoroutineContexts.plus(job, o_2.a);
        this.scope = new wn.b_2(context);
    }
}
