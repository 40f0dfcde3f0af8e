package app.api

/** The app's logger as the screens use it: an error [message] with its [throwable] and [attributes]. */
interface Logger {
    fun error(message: String, throwable: Throwable?, attributes: Map<String, Any?>?)
}
