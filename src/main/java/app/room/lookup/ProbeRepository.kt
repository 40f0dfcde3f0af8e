package app.room.lookup

import app.foodprobe.FoodProbeIntroRepository

/**
 * The food probe's local data for the assisted food probe screen: [cacheStore] keeps how often
 * the probe intro was shown (cacheStore.introCache: read with getIntroCounter, counted up with
 * putIntroCounter).
 */
class ProbeRepository(val cacheStore: FoodProbeIntroRepository)
