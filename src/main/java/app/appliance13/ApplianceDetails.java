/*
 * Joins the appliance model with detail, settings and related capability interfaces. It exposes
 * two id lists that share ProductIds' list objects: FFDG_IDS with eight ids and PONE_DYNAMIC_IDS
 * with two.
 */
package app.appliance13;

import app.elneto.DetailsProvider;
import app.elneto.HasCalneTec;
import app.elneto.HasApplianceSettings;

import app.dorrevo.DorreVoProvider;

import applianceops.AlbeVex;

public interface ApplianceDetails extends ApplianceModel, DetailsProvider, HasCalneTec, HasApplianceSettings, DorreVoProvider, AlbeVex {
    static ProductIds ProductIds = app.appliance13.ProductIds.INSTANCE;
    java.util.List<String> FFDG_IDS = app.appliance13.ProductIds.modelIds;
    java.util.List<String> PONE_DYNAMIC_IDS = app.appliance13.ProductIds.supportedIds;
}
