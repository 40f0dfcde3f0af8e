package app.suggestion

import app.care.featureflag.CareFeatureRepository
import app.connectivity2.FeatureFlag
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import testsupport.AndroidKeyStoreForTests

/**
 * The care suggestions' rule of showing a flagged experience once per appliance (the policy from
 * the app's Koin, writing to the app's persistent store).
 */
@RunWith(RobolectricTestRunner::class)
class LormeLixPolicyTest {

    @Before
    fun keyStore() = AndroidKeyStoreForTests.install()

    @After
    fun stop() = stopKoin()

    @Test
    fun aFlagIsRecordedAsShownPerApplianceAndOnlyOnce() = runBlocking {
        val policy: LormeLixPolicy = GlobalContext.get().get()
        val features: CareFeatureRepository = GlobalContext.get().get()

        // The experiments are off by default, so nothing is offered, but each flag is recorded.
        assertFalse(policy.isFlagEnabled("A1", FeatureFlag.FLAG_CARE_ADD_FAVORITE_EXPERIMENT))
        assertFalse(policy.isFlagEnabled("A1", FeatureFlag.FLAG_CARE_ADD_FAVORITE_WHEN_LAUNDRY_DONE_EXPERIMENT))
        assertFalse(policy.isFlagEnabled("A2", FeatureFlag.FLAG_CARE_ADD_FAVORITE_EXPERIMENT))
        assertFalse(policy.isFlagEnabled("A1", FeatureFlag.FLAG_CARE_ADD_FAVORITE_EXPERIMENT))

        val shown = features.getShownCareFlags()!!.flags
        assertEquals(
            setOf(FeatureFlag.FLAG_CARE_ADD_FAVORITE_EXPERIMENT, FeatureFlag.FLAG_CARE_ADD_FAVORITE_WHEN_LAUNDRY_DONE_EXPERIMENT),
            shown["A1"],
        )
        assertEquals(setOf(FeatureFlag.FLAG_CARE_ADD_FAVORITE_EXPERIMENT), shown["A2"])
        assertEquals(FeatureFlag.FLAG_CARE_ENERGY_PRICING_VISIBILITY.defaultVal, policy.isEnergyPricingVisible())
    }
}
