/*
 * Builds the effect flow for an analytics action, with the kind fixed at construction choosing the
 * work. Kind 0 wraps ApplianceSummaryAction, which reports appliance totals, codes and models.
 * Every other kind wraps AppStateAnalyticsAction, which gets the current AppState and the command
 * channel. Both actions hold a reference back to this factory so they can reach its
 * TrackingDispatcher. The result is a cold flow, so nothing is sent until it is collected.
 */
package app.analytics;

import analyticsflow.AppStateAnalyticsAction;

import app.care.debugmenu.AppState;

import app.connectivity2.TrackingDispatcher;

import app.wellbeing.reducer.Action2;
import app.wellbeing.reducer.EffectFactory;
import app.wellbeing.reducer.State;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.flow.CommandChannel;

import kotlinx.coroutines.flow.FlowKt;

/**
 * Creates analytics effects; kind 0 reports the appliance summary, any other kind
 * delegates to {@link AppStateAnalyticsAction}.
 */
public final class AnalyticsEffectFactory implements EffectFactory {
    public final int kind;
    public final TrackingDispatcher store;

    public AnalyticsEffectFactory(TrackingDispatcher trackingDispatcher, int kind) {
        this.kind = kind;
        this.store = trackingDispatcher;
    }

    @Override
    public final Object createEffect(State state, Action2 action2, CommandChannel commandChannel, SuspendLambda suspendLambdaBase) {
        // Both branches cast state to AppState, so a state of another type fails with
        // ClassCastException even for kind 0, whose action never reads it.
        switch (this.kind) {
            case 0:
                {
                    AppState appState = (AppState) state;
                    ApplianceSummaryAction applianceSummaryAction = new ApplianceSummaryAction(action2, this, null);
                    return FlowKt.flow(applianceSummaryAction);
                }
            default:
                {
                    AppState appState = (AppState) state;
                    AppStateAnalyticsAction appStateAnalyticsAction = new AppStateAnalyticsAction(action2, appState, commandChannel, this, null);
                    return FlowKt.flow(appStateAnalyticsAction);
                }
        }
    }
}
