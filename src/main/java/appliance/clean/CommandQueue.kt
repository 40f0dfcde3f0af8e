package appliance.clean

import app.connectivity2.CacheManager

/**
 * The care features' local store: what they keep between sessions on the device (the last care
 * advisor selection, the appliances' locations, the in-app review prompts ...), read and written
 * through the app's [CacheManager] ([storage]).
 */
class CommandQueue(val storage: CacheManager) {
    /** The same store as [storage]. */
    val cacheManager: CacheManager get() = storage
}
