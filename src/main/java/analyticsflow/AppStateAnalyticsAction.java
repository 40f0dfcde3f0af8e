package analyticsflow;

import app.analytics.AnalyticsEffectFactory;
import app.care.debugmenu.AppState;
import app.flow.CommandChannel;
import app.wellbeing.reducer.Action2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * The body of the flow that app.analytics.AnalyticsEffectFactory gives for its kinds other than 0
 * (the kind that the store's effect list, app/di3/DefinitionFactory.kt, builds): the effect run
 * for each reduced action with the new app state, the store's channel and the factory (whose
 * TrackingDispatcher sends analytics). Only its constructor and its running as a flow body are
 * used; no file tells which analytics it derives from the app state, so it sends none and emits
 * nothing (README, placeholders: this is a gap that no file fills, not a decoded behaviour).
 */
public final class AppStateAnalyticsAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object item;
    public final Action2 action;
    public final AppState state;
    public final CommandChannel channel;
    public final AnalyticsEffectFactory factory;

    public AppStateAnalyticsAction(Action2 action, AppState state, CommandChannel channel, AnalyticsEffectFactory factory, Continuation continuation) {
        super(2, continuation);
        this.action = action;
        this.state = state;
        this.channel = channel;
        this.factory = factory;
    }

    @Override
    public final Object invoke(Object flowCollector, Object continuation) {
        AppStateAnalyticsAction run = (AppStateAnalyticsAction) create(flowCollector, (Continuation) continuation);
        return run.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object flowCollector, Continuation continuation) {
        AppStateAnalyticsAction run = new AppStateAnalyticsAction(this.action, this.state, this.channel, this.factory, continuation);
        run.item = flowCollector;
        return run;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
