package app.foodprobe

import app.cooking.cache.FoodProbeIntroCache

/**
 * Local data of the food probe intro: [introCache] keeps how often the intro was shown (read with
 * getIntroCounter). Bound in Koin (KoinDefinitionSwitch, branch 14) with the FoodProbeIntroCache
 * of the scope.
 */
class FoodProbeIntroRepository(val introCache: FoodProbeIntroCache)
