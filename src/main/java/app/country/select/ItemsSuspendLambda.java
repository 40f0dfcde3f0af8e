/*
 * Suspend block of one argument that loads historical air quality data for the mode held in one
 * MutableState and reports back through another. invoke makes a fresh copy bound to the given
 * continuation and runs its body at once. invokeSuspend reads the mode, then dispatches a
 * LoadAirQualityHistoricalDataAction and then DoneAction to the view model. Nothing in the body
 * suspends, so both methods finish with Unit.
 */
package app.country.select;

import app.actions2.ActionViewModel;

import app.airquality.DoneAction;

import app.appliance32.LoadAirQualityHistoricalDataAction;

import wellbeing.AirMode;
import wellbeing.WellbeingDehumidifier;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;

/**
 * Suspend block that dispatches a historical data load for the current mode, followed by {@link DoneAction}.
 */
public final class ItemsSuspendLambda extends SuspendLambda implements Function1<Object, Object> {
    public final ActionViewModel stateHolder;
    public final String query;
    public final WellbeingDehumidifier state;
    public final MutableState client;
    public final MutableState url;

    public ItemsSuspendLambda(ActionViewModel stateHolder, String query, WellbeingDehumidifier state, MutableState client, MutableState url, Continuation continuation) {
        super(1, continuation);
        this.stateHolder = stateHolder;
        this.query = query;
        this.state = state;
        this.client = client;
        this.url = url;
    }

    @Override
    public final Object invoke(Object c) {
        Continuation st = (Continuation) c;
        MutableState clientState = this.client;
        MutableState urlState = this.url;
        // Each call builds a new instance instead of reusing this one, so the captured fields are
        // shared but the continuation belongs to that call.
        ItemsSuspendLambda lambda = new ItemsSuspendLambda(stateHolder, query, state, clientState, urlState, st);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object p) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result carries a failure, before any state is read.
        kotlin.ResultKt.throwOnFailure(p);
        // The mode is read from the MutableState at this moment, so a later change does not affect
        // the request already dispatched.
        AirMode value = (AirMode) this.client.getValue();
        MutableState w = this.url;
        StateCallback callback = new StateCallback(3, w);
        String query = this.query;
        WellbeingDehumidifier state = this.state;
        LoadAirQualityHistoricalDataAction loadAction = new LoadAirQualityHistoricalDataAction(query, state, value, callback);
        ActionViewModel stateHolder = this.stateHolder;
        // The load action goes first and DoneAction second, and the view model receives them in
        // that order.
        stateHolder.dispatch(loadAction);
        stateHolder.dispatch(DoneAction.INSTANCE);
        return Unit.INSTANCE;
    }
}
