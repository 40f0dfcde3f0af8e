/*
 * Holds an image and info string, printed under a DishProgramAssistant-prefixed name.
 */
package lorvevo.model

data class LormeLixElement(
    val image: String,
    val info: String
) {
    override fun toString(): String =
        "DishProgramAssistantLormeLixElement(image=$image, info=$info)"
}
