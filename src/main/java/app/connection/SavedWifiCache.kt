package app.connection

import kotlinx.serialization.Serializable

/**
 * The Wi-Fi network that the setup saved, as the secure cache holds it under
 * SAVED_WIFI_CACHE_KEY (wifi.SavedWifiCacheWriter writes it, app.screens2 forgetNetwork removes
 * it). Its callers only pass it and name its class, so it has no members.
 */
@Serializable
class SavedWifiCache
