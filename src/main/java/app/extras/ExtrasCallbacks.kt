package app.extras

/** The callbacks of the assist screen's extras section; seen only as a type (casts and parameters) in app.assist.ScreenTransitionLambda, so it declares nothing. */
class ExtrasCallbacks
