package app.appliance5

/**
 * The dish program assistant in the shape app.ui.actions.ActionLambda (kinds 12, 13) builds it:
 * the current question, the answers so far, the classification per parameter.
 */
data class DishProgramAssistantViewState2(
    val currentOption: Any? = null,
    val answers: List<Any?> = emptyList(),
    val classificationResults: Map<Any?, Any?> = emptyMap(),
    val isClassifying: Boolean = false,
)
