/*
 * Builds a PaymentViewModel on a real SubmitPaymentDetailsUseCase, whose repository, auth and cart
 * objects are constructed directly inside a Koin context that holds a CacheManager. Each test
 * submits once, runs the main looper, then reads the view state as a pair of isLoading and
 * paymentMethodStep, expecting false to Idle.
 */
package app.payment.ui

import android.app.Application
import android.os.Looper
import app.auth.network.AuthApiClient
import app.auth2.AuthRepository
import app.care.meatball.PaymentInput
import app.connectivity2.ApiClient
import app.connectivity2.AppConfig
import app.connectivity2.CacheManager
import app.connectivity2.DatadogLogger
import app.connectivity2.DeviceInfoProvider
import app.connectivity2.GzipDecoder
import app.connectivity2.ScheduledWorkHolder
import app.payment.remote.PaymentRemoteDataSource
import app.task2.ProcessState
import auth.account.AccountAuthenticator
import auth.account.CountryProvider
import auth.account.SessionManager
import com.adyen.checkout.components.core.Amount
import com.adyen.checkout.components.core.PaymentComponentData
import com.adyen.checkout.components.core.paymentmethod.GenericPaymentMethod
import com.ixretra.oneapp.common.inAppPurchase.payments.domain.usecase.SubmitPaymentDetailsUseCase
import kotlinx.serialization.json.Json
import merchant.MerchantAccountProvider
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import payment.PaymentRepositoryImpl
import shoppingcart.CartIdStore
import shoppingcart.CartProvider
import testsupport.AppContextKoin
import transaction.CartTransactionContext

/**
 * The payment screen's submit path: input that is not valid and a PayPal payment without the shopper's e-mail
 * end the processing step (the component shows again) and send no payment (which would fail the payment here,
 * as the view model has no payment use case).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SubmitPaymentCoroutineTest {

    @get:Rule
    val context = AppContextKoin { single { CacheManager(Json) } }

    /**
     * Field initializers run when JUnit creates the test instance, before the rule's statement
     * runs. Lazy defers building until a test body first touches viewModel, by which time the Koin
     * context is up.
     */
    private val viewModel by lazy {
        val auth = AuthRepository(CacheManager(Json), ApiClient(), CountryProvider(), AccountAuthenticator(), SessionManager())
        val payments = PaymentRepositoryImpl(PaymentRemoteDataSource(AuthApiClient(AppConfig(), DatadogLogger(), GzipDecoder(), ApiClient())), auth)
        val details = SubmitPaymentDetailsUseCase(
            ScheduledWorkHolder(CacheManager(Json)), DeviceInfoProvider(), MerchantAccountProvider(),
            CartTransactionContext(CartProvider(CartIdStore())), payments,
        )
        PaymentViewModel(details)
    }

    @Test
    fun invalidInputEndsProcessingWithoutAPayment() {
        // A card payment ("scheme") of 990 in EUR's minor units, that is 9.90 EUR. It is ready but
        // not valid, so validity alone separates it from a normal submit.
        val data = PaymentComponentData(GenericPaymentMethod(type = "scheme"), Amount("EUR", 990))
        viewModel.submit(PaymentInput(data, isValid = false, isReady = true))
        // Runs whatever the submit queued on the main looper before the state is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false to ProcessState.Idle, viewModel.viewState.value.let { it.isLoading to it.paymentMethodStep })
    }

    @Test
    fun payPalWithoutTheShoppersEmailEndsProcessingWithoutAPayment() {
        // A currency is given but the shopper's e-mail is null.
        viewModel.submitPayPal("EUR", null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false to ProcessState.Idle, viewModel.viewState.value.let { it.isLoading to it.paymentMethodStep })
    }
}
