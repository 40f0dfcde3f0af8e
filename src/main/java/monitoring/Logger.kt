package monitoring

/** The logger JVM crashes are handed to, with the message, the source they came from and the throwable. */
interface Logger {
    fun log(message: String, source: Any?, throwable: Throwable)
}
