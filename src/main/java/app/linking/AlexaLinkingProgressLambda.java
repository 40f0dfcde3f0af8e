/*
 * Runs once as a coroutine body. When the captured link status reports linked, it moves the
 * navigation controller to the linking-progress route; otherwise it does nothing.
 */
package app.linking;

import alexa.LinkStatus;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.screens2.HomeScreenKt;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.navigation.NavController;
import androidx.navigation.Navigator;
import androidx.navigation.NavOptions;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class AlexaLinkingProgressLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LinkStatus state;
    public final NavController navigator;

    public AlexaLinkingProgressLambda(LinkStatus linkStatus, NavController navController, Continuation continuation) {
        super(2, continuation);
        this.state = linkStatus;
        this.navigator = navController;
    }

    /**
     * Builds a fresh copy bound to the given continuation and runs its body directly, returning
     * Unit whatever the body does. The scope argument is cast but not stored.
     */
    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        AlexaLinkingProgressLambda suspendLambda = (AlexaLinkingProgressLambda) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        suspendLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AlexaLinkingProgressLambda(this.state, this.navigator, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resume value is passed to throwIfFailed before the status is read.
        HomeScreenKt.throwIfFailed(obj);
        if (this.state.isLinked()) {
            // No options or extras are passed, so the controller applies its default navigation
            // behaviour.
            this.navigator.navigate("alexaAccountLinkingProgress", (NavOptions) null, (Navigator.Extras) null);
            unit = Unit.INSTANCE;
        } else {
            unit = Unit.INSTANCE;
        }
        return unit;
    }
}
