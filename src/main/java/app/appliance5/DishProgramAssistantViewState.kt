/*
 * Holds the program assistant screen state. stepType, stepsIndex and dishesTypeSelected are
 * computed from currentStep and steps when an instance is built, so every copy recomputes them.
 * The no-argument constructor starts with the intro image, an empty initial selection, no steps or
 * suggestions, and all flags off.
 */
package app.appliance5

import app.selection.ApplianceOption
import app.selection.InitialSelection
import app.selection.SelectParameterOption
import app.selection.SelectedParameters
import app.selection.SelectionOption
import app.selection.SelectionValue
import lorvevo.model.SuggestedSettings
import selectionsteps.toSelectedParameters
import app.selection.selections
import state.ViewState

data class DishProgramAssistantViewState(
    val introImage: String,
    val currentStep: SelectionOption,
    val steps: List<SelectionOption>,
    val stepsContent: Map<String, Any>,
    val suggestedSettings: SuggestedSettings?,
    val loadingStep: Boolean,
    val applyingSuggestedSettings: Boolean,
    /** Whether the assistant has been gone through to its end. */
    val isCompleted: Boolean = false,
    /** Whether the assistant is open (shown). */
    val isOpen: Boolean = false,
) : ViewState {
    constructor() : this(INTRO_IMAGE, InitialSelection.Empty, emptyList(), emptyMap(), null, false, false)

    /**
     * Null whenever the current step is not a parameter selection, such as the initial or
     * suggestions step.
     */
    val stepType: ApplianceOption? = (currentStep as? SelectParameterOption)?.parameterType

    val stepsIndex: SelectedParameters = steps.toSelectedParameters()
    /**
     * True only when the recorded DishesType answer equals Dishes; it stays false when that step
     * has not been answered.
     */
    val dishesTypeSelected: Boolean = stepsIndex.selections[ApplianceOption.DishesType] == SelectionValue.Dishes

    private companion object {
        private const val INTRO_IMAGE: String = "Image_Dish_IntroProgramAssistant"
    }
}
