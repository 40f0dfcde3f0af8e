package app.deliveryaddress

import android.os.Looper
import app.address.AddressField
import app.auth2.AuthRepository
import app.billing.CheckoutAddressViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import testsupport.respondJson
import testsupport.ServerAtBaseUrl

/** A signed-in session's token (the sign-in stand-in has none), for the address repository's requests. */
@Implements(AuthRepository::class)
class SignedInAuthRepository {
    @Implementation
    fun getAccessToken(continuation: Continuation<*>): Any = "token-1"
}

/**
 * The delivery address form's fields as the address-form service (a local server at the base
 * address setting) answers them, through the repository and use case of the app's Koin, reaching
 * the checkout address view model's state in the form's order, delivery and billing apart.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [SignedInAuthRepository::class], instrumentedPackages = ["app.auth2"])
class DeliveryAddressRepositoryTest {

    @get:Rule
    val server = ServerAtBaseUrl()

    @Before
    fun start() {
        server.handle("/fetchDeliveryAddressFields") { exchange ->
            exchange.respondJson(200, """{"formFields":[
                {"id":"address.towncity","required":true,"maxLength":40},
                {"id":"address.billing.firstname","billingGroup":true,"required":true},
                {"id":"address.unknown"},
                {"id":"address.line1","required":true},
                {"id":"address.email","required":true}]}""")
        }
    }

    @Test
    fun theServicesFieldsReachTheViewModelInFormOrder() = runBlocking {
        val viewModel = GlobalContext.get().get<CheckoutAddressViewModel>()

        viewModel.loadFields()
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.getUiState().value.deliveryFields.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        val state = viewModel.getUiState().value
        assertEquals(
            listOf(AddressField.Email to true, AddressField.Line1 to true, AddressField.City to true),
            state.deliveryFields.map { it.fieldType to it.isRequired })
        assertEquals(40, state.deliveryFields.last().maxLength)
        assertEquals(listOf(AddressField.FirstName to true), state.billingFields.map { it.fieldType to it.isBillingGroup })
    }
}
