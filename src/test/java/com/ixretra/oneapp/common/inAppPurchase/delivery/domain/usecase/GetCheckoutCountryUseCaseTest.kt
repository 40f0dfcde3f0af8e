/*
 * Checks the checkout country use case against the app's own Koin and store, not test doubles. The
 * test dispatches a countries-loaded action to the store, waits until the store's config state
 * holds the countries, and only then asks the use case for lists by query.
 */
package com.ixretra.oneapp.common.inAppPurchase.delivery.domain.usecase

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.care.debugmenu.AppState
import app.country.Country
import app.flow12.Success
import app.provisioning3.LoadCountriesDone
import app.viewmodel2.FlowViewModel
import com.ixretra.oneapp.android.OneApp
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import testsupport.AndroidKeyStoreForTests

/**
 * The checkout's country list as the app's Koin builds it: the countries the store holds, each
 * under its name; a query keeps those whose name contains it, accents and case aside.
 */
@RunWith(RobolectricTestRunner::class)
class GetCheckoutCountryUseCaseTest {

    /**
     * Koin is global and refuses a second start, so it is stopped after each test for the next app
     * start to set it up again.
     */
    @After
    fun stop() = stopKoin()

    @Test
    fun theStoresCountriesAreListedAndFilteredByName() = runBlocking {
        AndroidKeyStoreForTests.install()
        // Confirms the application under test is OneApp, so the Koin read next is the one that
        // app's start set up.
        assertTrue(ApplicationProvider.getApplicationContext<Application>() is OneApp)
        val koin = GlobalContext.get()
        val store = koin.get<FlowViewModel>()
        // The countries reach the state only after the store handles the action, which the next
        // line waits for.
        store.dispatch(LoadCountriesDone(listOf(Country("SE"), Country("DE"))))
        val deadline = System.currentTimeMillis() + 5_000
        // Polls every 20 ms for at most 5 s. If the deadline passes with no countries, the loop
        // just ends and the assertions below fail.
        while ((store.getState() as AppState).coreState.configState.countries.isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(20)
        val useCase = koin.get<GetCheckoutCountryUseCase>()

        // An empty query keeps both countries, since every name contains the empty string.
        val all = (useCase.handleEvent("") as Success).value as List<*>
        assertEquals(setOf("SE", "DE"), all.map { (it as checkout2.CheckoutAddressCountry).code }.toSet())

        // Neither country's name contains "zzzz", so the result is an empty list and not a
        // failure.
        val none = (useCase.handleEvent("zzzz") as Success).value as List<*>
        assertEquals(emptyList<Any>(), none)
    }
}
