/*
 * One test builds the repository over a new CacheManager, FeatureToggleManager and
 * StorageModeProvider inside the app context rule. It then marks interstitials for two appliances
 * and reads them back, both one at a time and as the whole stored map.
 */
package app.care.featureflag

import app.care.featureflag.redux.CareFeatureInterstitial
import app.connectivity2.CacheManager
import app.connectivity2.FeatureToggleManager
import app.storage.StorageModeProvider
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.AppContextKoin

/** Which care interstitials each appliance has already shown, kept in the app's persistent cache. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CareFeatureRepositoryImplTest {

    @get:Rule
    val context = AppContextKoin()
    /**
     * lazy delays construction until a test first reads the repository, after the rule has set up
     * the context.
     */
    private val repository: CareFeatureRepositoryImpl by lazy { CareFeatureRepositoryImpl(CacheManager(Json), FeatureToggleManager(), StorageModeProvider()) }

    @Test
    fun remembersEachShownInterstitialPerAppliance() {
        // With nothing marked, the stored record is null rather than an empty map, and a single
        // lookup answers false.
        assertNull(repository.getShownCareInterstitials())
        assertFalse(repository.isInterstitialShown("washer-1", CareFeatureInterstitial.WifiAlwaysOn))

        repository.markInterstitialShown("washer-1", CareFeatureInterstitial.WifiAlwaysOn)
        repository.markInterstitialShown("washer-1", CareFeatureInterstitial.LormeLixInterstitial)
        repository.markInterstitialShown("dryer-2", CareFeatureInterstitial.WifiAlwaysOn)

        assertTrue(repository.isInterstitialShown("washer-1", CareFeatureInterstitial.LormeLixInterstitial))
        assertFalse(repository.isInterstitialShown("dryer-2", CareFeatureInterstitial.LormeLixInterstitial))
        // Marks are grouped into a set per appliance id, so washer-1's two marks and dryer-2's one
        // stay separate.
        assertEquals(
            mapOf(
                "washer-1" to setOf(CareFeatureInterstitial.WifiAlwaysOn, CareFeatureInterstitial.LormeLixInterstitial),
                "dryer-2" to setOf(CareFeatureInterstitial.WifiAlwaysOn),
            ),
            repository.getShownCareInterstitials()!!.interstitials,
        )
    }
}
