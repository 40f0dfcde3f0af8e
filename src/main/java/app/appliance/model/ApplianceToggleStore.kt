package app.appliance.model

import app.connectivity2.CacheManager

/** Keeps the appliance toggles in the app's cache. */
class ApplianceToggleStore(val cacheManager: CacheManager)
