/*
 * Reads one appliance as a Flow from the ApplianceLookup and collects it through a
 * DelegatingCollector, handing each emission to a handler wrapped in a ResumeDispatcher.
 * fetchOptimiser gives its handler the optimiser settings, file details and this repository, while
 * importRecipe gives a SuspendDispatchCollector the state overlay and this repository. Each method
 * returns the suspended marker while collection is pending, otherwise Unit. The TrackingDispatcher
 * is stored here and read through getTracker.
 */
package app.cooking;

import app.account.ApplianceEffectHandler;
import app.checkout.models.ApplianceLookup;
import app.connectivity2.TrackingDispatcher;
import app.coroutine3.ResumeDispatcher;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.dispatch.SuspendDispatchCollector;
import kotlinx.coroutines.flow.Flow;
import app.flow8.DelegatingCollector;
import appliance.cooking.ui.OptimiserSettingsOverlay;
import appliance.cooking.ui.OptimiserStateOverlay;
import java.util.List;

public final class GarnoRiaRepository {
    public final ApplianceLookup api;
    public final TrackingDispatcher mapper;

    public GarnoRiaRepository(ApplianceLookup applianceLookup, TrackingDispatcher trackingDispatcher) {
        this.api = applianceLookup;
        this.mapper = trackingDispatcher;
    }

    public final Object fetchOptimiser(String applianceId, OptimiserSettingsOverlay optimiserSettingsOverlay, String fileResourceId, List conversionFactor, String fileResourceName, Continuation continuation) {
        Flow source = this.api.getAppliance(applianceId);
        DelegatingCollector delegatingCollector = new DelegatingCollector(source, 1);
        ApplianceEffectHandler applianceEffectHandler = new ApplianceEffectHandler(optimiserSettingsOverlay, fileResourceId, conversionFactor, fileResourceName, this, 5);
        // collect either finishes and returns a value, or returns COROUTINE_SUSPENDED and later
        // resumes the given continuation.
        java.lang.Object intercept = delegatingCollector.collect(new ResumeDispatcher(applianceEffectHandler, 16), continuation);
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Unit unit = Unit.INSTANCE;
        // Whatever collect returned, a finished result is collapsed to Unit, so the caller never
        // sees it.
        if (intercept != coroutineSingletons) {
            intercept = unit;
        }
        // For example, a returned true becomes Unit here, while the suspended marker passes
        // through untouched.
        if (intercept == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return intercept;
        }
        return unit;
    }

    /**
     * Same shape as fetchOptimiser; only the handler receiving each appliance emission differs.
     */
    public final Object importRecipe(String applianceId, OptimiserStateOverlay optimiserStateOverlay, Continuation continuation) {
        Flow source = this.api.getAppliance(applianceId);
        DelegatingCollector delegatingCollector = new DelegatingCollector(source, 1);
        SuspendDispatchCollector suspendDispatchCollector = new SuspendDispatchCollector(18, optimiserStateOverlay, this);
        java.lang.Object intercept = delegatingCollector.collect(new ResumeDispatcher(suspendDispatchCollector, 16), continuation);
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Unit unit = Unit.INSTANCE;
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
