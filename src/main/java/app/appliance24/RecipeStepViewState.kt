package app.appliance24

import appliance.oven.CookingItem

/**
 * One recipe step as shown; stepIngredientIds hold the ids of ingredients this step uses.
 */
data class RecipeStepViewState(
        val progress: Boolean,
        val stepId: Int,
        val title: String,
        val description: String,
        val stepImage: String,
        val isChecked: Boolean,
        val settings: List<OvenSettingsViewState>,
        val applicableOvenProgram: CookingItem?,
        val isStartProgramTriggered: Boolean,
        val isStartProgramDisabled: Boolean,
        val stepIngredientIds: List<Int>
)
