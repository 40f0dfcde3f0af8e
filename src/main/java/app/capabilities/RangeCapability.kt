package app.capabilities

/** A capability that allows the values from [min] to [max] in steps of [step] (each absent when not reported). */
class RangeCapability(val min: Int? = null, val max: Int? = null, val step: Int? = null)
