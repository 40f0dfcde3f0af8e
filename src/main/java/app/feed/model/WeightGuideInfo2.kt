package app.feed.model

/**
 * The load summary of the overload guide (beside [WeightGuideInfo]): the load
 * in the drum ([nQuantity]), the most the program takes ([targetQuantity]), the line that asks to
 * take laundry out ([measurementString]) and the guide's intro ([descriptionText]).
 */
data class WeightGuideInfo2(
    val nQuantity: String,
    val targetQuantity: String,
    val measurementString: String,
    val descriptionText: String,
)
