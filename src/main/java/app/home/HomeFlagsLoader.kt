/*
 * Reads three boolean feature flags from appEnvironment.store and emits them in one LocalesLoaded
 * detail, keyed by each flag's featureName string. The three reads finish before the single emit,
 * so observers receive all three values together.
 */
package app.home

import app.connectivity2.BooleanFeature
import app.feed3.FeedEffectHandler2 as FeedEffectHandler
import kotlinx.coroutines.flow.FlowCollector

class HomeFlagsLoader(
    private val appEnvironment: FeedEffectHandler
) {
    suspend operator fun invoke(emit: FlowCollector<Detail>) {
        val shouldForceUpgradeApp =
            appEnvironment.store
                .getBooleanFeature(BooleanFeature.Flag_ForceUpgradeApp)
        val shouldEnableFourWeeksDeprecation =
            appEnvironment.store
                .getBooleanFeature(BooleanFeature.Flag_Four_Week_Deprecation_Warning)
        val shouldEnableTwoWeeksDeprecation =
            appEnvironment.store
                .getBooleanFeature(BooleanFeature.Flag_Two_Week_Deprecation_Warning)
        // mapOf keeps the last value for a repeated key, so two flags sharing a featureName would
        // leave only one entry.
        emit(
            LocalesLoaded(
                mapOf(
                    BooleanFeature.Flag_ForceUpgradeApp.featureName to shouldForceUpgradeApp,
                    BooleanFeature.Flag_Four_Week_Deprecation_Warning.featureName to shouldEnableFourWeeksDeprecation,
                    BooleanFeature.Flag_Two_Week_Deprecation_Warning.featureName to shouldEnableTwoWeeksDeprecation
                )
            )
        )
    }
}
