package app.payment.ui

import app.checkout.model.PaymentMethodType
import com.adyen.checkout.components.core.PaymentMethod
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import payment.methods.AvailablePaymentMethodUiModel
import testsupport.AndroidKeyStoreForTests

/**
 * The payment method screen's view model from the app's Koin: the picked method becomes the
 * selected one of the checkout's shared payment state (the single the checkout screens read),
 * keeping the environment and client key already there.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentMethodsViewModelTest {

    @After
    fun stop() = stopKoin()

    @Test
    fun thePickedMethodBecomesTheSharedSelection() {
        AndroidKeyStoreForTests.install()
        val koin = GlobalContext.get()
        val shared = koin.get<PaymentErrorState>()
        shared.stateFlow.value = SharedPaymentsState("test", "client-key", null)
        val model = koin.get<PaymentMethodsViewModel>()
        assertSame(shared, model.sharedState)

        val method = AvailablePaymentMethodUiModel("Card", PaymentMethodType.values().first(), PaymentMethod(), 0)
        model.onSelectedPaymentMethod(method)

        assertEquals(SharedPaymentsState("test", "client-key", method), shared.stateFlow.value)
    }
}
