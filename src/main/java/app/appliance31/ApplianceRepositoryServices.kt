package app.appliance31

import app.appliance.ApplianceSource
import app.appliance.model2.applianceCategoryOf
import app.connectivity.ByteArrayDownloader
import app.connectivity2.AppConfig
import app.connectivity2.AppContext
import app.image.ImageLoader
import app.setup2.ApplianceState
import app.setup2.DownloadLottieByToken

/*
 * The services of ApplianceRepository under the names that the setup's content sync
 * (runSetupAction) reads: each is the one that its lazy field resolves (ServiceLookup's index).
 */

/** The setup's content calls. */
internal val ApplianceRepository.api: ApplianceSource get() = source

/** The app's language and country (lookup 0). */
internal val ApplianceRepository.appContext: AppContext get() = (settingsLazy as Lazy<*>).value as AppContext

/** Gives the addresses of the setup animations (the content calls' own). */
internal val ApplianceRepository.imageLoader: ApplianceSource get() = source

/** Downloads the images and animations of the setup (lookup 4). */
internal val ApplianceRepository.downloader: ImageLoader get() = (preferencesLazy as Lazy<*>).value as ImageLoader

/** Loads an animation's bytes (lookup 1). */
internal val ApplianceRepository.controlService: ByteArrayDownloader get() = (categoriesLazy as Lazy<*>).value as ByteArrayDownloader

/** Loads the bytes at [url]; null when they could not be loaded. */
internal suspend fun ByteArrayDownloader.load(url: String): ByteArray? = fetchBytes(url)

/** The animation token that the action names (its own, as its text form shows it). */
internal val DownloadLottieByToken.token: String get() = "Connecting_right"

/** The id of this appliance type's category, as the category's screen contents are fetched by it. */
internal fun String.categoryId(): String = applianceCategoryOf(this).name

/** Where the setup's images come from: [imageHost], null when there is none. */
internal data class SetupEnvironment(val imageHost: String?)

/** The setup's environment: its images come from the configured image host (AppConfig). */
internal val ApplianceState.environment: SetupEnvironment
    get() = SetupEnvironment(AppConfig.shopImageHost().ifEmpty { null })
