package app.config

import app.api.TextKey
import app.codec.CloudId
import app.connectivity.EnvironmentRepository

/**
 * The build's settings as the home screen reads them (app/navigation12/NavigationScreens.kt, through
 * Koin): [config]'s flavor is the cloud the app works against (EnvironmentRepository), and its
 * discount offer is the filter discount the home screen shows.
 */
class BuildSettings(private val environments: EnvironmentRepository) {
    val config: Config
        get() = Config(environments.environment.cloudId)

    /** The configuration's values: the flavor (cloud) and the discount offer. */
    class Config(val flavor: CloudId) {
        fun discountOffer(): DiscountOffer = DiscountOffer(null)
    }

    /**
     * A discount offer; [validUntil] is the text key of the date it runs until. No file gives an
     * offer, so it has none (placeholder).
     */
    class DiscountOffer(private val validUntilKey: TextKey?) {
        fun validUntil(): TextKey? = validUntilKey
    }
}
