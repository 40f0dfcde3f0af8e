package app.linking;

import alexa.LinkStatus;

import app.coroutine5.CoroutineScope2;

import app.coroutines2.CoroutineSingletons;

import app.screens2.AddRoutineContinuation;

import continuation.Continuation;

import core.Unit;

import functions.SuspendAction;

import navigation.NavController;

import suspendlambda.SuspendLambdaBase;

/**
 * Navigates to the linking-progress screen once the link status reports linked; otherwise does
 * nothing.
 */
public final class AlexaLinkingProgressLambda extends SuspendLambdaBase implements SuspendAction {
    public final LinkStatus state;
    public final NavController navigator;

    public AlexaLinkingProgressLambda(LinkStatus linkStatus, NavController navController, Continuation continuation) {
        super(2, continuation);
        this.state = linkStatus;
        this.navigator = navController;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Each invocation runs a copy made by create, so the captured status and navigator are
        // reused, not re-read.
        AlexaLinkingProgressLambda suspendLambda = (AlexaLinkingProgressLambda) create((CoroutineScope2) coroutineScope, (Continuation) continuation);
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
        AddRoutineContinuation.throwIfFailed(obj);
        // The status is read as captured at construction time; a later change needs a new instance
        // to take effect.
        if (this.state.isLinked) {
            NavController.navigate(this.navigator, "alexaAccountLinkingProgress", null, 6);
            unit = Unit.INSTANCE;
        } else {
            unit = Unit.INSTANCE;
        }
        return unit;
    }
}
