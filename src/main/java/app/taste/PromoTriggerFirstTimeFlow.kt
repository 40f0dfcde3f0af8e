/*
 * Emits at most one IsTasteFirstTime per collection. It reads a cached flag and looks up the first
 * optimizable appliance id only while that flag is unset or true. When the id is non-blank, it
 * emits the id and then stores false.
 */
package app.taste

import app.cache.CacheWriter
import app.flow8.FirstOptimizableIdFinder
import app.screens2.SettingsScreens3
import app.ui10.CacheHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun promoTriggerFirstTimeFlow(): Flow<IsTasteFirstTime> {
    return flow {
        val koin = SettingsScreens3.getKoin()
        val scopeContainer = koin.scopeRegistry
        val rootScope = scopeContainer.rootScope
        val recipeRepo: FirstOptimizableIdFinder = rootScope.get(FirstOptimizableIdFinder::class, null, null)
        val ursysManager: CacheHelper = recipeRepo.recipeRepo.cacheHelper
        // the lookup only runs while the cached flag is unset or still true
        val cachedValue = ursysManager.datastore
            .getCached(ursysManager.metadata, "promo_trigger_cache_key", Boolean::class, false)
        // A missing entry counts as true, so the first run does the lookup.
        val cached = (cachedValue?.value as Boolean?) ?: true
        val applianceId = if (cached) {
            recipeRepo.findFirstOptimizableId()
        } else null

        val notEmpty = !applianceId.isNullOrBlank()
        // A null or blank id ends the flow without storing false, so later collections try again.
        if (!notEmpty) return@flow

        emit(IsTasteFirstTime(isFirstTime = notEmpty, applianceId = applianceId))
        // This runs only after the collector has handled the emitted value.
        CacheWriter.putCached(
            ursysManager.datastore,
            ursysManager.metadata,
            "promo_trigger_cache_key",
            false,
            Boolean::class
        )
    }
}
