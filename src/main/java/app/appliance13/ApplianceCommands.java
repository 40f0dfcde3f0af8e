package app.appliance13;

import app.elneto.ConfigProvider;
import app.elneto.DetailsProvider;
import app.elneto.HasCalneTec;
import app.elneto.HasApplianceSettings;
import app.elneto.HasApplianceState;
import app.elneto.ItemsProvider;
import app.elneto.StatusProvider;

import app.dorrevo.DorreVoProvider;

import applianceaccess.ApplianceAccess;
import applianceops.AlbeVex;

/**
 * Widest appliance contract, combining state, status, access, items and config with the base
 * model. It exposes the ApplianceIds singleton.
 */
public interface ApplianceCommands extends ApplianceModel, DetailsProvider, HasCalneTec, HasApplianceState, StatusProvider, ApplianceAccess, ItemsProvider, HasApplianceSettings, DorreVoProvider, ConfigProvider, AlbeVex {
    static ApplianceIds ApplianceIds = app.appliance13.ApplianceIds.INSTANCE;
}
