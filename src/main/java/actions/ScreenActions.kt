package actions

/** Seen only as a type (casts, parameters, type checks) in ComposeLambda.kt; it declares nothing of its own. */
class ScreenActions
