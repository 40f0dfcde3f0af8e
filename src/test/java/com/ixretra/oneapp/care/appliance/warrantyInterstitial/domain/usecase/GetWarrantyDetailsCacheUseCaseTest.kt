/*
 * Checks GetWarrantyDetailsCacheUseCase, built by hand on real collaborators. It wraps a
 * WarrantyDetailLoader over a WarrantyRepository, and the loader and the auth repository get the
 * same CacheManager. The rule gives the plain Application a Koin with its own CacheManager single,
 * a different instance from the one passed by hand. With nobody signed in and forceRefresh set,
 * the call waits for the load and returns details carrying the requested appliance id.
 */
package com.ixretra.oneapp.care.appliance.warrantyInterstitial.domain.usecase

import android.app.Application
import app.auth.network.AuthApiClient
import app.auth2.AuthRepository
import app.connectivity2.ApiClient
import app.connectivity2.AppConfig
import app.connectivity2.CacheManager
import app.connectivity2.DatadogLogger
import app.connectivity2.GzipDecoder
import app.flow12.Success
import app.license.WarrantyDetails
import app.resume.WarrantyRepository
import auth.account.AccountAuthenticator
import auth.account.CountryProvider
import auth.account.SessionManager
import cn.WarrantyDetailLoader
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import repos.WarrantyClient
import testsupport.AppContextKoin
import warrantyrequest.ApplianceIdRequest

/** Warranty details from the cache; a forced refresh of an appliance with nothing cached waits for the load. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GetWarrantyDetailsCacheUseCaseTest {

    /**
     * The configured Application is the plain platform class, so this rule supplies the Koin that
     * the code under test can find.
     */
    @get:Rule
    val context = AppContextKoin { single { CacheManager(Json) } }

    @Test
    fun aForcedRefreshReturnsTheDetailsItLoaded() = runBlocking {
        val cache = CacheManager(Json)
        val auth = AuthRepository(cache, ApiClient(), CountryProvider(), AccountAuthenticator(), SessionManager())
        val api = WarrantyClient(AuthApiClient(AppConfig(), DatadogLogger(), GzipDecoder(), ApiClient()))
        // cache reaches both the auth repository and the loader, so anything one stores the other
        // can read.
        val useCase = GetWarrantyDetailsCacheUseCase(WarrantyDetailLoader(WarrantyRepository(api, auth), cache))
        // No one is signed in: the load ends in the no-warranty answer, whose empty details it caches.
        val result = useCase.handleEvent(ApplianceIdRequest("wm-1", forceRefresh = true))
        // The value is cast to nullable WarrantyDetails, so a null value fails on the id
        // comparison rather than on the cast.
        assertEquals("wm-1", ((result as Success).value as WarrantyDetails?)?.applianceId)
    }
}
