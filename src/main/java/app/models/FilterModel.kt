package app.models

/** An appliance's filter: whether one is fitted, and how much of its life is left (percent). */
data class FilterModel(
    val isFitted: Boolean,
    val percentage: Int?,
)
