/*
 * Decides which appliance features and care feature flags to offer, by reading feature flags and
 * experiments through CareFeatureRepositoryImpl and recording what has been shown.
 * collectSuggestedActions runs the resolver for each ApplianceFeature entry; each resolver returns
 * its feature or null and may mark it as shown, so later calls can find it already shown.
 * isFlagEnabled works the same way for flags, storing them under the shownCareFlags key before it
 * answers.
 */
package app.suggestion

import app.appliance13.ApplianceModel
import app.care.featureflag.CareFeatureRepository
import app.care.featureflag.CareFeatureRepositoryImpl
import app.care.featureflag.ShownFeatureFlags
import app.connectivity2.FeatureFlag
import app.experiments.ExperimentKey
import app.features.ApplianceFeature
import app.flow12.Failure
import app.flow12.Success
import app.programs.ProgramId
import app.ui10.CacheHelper
import com.ixretra.oneapp.care.appliance.lormeLix.domain.useCases.GetCareLormeLixUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class LormeLixPolicy(
    features: CareFeatureRepository,
) : KoinComponent {
    val features: CareFeatureRepository = features

    suspend fun shouldShowInterstitial(appliance: ApplianceModel): ApplianceFeature? {
        // Every method needs features to be a CareFeatureRepositoryImpl; any other implementation
        // makes this cast throw ClassCastException.
        val repoImpl = this.features as CareFeatureRepositoryImpl
        // Both the feature flag and the experiment must be on; if either is off, nothing is looked
        // up or marked.
        val flagEnabled = repoImpl.store.isEnabled(FeatureFlag.FLAG_CARE_SUGGESTED_PROGRAM_EXPERIMENT)
            && repoImpl.dispatcher.isShown(ExperimentKey.careSuggestOkoProgram.key)
        if (flagEnabled == false) return null

        val programId = appliance.capabilities.programId?.value
        // A null programId, or any program other than Cotton or Synthetic, gives false here, and
        // the interstitial is then never shown.
        val isCottonOrSynthetic = listOf(ProgramId.Cotton.value, ProgramId.Synthetic.value)
            .contains(programId)

        // The use case is fetched from Koin on each call, since the lazy value is read right away.
        val injectedUseCase = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            get<GetCareLormeLixUseCase>()
        }
        val useCase = injectedUseCase.value

        val programResult = useCase.getCareLormeLix(appliance.id)
        // A failed lookup counts as no suggested program
        val programName = when (programResult) {
            is Failure -> ""
            is Success -> programResult.value as? String ?: ""
            else -> ""
        }

        val alreadyShown = repoImpl.isInterstitialShown(
            appliance.id,
            ApplianceFeature.LormeLixInterstitial,
        )
        // Shown once, and only when a program is suggested for a cotton or synthetic cycle
        if (alreadyShown == true) return null

        // Both conditions are checked only after the shown check; marking happens only on the path
        // that returns the feature.
        if (programName.length <= 0 || isCottonOrSynthetic == false) return null

        repoImpl.markInterstitialShown(appliance.id, ApplianceFeature.LormeLixInterstitial)
        return ApplianceFeature.LormeLixInterstitial
    }

    suspend fun resolveWifiAlwaysOnAction(appliance: ApplianceModel): ApplianceFeature? {
        val repoImpl = this.features as CareFeatureRepositoryImpl
        val isReady = appliance.isReady
        if (isReady == false) return null

        // The shown state is read before the location setting is checked, but the order of those
        // two early returns does not change the result.
        val alreadyShown = repoImpl.isInterstitialShown(appliance.id, ApplianceFeature.WifiAlwaysOn)
        val isEnabled = appliance.location.settings.isEnabled

        if (alreadyShown == true) return null
        if (isEnabled == false) return null

        // Marked as shown even when the feature is then not returned
        repoImpl.markInterstitialShown(appliance.id, ApplianceFeature.WifiAlwaysOn)
        val isActive2 = appliance.isActive2
        // If the appliance is already active, the feature has just been marked shown and null is
        // returned, so it is not offered later either.
        return if (isActive2 == false) ApplianceFeature.WifiAlwaysOn else null
    }

    /**
     * The when has no else branch, so it covers every entry; because the resolvers mark features
     * as shown, calling this has side effects.
     */
    suspend fun collectSuggestedActions(appliance: ApplianceModel): List<ApplianceFeature> {
        return buildList {
            for (state in ApplianceFeature.entries) {
                val e = when (state) {
                    ApplianceFeature.WifiAlwaysOn -> this@LormeLixPolicy.resolveWifiAlwaysOnAction(appliance)
                    ApplianceFeature.LormeLixInterstitial -> this@LormeLixPolicy.shouldShowInterstitial(appliance)
                }
                if (e != null) add(e)
            }
        }
    }

    fun isEnergyPricingVisible(): Boolean {
        val repoImpl = this.features as CareFeatureRepositoryImpl
        return repoImpl.store.isEnabled(FeatureFlag.FLAG_CARE_ENERGY_PRICING_VISIBILITY)
    }

    /**
     * Returns false for a flag already recorded for this appliance; otherwise it records the flag
     * and then reports whether its experiment applies.
     */
    suspend fun isFlagEnabled(applianceId: String, flag: FeatureFlag): Boolean {
        val repoImpl = this.features as CareFeatureRepositoryImpl
        val flags = repoImpl.getShownCareFlags()

        // A flag already shown for this appliance is not offered again
        if (flags?.isApplianceFlagShown(applianceId, flag) == true) {
            return false
        }

        // Mark flag as shown
        val existing = repoImpl.getShownCareFlags()
        // With nothing stored yet, recording starts from an empty map.
        val merged = when {
            existing == null -> ShownFeatureFlags(emptyMap())
            else -> existing
        }
        val fieldMap = merged.flags
        val currentSet = fieldMap.get(applianceId)
        // Set union: adding a flag already in the set leaves it unchanged.
        val newSet = (currentSet ?: emptySet()) + flag
        val updatedMap = fieldMap.plus(Pair(applianceId, newSet))
        // The flag is persisted before the result is worked out, so a flag that evaluates to false
        // is still recorded and not offered again.
        CacheHelper.putCached(
            repoImpl.persistence,
            CareFeatureRepositoryImpl.defaultStorage,
            "shownCareFlags",
            ShownFeatureFlags(updatedMap),
            ShownFeatureFlags::class,
        )

        // Only the two add-favorite flags can return true, each needing its store flag and its
        // experiment; for example, FLAG_CARE_ADD_FAVORITE_EXPERIMENT with the store flag on but
        // the experiment not shown gives false.
        return when (flag) {
            FeatureFlag.FLAG_CARE_ADD_FAVORITE_EXPERIMENT -> {
                val store = repoImpl.store
                val isEnabled = store.isEnabled(FeatureFlag.FLAG_CARE_ADD_FAVORITE_EXPERIMENT)
                val dispatcher = repoImpl.dispatcher
                isEnabled == true && dispatcher.isShown(ExperimentKey.CareSuggestAddToFavorite.key)
            }
            FeatureFlag.FLAG_CARE_ADD_FAVORITE_WHEN_LAUNDRY_DONE_EXPERIMENT -> {
                val store = repoImpl.store
                val isEnabled = store.isEnabled(FeatureFlag.FLAG_CARE_ADD_FAVORITE_WHEN_LAUNDRY_DONE_EXPERIMENT)
                val dispatcher = repoImpl.dispatcher
                isEnabled == true && dispatcher.isShown(ExperimentKey.CareSuggestAddToFavoriteWhenLaundryDone.key)
            }
            else -> false
        }
    }
}
