package app.components

/** The constraint of a component whose value lies between [min] and [max] (null where the bound is open). */
data class RangeConstraint(val min: Int? = null, val max: Int? = null)
