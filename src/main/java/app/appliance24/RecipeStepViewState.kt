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
) {
    /**
     * A step as the cooking session maps it from the recipe: its texts, its image, whether it needs
     * preheating (shown checked), its settings (the step controls among them) and the presented
     * program that previews it; not started, not progressing.
     */
    constructor(
        stepId: Int,
        stepTitle: String,
        stepDescription: String,
        stepImage: String,
        requiresPreheating: Boolean,
        settings: List<appliance.oven.ApplianceDisplay>,
        presentedProgram: CookingItem?,
        stepIngredientIds: List<Int>,
    ) : this(
        false, stepId, stepTitle, stepDescription, stepImage, requiresPreheating,
        settings.filterIsInstance<OvenSettingsViewState>(), presentedProgram, false, false, stepIngredientIds,
    )
}
