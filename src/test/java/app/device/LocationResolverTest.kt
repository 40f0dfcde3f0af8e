/*
 * Tests LocationResolver with the platform Geocoder replaced by the FoundAddressGeocoder shadow,
 * whose answer each formatting test sets through the static found list. Before each test the
 * application context is placed in AppContextHolder and the activity reference is cleared; after
 * each, the context is reset to null. formatAddress prefers street with city, then street with
 * district, then the city alone, then the joined address lines. It gives a dash when nothing is
 * found or no location is passed.
 */
package app.device

import android.app.Application
import android.location.Address
import android.location.Geocoder
import app.ui10.AppContextHolder
import java.util.Locale
import location.LocationEntity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** The device's geocoder, answering every place with [found] (the platform's own needs a network). */
@Implements(Geocoder::class)
class FoundAddressGeocoder {
    companion object {
        /**
         * Kept in the companion so the shadow instance Robolectric creates reads what the test
         * wrote. It stays set between tests until overwritten.
         */
        var found: List<Address> = emptyList()
    }

    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> = found
}

/** The address line shown for a saved location, built from what the geocoder finds there. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [FoundAddressGeocoder::class])
class LocationResolverTest {

    /**
     * Only passed on to the geocoder, which ignores the coordinates here.
     */
    private val home = LocationEntity(59.33, 18.06, 10.0)

    @Before
    fun start() {
        AppContextHolder.context = RuntimeEnvironment.getApplication()
        // With no activity, requestCurrentLocation reports NO_CONTEXT in the last test.
        AppContextHolder.activityRef = null
    }

    @After
    fun stop() {
        AppContextHolder.context = null
    }

    /** The geocoder finds [address] (or nothing) wherever it is asked. */
    private fun geocoderFinds(address: Address?) {
        // A null address becomes an empty list, which is the geocoder's no-match answer.
        FoundAddressGeocoder.found = listOfNotNull(address)
    }

    private fun address(street: String? = null, city: String? = null, district: String? = null, vararg lines: String) =
        Address(Locale.US).apply {
            thoroughfare = street
            locality = city
            subLocality = district
            // Address lines are indexed from 0 in the order given, and formatAddress joins them
            // with ", ".
            lines.forEachIndexed { i, line -> setAddressLine(i, line) }
        }

    @Test
    fun streetAndCityAreShownTogetherElseStreetAndDistrict() {
        geocoderFinds(address("Main St", "Springfield", "Downtown"))
        assertEquals("Main St, Springfield", LocationResolver().formatAddress(home))
        geocoderFinds(address("Main St", null, "Downtown"))
        assertEquals("Main St, Downtown", LocationResolver().formatAddress(home))
    }

    @Test
    fun aLonePartOrTheAddressLinesAreShownOtherwise() {
        geocoderFinds(address(null, "Springfield", "Downtown"))
        assertEquals("Springfield", LocationResolver().formatAddress(home))
        geocoderFinds(address(null, null, null, "1 Main St", "Springfield"))
        assertEquals("1 Main St, Springfield", LocationResolver().formatAddress(home))
    }

    @Test
    fun noMatchOrNoLocationShowsADash() {
        geocoderFinds(null)
        assertEquals("-", LocationResolver().formatAddress(home))
        assertEquals("-", LocationResolver().formatAddress(null))
    }

    @Test
    fun theCurrentLocationNeedsAnActivity() = runBlocking {
        assertEquals(Error(LocationErrorType.NO_CONTEXT), LocationResolver().requestCurrentLocation())
    }
}
