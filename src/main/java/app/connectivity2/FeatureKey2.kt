package app.connectivity2

/**
 * A value that a screen keeps in a state and that app.handlers.StateSetter (kind 0) writes; its
 * callers read no member of it.
 */
class FeatureKey2
