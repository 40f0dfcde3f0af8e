/*
 * Loads an oven's programs by observing that oven through the OvenController and collecting the
 * Flow with a SuspendDispatchCollector holding the chosen SettingTab and this repository. It
 * returns the suspended marker while collection is pending, otherwise Unit; the TrackingDispatcher
 * is only stored and read through getTracker.
 */
package app.cooking;

import app.connectivity2.TrackingDispatcher;
import app.coroutine3.ResumeDispatcher;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.dispatch.SuspendDispatchCollector;
import kotlinx.coroutines.flow.Flow;
import app.flow8.DelegatingCollector;
import app.loader.OvenController;
import appliance.cooking.ui.SettingTab;

public final class ProgramRepository {
    public final OvenController cache;
    public final TrackingDispatcher mapper;

    public ProgramRepository(OvenController cache, TrackingDispatcher mapper) {
        this.cache = cache;
        this.mapper = mapper;
    }

    public final Object loadPrograms(String ovenId, SettingTab settingTab, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        Flow source = this.cache.observeOven(ovenId, false);
        DelegatingCollector delegatingCollector = new DelegatingCollector(source, 1);
        SuspendDispatchCollector suspendDispatchCollector = new SuspendDispatchCollector(17, settingTab, this);
        // Until collect returns, the continuation owns the rest of this call.
        java.lang.Object intercept = delegatingCollector.collect(new ResumeDispatcher(suspendDispatchCollector, 15), continuation);
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Unit unit = Unit.INSTANCE;
        // Any finished result, whatever its value, becomes Unit; only the suspended marker passes
        // through.
        if (intercept != coroutineSingletons) {
            intercept = unit;
        }
        if (intercept == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return intercept;
        }
        return unit;
    }

    /** The analytics dispatcher the screen events go to (Kotlin callers read it as tracker). */
    public final TrackingDispatcher getTracker() {
        return this.mapper;
    }
}
