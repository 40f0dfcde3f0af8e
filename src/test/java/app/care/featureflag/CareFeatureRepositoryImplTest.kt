package app.care.featureflag

import android.content.Context
import app.care.featureflag.redux.CareFeatureInterstitial
import app.connectivity2.CacheManager
import app.connectivity2.FeatureToggleManager
import app.storage.StorageModeProvider
import app.ui10.AppContextHolder
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testsupport.AndroidKeyStoreForTests

/** Which care interstitials each appliance has already shown, kept in the app's persistent cache. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CareFeatureRepositoryImplTest {

    private lateinit var repository: CareFeatureRepositoryImpl

    @Before
    fun setUp() {
        AndroidKeyStoreForTests.install()
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.context = app
        startKoin { modules(module { single<Context> { app } }) }
        repository = CareFeatureRepositoryImpl(CacheManager(Json), FeatureToggleManager(), StorageModeProvider())
    }

    @After
    fun tearDown() {
        stopKoin()
        AppContextHolder.context = null
    }

    @Test
    fun remembersEachShownInterstitialPerAppliance() {
        assertNull(repository.getShownCareInterstitials())
        assertFalse(repository.isInterstitialShown("washer-1", CareFeatureInterstitial.WifiAlwaysOn))

        repository.markInterstitialShown("washer-1", CareFeatureInterstitial.WifiAlwaysOn)
        repository.markInterstitialShown("washer-1", CareFeatureInterstitial.LormeLixInterstitial)
        repository.markInterstitialShown("dryer-2", CareFeatureInterstitial.WifiAlwaysOn)

        assertTrue(repository.isInterstitialShown("washer-1", CareFeatureInterstitial.LormeLixInterstitial))
        assertFalse(repository.isInterstitialShown("dryer-2", CareFeatureInterstitial.LormeLixInterstitial))
        assertEquals(
            mapOf(
                "washer-1" to setOf(CareFeatureInterstitial.WifiAlwaysOn, CareFeatureInterstitial.LormeLixInterstitial),
                "dryer-2" to setOf(CareFeatureInterstitial.WifiAlwaysOn),
            ),
            repository.getShownCareInterstitials()!!.interstitials,
        )
    }
}
