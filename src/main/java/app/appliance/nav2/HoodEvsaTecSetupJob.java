/*
 * Coroutine body that turns the hood off and opens the HoodEvsaTecTabViewRoute screen when the
 * appliance has not finished initial setup and the filter config asks for it. create copies the
 * four captured values into a new instance bound to the given continuation. invoke builds one
 * through create and runs its invokeSuspend at once. The body never suspends, so all the work is
 * done by the time invoke returns Unit.
 */
package app.appliance.nav2;

import app.brightness.HoodModel;

import app.dispatch.FilterConfig;
import app.dispatch.HoodViewModel;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.navigation.NavController;

import app.screens2.HomeScreenKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class HoodEvsaTecSetupJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HoodModel hoodModel;
    public final FilterConfig filterConfig;
    public final HoodViewModel viewModel;
    public final NavController navController;

    public HoodEvsaTecSetupJob(HoodModel appliance, FilterConfig hoodViewState, HoodViewModel hoodViewModel, NavController navController, Continuation continuation) {
        // An arity of 2 matches the scope-and-continuation shape of invoke.
        super(2, continuation);
        this.hoodModel = appliance;
        this.filterConfig = hoodViewState;
        this.viewModel = hoodViewModel;
        this.navController = navController;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new HoodEvsaTecSetupJob(this.hoodModel, this.filterConfig, this.viewModel, this.navController, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        HoodEvsaTecSetupJob job = (HoodEvsaTecSetupJob) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        HomeScreenKt.throwIfFailed(obj);
        HoodModel hoodModel = this.hoodModel;
        // Both conditions must hold. An appliance whose setup is already done, or a config with
        // isInitialSetup false, leaves the hood and the navigation untouched.
        if (!hoodModel.isInitialSetupDone() && this.filterConfig.isInitialSetup) {
            // The hood is disabled before navigating, so it is already off when the setup route
            // opens.
            this.viewModel.setHoodEnabled(false);
            // Builds the route from the appliance id, e.g. id 42 gives
            // HoodEvsaTecTabViewRoute/42?isEvsaTecInitialSetup=true.
            String str2 = new StringBuilder("HoodEvsaTecTabViewRoute/").append(hoodModel.applianceId).append("?isEvsaTecInitialSetup=true").toString();
            // The route string is passed without navigation options or navigator extras.
            this.navController.navigate(str2, null, null);
        }
        return Unit.INSTANCE;
    }
}
