package app.window

/**
 * The scrim laid over the navigation bar colour where the system cannot draw light bar icons:
 * black at 30% opacity, as an ARGB value (see ColorTransformLambda).
 */
internal object NavigationBarScrim {
    const val color: Long = 0x4D000000L
}
