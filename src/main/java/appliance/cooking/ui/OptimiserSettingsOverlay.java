/*
 * Seven recipe optimiser overlays: intro, URL input, three IMP_SETTINGS variants for optimise,
 * apply and multi-step, and two OPTIM_SETTINGS variants for apply and multi-step.
 */
package appliance.cooking.ui;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum OptimiserSettingsOverlay {

    RECIPE_OPTIMISER_INTRO_OV,
    RECIPE_OPTIMISER_URL_INPUT_OV,
    RECIPE_OPTIMISER_IMP_SETTINGS_OPTIMISE_OV,
    RECIPE_OPTIMISER_IMP_SETTINGS_APPLY_OV,
    RECIPE_OPTIMISER_OPTIM_SETTINGS_APPLY_OV,
    RECIPE_OPTIMISER_IMP_SETTINGS_MULTI_STEP_OV,
    RECIPE_OPTIMISER_OPTIM_SETTINGS_MULTI_STEP_OV;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
