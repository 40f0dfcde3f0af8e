package app.devices

import app.connectivity2.CacheManager

/**
 * The repository that AllJoynEnroller builds lazily from one dependency resolved by Koin. Nothing
 * reads it yet; it keeps the cache manager it was built with.
 */
class DeviceRouter(val cache: CacheManager)
