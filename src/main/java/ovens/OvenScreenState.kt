package ovens

/** The oven screen's state: the cavity shown. */
data class OvenScreenState(val cavity: Any?)
