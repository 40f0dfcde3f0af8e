/*
 * Checks that HoodEvsaTecPreferences stores the odour-filter tier per appliance id in the
 * CacheManager. The values are read back through new instances on the same cache, which shows the
 * data lives in the cache and not in the preferences object.
 */
package app.coroutine

import android.app.Application
import app.brightness.ProductTier
import app.connectivity2.CacheManager
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.AppContextKoin

/** The hood's chosen odour-filter type, kept per appliance in the persistent cache. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HoodEvsaTecPreferencesTest {

    @get:Rule
    val context = AppContextKoin()
    /**
     * Lazy, so the cache is built only after the rule has set up the app context and Koin.
     */
    private val cache: CacheManager by lazy { CacheManager(Json) }

    @Test
    fun eachApplianceKeepsItsOwnTypeAndAnUnsetOneHasNone() {
        val preferences = HoodEvsaTecPreferences(cache)
        preferences.setHoodEvsaTecType("H1", ProductTier.MIDRANGE)
        preferences.setHoodEvsaTecType("H2", ProductTier.ECO)

        // A new preferences object on the same cache still finds each id's tier, and the two ids
        // do not overwrite each other.
        assertEquals(ProductTier.MIDRANGE, HoodEvsaTecPreferences(cache).getHoodEvsaTecType("H1"))
        assertEquals(ProductTier.ECO, HoodEvsaTecPreferences(cache).getHoodEvsaTecType("H2"))
        // An id that was never set returns null rather than a default tier.
        assertNull(preferences.getHoodEvsaTecType("H3"))
    }
}
