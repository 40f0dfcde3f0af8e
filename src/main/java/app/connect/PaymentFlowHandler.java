/*
 * Acts as a reducer for appliance state. reduce wraps the action, the current state and this
 * handler in a RequestResolver and returns it inside a SuspendDispatcher. The Koin container comes
 * from SettingsScreens3.
 */
package app.connect;

import app.zallemex.SuspendDispatcher;

import org.koin.core.Koin;

import app.service.ServiceLookup;

import app.screens2.LazyFactory;
import app.screens2.SettingsScreens3;

import app.setup2.ApplianceState;

import app.wellbeing.reducer.Action2;
import app.wellbeing.reducer.Reducer;
import app.wellbeing.reducer.State;

import app.flow.CommandChannel;

import org.koin.core.component.KoinComponent;

import core.lazy.LazyMode;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class PaymentFlowHandler implements Reducer, KoinComponent {
    /**
     * Created through LazyFactory in SYNCHRONIZED mode around a ServiceLookup bound to this
     * handler.
     */
    public final Object lazyHolder = LazyFactory.create(LazyMode.SYNCHRONIZED, new ServiceLookup(this, 17));

    @Override // app.wellbeing.reducer.Reducer
    public final Object reduce(State state, Action2 action2, CommandChannel commandChannel, SuspendLambda suspendLambdaBase) {
        // The cast throws ClassCastException if a State other than ApplianceState is passed in.
        ApplianceState applianceState = (ApplianceState) state;
        RequestResolver requestResolver = new RequestResolver(action2, applianceState, this, null);
        return new SuspendDispatcher(requestResolver);
    }

    @Override // component.Deserializer
    public final Koin getKoin() {
        return SettingsScreens3.getKoin();
    }
}
