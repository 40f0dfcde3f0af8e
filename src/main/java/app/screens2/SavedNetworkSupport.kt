package app.screens2

import app.actions2.ActionViewModel
import app.connectivity2.CacheManager
import app.connectivity2.StorageMode
import org.koin.core.context.GlobalContext

/*
 * What the saved network screen (DeviceSetupScreens.SavedNetworkScreen) uses beside the first
 * commit's code.
 */

/**
 * Forgets the account's saved Wi-Fi network: removes it from the secure cache that the Wi-Fi setup
 * writes it to (wifi.SavedWifiCacheWriter, key "SAVED_WIFI_CACHE_KEY"), so the next setup asks
 * for the network again.
 */
fun ActionViewModel.forgetNetwork() {
    GlobalContext.get().get<CacheManager>().removeFromCache(StorageMode.Secure, "SAVED_WIFI_CACHE_KEY")
}
