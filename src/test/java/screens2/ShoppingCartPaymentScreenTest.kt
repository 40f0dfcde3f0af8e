/*
 * Composes ShoppingCartPaymentScreen by calling its render function directly, with hand-built
 * payment and checkout states. It then checks two things: the error text shown on screen, and the
 * card component left on the checkout view model. Koin is stopped after each test, so it does not
 * outlive the test.
 */
package screens2

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import app.checkout.viewmodel.CheckoutViewModel
import app.config8.Dispatcher
import app.payment.ui.PaymentErrorState
import app.payment.ui.PaymentMethodViewState
import app.payment.ui.SharedPaymentsState
import app.task2.ProcessState
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.experimental.categories.Category
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import testsupport.AndroidKeyStoreForTests
import testsupport.AppContextRule
import testsupport.ComposeUiTest

/**
 * The payment step without a payment method picked: the component screen builds no component and warns with the code's
 * generic error. The app's Koin (OneApp's start) gives the payment's use cases.
 */
@Category(ComposeUiTest::class)
@RunWith(RobolectricTestRunner::class)
class ShoppingCartPaymentScreenTest {
    @get:Rule
    val composeRule = createComposeRule()

    @get:Rule
    val context = AppContextRule()

    @Before
    fun keyStore() = AndroidKeyStoreForTests.install()

    /**
     * Koin's context is global, so it is stopped here; the next test can then start it again
     * without a clash.
     */
    @After
    fun stop() = stopKoin()

    @Test
    fun withoutAPickedMethodBuildsNoComponentAndWarns() {
        val shared = PaymentErrorState(SharedPaymentsState("test", "key", null), Dispatcher(), 0)
        // Only the third string is asserted below, as the on-screen warning; the other strings
        // play no part in this test.
        val checkout = CheckoutViewModel(PaymentMethodViewState(false, ProcessState.Idle, "Generic error", "Failed", "Not paid", "Again"))
        composeRule.setContent {
            // The trailing currentComposer and 0 are the composer and change flags that this
            // render signature takes as explicit arguments.
            ShoppingCartPaymentScreen.render(SnackbarHostState(), "EUR", 9.9, null, checkout, shared, { _: String, _: String -> }, {}, currentComposer, 0)
        }
        // Lets composition and its effects finish before querying, so the warning has had time to
        // appear.
        composeRule.waitForIdle()
        composeRule.onNodeWithText("Generic error").assertExists()
        // The warning alone does not show that nothing was built, so the null card component is
        // checked separately.
        assertNull(checkout.cardComponent)
    }
}
