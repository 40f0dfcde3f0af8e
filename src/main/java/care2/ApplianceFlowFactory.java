/*
 * Turns the appliance store's repository state into a flow of page props. The repository's state
 * flow is wrapped read-only, fed to DishFlowFactory together with the store, stripped of
 * consecutive duplicates, and reduced by StateReducer.
 */
package care2;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;

import app.flow12.FlowMapper;

import kotlin.Unit;

import app.screens2.AirQualityComponents;

import app.viewmodel2.FlowViewModel;

import app.welvevia.DishFlowFactory;

import app.dish.state.StateReducer;

import app.appliance33.ApplianceStore;

public final class ApplianceFlowFactory implements FlowMapper {
    public final ApplianceStore appliance;

    public ApplianceFlowFactory(ApplianceStore applianceStore) {
        this.appliance = applianceStore;
    }

    @Override
    public final Flow map(Object unit) {
        // The input is cast to Unit; it carries no data, and each call builds a new pipeline from
        // the store.
        return createFlow((Unit) unit);
    }

    public final Flow createFlow(Unit unit) {
        ApplianceStore store = this.appliance;
        FlowViewModel repository = store.getRepository();
        StateFlow stateFlow = FlowKt.asStateFlow(repository.stateFlow);
        // distinctUntilChanged sits before toPageProps, so an emission equal to the previous one
        // never reaches the reducer.
        return AirQualityComponents.toPageProps(FlowKt.distinctUntilChanged(new DishFlowFactory(17, stateFlow, store)), new StateReducer(23));
    }
}
