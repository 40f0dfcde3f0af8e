/*
 * Eight recipe optimiser overlays: intro and URL input as in OptimiserSettingsOverlay, then
 * waiting, settings and error overlays for both import and optimised results.
 */
package appliance.cooking.ui;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum OptimiserStateOverlay {

    RECIPE_OPTIMISER_INTRO_OV,
    RECIPE_OPTIMISER_URL_INPUT_OV,
    RECIPE_OPTIMISER_WAITING_IMPORT_OV,
    RECIPE_OPTIMISER_IMP_SETTINGS_OV,
    RECIPE_OPTIMISER_WAITING_OPTIMISED_OV,
    RECIPE_OPTIMISER_OPTIM_SETTINGS_OV,
    RECIPE_OPTIMISER_ERROR_IMP_OV,
    RECIPE_OPTIMISER_ERROR_OPTIMISED_OV;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
