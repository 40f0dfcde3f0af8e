package app.connectivity2

import org.koin.core.context.GlobalContext

/**
 * The app's Datadog logger ([DatadogLogger], Koin's where it has one, as base/StartModules.kt hands
 * it on) in the form the robot's cleaning history
 * client (rvc.cleaning.remote.AltaRoRemoteSource) calls it: by its class, with the feature flags
 * first. The flags play no part in the message; the logger reads its own.
 */
object DatadogLogger2 {
    private val logger: DatadogLogger by lazy { GlobalContext.get().getOrNull<DatadogLogger>() ?: DatadogLogger() }

    fun logInfo(@Suppress("UNUSED_PARAMETER") flags: FeatureToggleManager, message: String) =
        logger.logInfo(message, null, null)

    fun logWarning(@Suppress("UNUSED_PARAMETER") flags: FeatureToggleManager, message: String) =
        logger.logWarning(message, null, null)

    fun logError(@Suppress("UNUSED_PARAMETER") flags: FeatureToggleManager, throwable: Throwable, message: String) =
        logger.logErrorWithThrowable(null, message, throwable, null)
}
