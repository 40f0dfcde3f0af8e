/*
 * Groups a step's title, subtitle and image strings, with a DishProgramAssistant-prefixed
 * toString.
 */
package lorvevo.model

data class StepResources(
    val title: String,
    val subTitle: String,
    val image: String,
) {
    override fun toString(): String =
        "DishProgramAssistantStepResources(title=$title, subTitle=$subTitle, image=$image)"
}
