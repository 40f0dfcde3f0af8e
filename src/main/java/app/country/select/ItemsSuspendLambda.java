package app.country.select;

import app.actions2.ActionViewModel;

import app.airquality.DoneAction;

import app.appliance32.LoadAirQualityHistoricalDataAction;

import wellbeing.AirMode;
import wellbeing.WellbeingDehumidifier;

/**
 * Suspend block that dispatches a historical data load for the current mode, followed by {@link DoneAction}.
 */
public final class ItemsSuspendLambda extends vA.i_2 implements DA.k_2 {
    public final ActionViewModel stateHolder;
    public final String query;
    public final WellbeingDehumidifier state;
    public final y0.W_2 client;
    public final y0.W_2 url;

    public ItemsSuspendLambda(ActionViewModel stateHolder, String query, WellbeingDehumidifier state, y0.W_2 client, y0.W_2 url, tA.c_2 continuation) {
        this.stateHolder = stateHolder;
        this.query = query;
        this.state = state;
        this.client = client;
        this.url = url;
        // The super call comes after the field writes, which requires a Java version that allows
        // statements before super.
        super(1, continuation);
    }

    @Override
    public final Object invoke(Object c) {
        tA.c_2 st = (tA.c_2) c;
        y0.W_2 clientState = this.client;
        y0.W_2 urlState = this.url;
        // Each invocation builds a fresh copy bound to the given continuation and runs it at once,
        // so captured state is never shared between runs.
        ItemsSuspendLambda lambda = new ItemsSuspendLambda(stateHolder, query, state, clientState, urlState, st);
        pA.C_2 unit = pA.C_2.a;
        lambda.s(unit);
        return unit;
    }

    @Override
    public final Object s(Object p) {
        uA.a_2 suspended = uA.a_2.COROUTINE_SUSPENDED;
        rw.t0_2.i(p);
        // The mode is read from the state holder when the block runs, not when the lambda is
        // built, so the load uses the current mode.
        AirMode value = (AirMode) this.client.getValue();
        y0.W_2 w = this.url;
        StateCallback callback = new StateCallback(3, w);
        String query = this.query;
        WellbeingDehumidifier state = this.state;
        LoadAirQualityHistoricalDataAction loadAction = new LoadAirQualityHistoricalDataAction(query, state, value, callback);
        ActionViewModel stateHolder = this.stateHolder;
        // The load is dispatched before DoneAction, and this order is kept.
        stateHolder.dispatch(loadAction);
        stateHolder.dispatch(DoneAction.INSTANCE);
        return pA.C_2.a;
    }
}
