/*
 * Combines a parameter type with its step resources and its selected and enabled flags, printed
 * under a DishProgramAssistant name.
 */
package lorvevo.model

import app.selection.ParameterType

data class ParameterUiModel(
    val type: ParameterType,
    val resources: StepResources,
    val isSelected: Boolean,
    val isEnabled: Boolean,
) {
    override fun toString(): String =
        "DishProgramAssistantParameterUiModel(type=$type, resources=$resources, isSelected=$isSelected, isEnabled=$isEnabled)"
}
