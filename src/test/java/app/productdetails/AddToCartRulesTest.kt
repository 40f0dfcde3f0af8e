package app.productdetails

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import testsupport.AndroidKeyStoreForTests

/**
 * The product details' add to cart (the view model from the app's Koin, as the screen gets it): an
 * add the cart refuses (a product without a code fails before any call) shows the screen's checkout
 * error and stops the add button's spinner.
 */
@RunWith(RobolectricTestRunner::class)
class AddToCartRulesTest {

    @After
    fun stop() = stopKoin()

    @Test
    fun aRefusedAddShowsTheCheckoutErrorAndStopsTheSpinner() {
        AndroidKeyStoreForTests.install()
        val model = GlobalContext.get().get<ProductDetailsViewModel>()
        runBlocking { model.addToCart("", 2) }
        assertEquals(RootViewItemState.AnotherCheckoutErrorItem, model.readOnlyState.value)
        assertEquals(false, model.loadingFlow.value)
    }
}
