package app.effects

/** No effect: what a screen's effect state holds before its view model emits one. */
object NoScreenEffect
