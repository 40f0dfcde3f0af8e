/*
 * Checks that the recirculation screen's image provider, built from the app's Koin graph, maps a
 * face and a filter tier to a picture name and fails for a hood whose tier is unavailable.
 */
package app.appliance.filter

import app.brightness.FaceType
import app.brightness.ProductTier
import app.coroutine.HoodEvsaTecRecirculationViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import testsupport.AndroidKeyStoreForTests

/** The hood's recirculation screen (with OneApp's Koin) finds the picture of the chosen odor filter. */
@RunWith(RobolectricTestRunner::class)
class EvsaTecFilterImagesTest {

    @Before
    fun keyStore() = AndroidKeyStoreForTests.install()

    /**
     * Koin is stopped after each test so that the next test can start it again.
     */
    @After
    fun stop() = stopKoin()

    @Test
    fun theScreenGetsThePictureOfTheFilterTierAndNoneForAHoodWithoutOne() = runBlocking {
        val images = HoodEvsaTecRecirculationViewModel(KoinPlatform.getKoin().get(), "hood-1").filterImageProvider
        assertEquals("HD_Dion_EvsaTec", images.getImageUrl(FaceType.DION, ProductTier.PREMIUM).getOrThrow())
        // The ECO tier on a DION face gives the Myron picture, not a DION one.
        assertEquals("HD_Myron_EvsaTec", images.getImageUrl(FaceType.DION, ProductTier.ECO).getOrThrow())
        assertTrue(images.getImageUrl(FaceType.DION, ProductTier.UNAVAILABLE).isFailure)
    }
}
