package app.support

/** How a refresh ended: [Done], or [Failed] with its [Failed.error]. */
sealed class Completion {
    object Done : Completion()

    data class Failed(val error: OneError) : Completion()
}
