/*
 * Resets optimistic UI state for one appliance: logs the reset with the appliance id, asks the
 * mapper for a refreshed appliance and passes it back only when it is an ApplianceModel.
 */
package app.optimistic;

import app.appliance.model.Appliance;

import app.appliance13.ApplianceModel;

import app.care2.SolroNixMapper;

import app.connectivity2.DatadogLogger;

import app.ui10.AnalyticsParamsKt;

import app.ui9.StringFormat;

import app.viewmodel2.FlowViewModel;

/**
 * Rebuilds an appliance's model through SolroNixMapper, logging each reset.
 */
public final class OptimisticUIResetter {
    public final DatadogLogger logger;
    public final SolroNixMapper resolver;
    public final FlowViewModel store;

    public OptimisticUIResetter(FlowViewModel flowViewModel, SolroNixMapper solroNixMapper, DatadogLogger datadogLogger) {
        this.store = flowViewModel;
        this.resolver = solroNixMapper;
        this.logger = datadogLogger;
    }

    public final ApplianceModel resetAppliance(Appliance appliance) {
        // Logging comes first, so the reset is recorded even if the refresh throws.
        this.logger.logInfo(StringFormat.concat("ResetOptimisticUI:: reset appliance ", appliance.getId()), null, null);
        Appliance refreshAppliance = this.resolver.refreshAppliance(appliance);
        if (refreshAppliance instanceof ApplianceModel) {
            return (ApplianceModel) refreshAppliance;
        }
        // A refreshed appliance of any other type yields null, so callers must handle a missing
        // model.
        return null;
    }
}
