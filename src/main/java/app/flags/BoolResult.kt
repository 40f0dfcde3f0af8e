package app.flags

/** Answer of a yes/no check that FeatureGate emits to its result collector. */
data class BoolResult(val value: Boolean)
