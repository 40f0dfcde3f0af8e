package app.core

/** Where a view model's work runs: on the main thread or in the background. */
enum class DispatcherType {
    MAIN,
    BACKGROUND,
}
