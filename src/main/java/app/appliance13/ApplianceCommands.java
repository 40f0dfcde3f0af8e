/*
 * Combines the appliance model with many capability interfaces into one type and exposes named id
 * lists. Each constant is an interface field, so it is implicitly public, static and final. Each
 * refers to the same List object held in ApplianceIds, not a copy, and reading one first
 * initializes ApplianceIds.
 */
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

public interface ApplianceCommands extends ApplianceModel, DetailsProvider, HasCalneTec, HasApplianceState, StatusProvider, ApplianceAccess, ItemsProvider, HasApplianceSettings, DorreVoProvider, ConfigProvider, AlbeVex {
    static ApplianceIds ApplianceIds = app.appliance13.ApplianceIds.INSTANCE;
    /**
     * The first two lists hold eleven and four ids; the other four hold one id each.
     */
    java.util.List<String> THREE_TIME_TOUCH_SCREEN = app.appliance13.ApplianceIds.modelIds;
    java.util.List<String> TWO_TIME_TOUCH_SCREEN = app.appliance13.ApplianceIds.otherIds;
    java.util.List<String> PONE_STYLE_BUTTON = app.appliance13.ApplianceIds.PrimaryId;
    java.util.List<String> HOOD_STYLE_BUTTON = app.appliance13.ApplianceIds.SecondaryId;
    java.util.List<String> THREE_TOUCH_SCREEN_HWOOAH_STYLE = app.appliance13.ApplianceIds.TertiaryId;
    java.util.List<String> THREE_TOUCH_SCREEN_TWO_KEY_STYLE = app.appliance13.ApplianceIds.QuaternaryId;
}
