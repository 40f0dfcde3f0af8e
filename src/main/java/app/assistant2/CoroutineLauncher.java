/*
 * Runs requests as coroutines on a scope owned by the launcher; launchRequest hands its arguments
 * to a CookingEventLambda and returns without waiting.
 */
package app.assistant2;

import app.checkout.models.ApplianceLookup;
import app.stepper.StepperLogger;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;



import java.util.Map;

public final class CoroutineLauncher {
    public final StepperLogger errorHandler;
    public final ApplianceLookup jobIdentifier;
    public final CoroutineScope scope;

    public final void launchRequest(String str, String str2, Map<String, ? extends Object> map) {
        // The lambda takes the second string first, then this launcher, the map and the first
        // string.
        CookingEventLambda block = new CookingEventLambda(str2, this, map, str, null);
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }

    public CoroutineLauncher(StepperLogger errorHandler, ApplianceLookup jobIdentifier) {
        this.errorHandler = errorHandler;
        this.jobIdentifier = jobIdentifier;
        CompletableJob job = SupervisorKt.SupervisorJob(null);
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // The SupervisorJob keeps one failed launch from cancelling the others in this scope, and
        // the Main dispatcher runs launched blocks on the main thread.
        kotlin.coroutines.CoroutineContext context = job.plus(Dispatchers.getMain());
        this.scope = CoroutineScopeKt.CoroutineScope(context);
    }
}
