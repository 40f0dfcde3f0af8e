/*
 * Pairs a header with an untyped element list, printed under a DishProgramAssistant name.
 */
package lorvevo.model

data class LormeLix(
    val header: String,
    val elements: ArrayList<*>
) {
    override fun toString(): String =
        "DishProgramAssistantLormeLix(header=$header, elements=$elements)"
}
