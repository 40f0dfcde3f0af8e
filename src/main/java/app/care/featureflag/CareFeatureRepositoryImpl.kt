/*
 * Keeps per-appliance records of which care interstitials were shown, and reads stored shown
 * feature flags, through the CacheManager under fixed keys in persistent storage.
 * isInterstitialShown only reads the stored ShownInterstitials map. markInterstitialShown reads
 * that map, adds one interstitial to the appliance's set, and writes the whole map back.
 */
package app.care.featureflag

import app.care.featureflag.redux.CareFeatureInterstitial
import app.connectivity2.CacheManager
import app.connectivity2.FeatureToggleManager
import app.connectivity2.StorageMode
import app.storage.StorageModeProvider as Dispatcher

class CareFeatureRepositoryImpl(
    val persistence: CacheManager,
    val store: FeatureToggleManager,
    val dispatcher: Dispatcher
) : CareFeatureRepository {
    companion object {
        private val storageMode: StorageMode = StorageMode.Persistent
        /**
         * This is a public alias of storageMode, and both resolve to Persistent; the getters below
         * use one or the other.
         */
        val defaultStorage: StorageMode = storageMode
    }

    override fun getShownCareFlags(): ShownFeatureFlags? =
        persistence.getCache<ShownFeatureFlags>(defaultStorage, "shownCareFlags")?.value


    override fun getShownCareInterstitials(): ShownInterstitials? =
        persistence.getCache<ShownInterstitials>(storageMode, "shownCareInterstitials")?.value

    override fun isInterstitialShown(
        applianceId: String,
        interstitial: CareFeatureInterstitial
    ): Boolean {
        val existingValue = getShownCareInterstitials()
        // The result is false when nothing is stored, when the appliance has no entry or when its
        // set lacks the interstitial; == true turns each null case into false.
        return existingValue?.interstitials?.get(applianceId)?.contains(interstitial) == true
    }

    override fun markInterstitialShown(applianceId: String, interstitial: CareFeatureInterstitial) {
        val existing = getShownCareInterstitials() ?: ShownInterstitials(mapOf())
        // Marking twice leaves the set unchanged, because it is a Set.
        val applianceInterstitials = (existing.interstitials[applianceId] ?: emptySet()) + interstitial
        // Other appliances' entries are kept, so {"a" to {X}} marked with ("b", Y) becomes {"a" to
        // {X}, "b" to {Y}}.
        val newValue = ShownInterstitials(interstitials = existing.interstitials + (applianceId to applianceInterstitials))
        persistence.putCached(
            mode = storageMode,
            key = "shownCareInterstitials",
            value = newValue
        )
    }
}
