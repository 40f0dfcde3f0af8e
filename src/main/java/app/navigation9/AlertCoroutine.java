/*
 * Runs as a coroutine body that pops the current destination off the navigation back stack and
 * then, when a route can be built from the stored appliance and alert repository, navigates to it.
 * invoke builds a fresh instance through create carrying the same controller, appliance and
 * repository, then runs that instance's invokeSuspend with Unit. The body has no suspension point
 * and returns Unit in a single pass.
 */
package app.navigation9;

import androidx.navigation.Navigator;
import androidx.navigation.NavOptions;
import kotlin.jvm.functions.Function2;
import androidx.navigation.NavHostController;

import androidx.navigation.NavController;

import app.ui11.ZoneComposables;

import kotlinx.coroutines.CoroutineScope;


import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import app.appliance.model.Appliance;

import app.alerts.AlertRepository;

import app.screens2.HomeScreenKt;

public final class AlertCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NavHostController host;
    public final Appliance session;
    public final AlertRepository repository;

    public AlertCoroutine(NavHostController host, Appliance session, AlertRepository repository, Continuation continuation) {
        super(2, continuation);
        this.host = host;
        this.session = session;
        this.repository = repository;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each call gets its own instance bound to the given continuation, so this object only
        // supplies the captured values and is not itself run.
        AlertCoroutine coroutine = (AlertCoroutine) this.create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        AlertCoroutine coroutine = new AlertCoroutine(host, session, repository, continuation);
        return coroutine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        HomeScreenKt.throwIfFailed(result);
        // Popping first means the new route takes the place of the top destination instead of
        // being pushed above it.
        this.host.popBackStack();
        String route = ZoneComposables.buildExpandedRoute(this.session, this.repository);
        // When no route can be built, nothing is pushed and the user stays on the destination the
        // pop revealed.
        if (route != null) {
            this.host.navigate(route, (NavOptions) null, (Navigator.Extras) null);
        }
        return Unit.INSTANCE;
    }
}
