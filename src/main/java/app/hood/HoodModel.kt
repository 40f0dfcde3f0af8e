package app.hood

/** The product line of a cooker hood: a Sky or a Face hood, or neither (a plain hood). */
data class HoodModel(
    val isSky: Boolean = false,
    val isFace: Boolean = false,
)
