package app.config6

import app.connectivity2.CacheManager
import app.environment.Environment
import oneapp.border.Brand2

/**
 * The app's backend environment configuration (which cloud environment and brand the app talks
 * to), kept by app.connectivity2.ScheduledWorkHolder: it reads and stores its choices through
 * [cacheManager]; [mode] is the mode it was built in (ScheduledWorkHolder builds it in mode 1).
 *
 * Only what its builder gives it is here: the environment values its readers ask for (current
 * environment, brand, API key, region) have no source in the tree yet.
 */
class AppConfig(
    val cacheManager: CacheManager,
    val mode: Int,
) {
    /** The brand the app is built for: no build value reaches this class, so the first brand (as RegionPricing's default). */
    fun getMenuOption(): Brand2 = Brand2.entries.first()

    /** The same brand as [getMenuOption] (the name the product use cases read). */
    fun currentOption(): Brand2 = getMenuOption()

    /** The same brand as [getMenuOption] (the name the setup screens read). */
    fun getBrand(): Brand2 = getMenuOption()

    /**
     * The backend environment the app talks to, by name (the log banner reads it): no build value
     * reaches this class, so production, as app.connectivity.EnvironmentRepository's default.
     */
    val environmentStore: EnvironmentStore = EnvironmentStore(Environment.Production)

    /**
     * The API key sent with requests that do not go through AuthApiClient (the unique-identifier
     * request of app.connectivity.CloudRequestCallback): the same setting as
     * app.connectivity2.AppConfig's key.
     */
    fun getApiKey(): String = app.connectivity2.AppConfig().apiKeyHolder.key()

    /** Where the app's [environment] is kept. */
    class EnvironmentStore(val environment: Environment) {
        /** The environment's name. */
        fun current(): String = environment.name
    }
}
