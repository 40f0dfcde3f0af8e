package carescore

/**
 * One point of a care score row (reflect.TypeResolver's CareScoreDataPointItem): the [score]
 * (0 to 2, as the appliances report it), whether it is the [isActive] one, its spoken
 * [description] and the [label] that big items show.
 */
data class CareScoreDataPoint(
    val score: Int,
    val isActive: Boolean,
    val description: String,
    val label: String,
)
