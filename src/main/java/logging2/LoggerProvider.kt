package logging2

/**
 * Creates a new [SdkLogger] each time it is invoked.
 */
object LoggerProvider {
    /**
     * Loggers are never cached; each call returns a separate instance.
     */
    val instance: () -> SdkLogger = { SdkLogger() }
}
