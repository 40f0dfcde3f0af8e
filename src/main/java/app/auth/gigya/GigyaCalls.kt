package app.auth.gigya

import account.model.AccountSource
import app.codec.CloudId
import app.codec.Region
import app.config6.AppConfig
import app.connectivity2.CacheManager
import app.connectivity2.ProviderType
import app.connectivity2.StorageMode
import app.connectivity2.TrackingDispatcher
import gigya.sdk.Gigya
import oneapp.border.Brand2

// What the sign-in service's set-up (GigyaInitializer) reads under other names than the classes
// give them.

/** An analytics event of the kind [action] (the event's default-argument mask), [name] and [properties]. */
internal fun AnalyticsEvent(action: Int, name: String, properties: Map<String, *>?): app.analytics.AnalyticsEvent =
    app.analytics.AnalyticsEvent(action, name, properties)

/** Sends [event] to the analytics [providers]; [offline] as TrackingDispatcher.dispatch's isEvent. */
internal fun TrackingDispatcher.dispatch(
    event: app.analytics.AnalyticsEvent,
    providers: Array<ProviderType>,
    offline: Boolean,
) = dispatch(event, providers, offline)

/** The source's HTTP base address. */
internal val AccountSource.baseUrl: String? get() = httpRegionalBaseUrl

/** The source's websocket base address. */
internal val AccountSource.wsUrl: String? get() = webSocketRegionalBaseUrl

/** The region of the source: its data center. */
internal val AccountSource.regionName: String? get() = dataCenter

/** The sign-in service's domain for the source: its data center. */
internal val AccountSource.apiDomain: String? get() = dataCenter

/** The brand the app is built for ([AppConfig.getMenuOption]). */
internal fun AppConfig.getBrand(): Brand2 = getMenuOption()

/** The brand's app name, as the sign-in sources are asked for it: the brand's name. */
internal val Brand2.appName: String get() = name

/** The cache the configuration keeps its choices in. */
internal val AppConfig.cache: CacheManager get() = cacheManager

/** The base address the app is set up with (the backend setting of app.connectivity2.AppConfig). */
internal fun AppConfig.getDefaultBaseUrl(): String = app.connectivity2.AppConfig().environment.baseUrl

/** The cloud environment the app talks to: the production cloud, the only one a build is set to. */
internal fun AppConfig.getEnvironment(): CloudId = CloudId.Production

/** Keeps the user's [region] (its code) in the configuration's cache. */
internal fun AppConfig.setSelectedUserRegion(region: Region) {
    cacheManager.putCached(StorageMode.Persistent, "SelectedUserRegion", region.code)
}

/**
 * Sets the SDK up for the API [key] and [domain]. The SDK is a stand-in (stubs/gigya) that keeps
 * no set-up, so there is nothing to change.
 */
internal fun Gigya.init(key: String?, domain: String?) = Unit
