package app.screens2

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.input.KeyboardType
import androidx.navigation.NavHostController
import app.address.AddressField
import app.billing.CheckoutAddressViewModel
import app.billing.CheckoutAddressViewState
import app.delivery.fieldvalue.SelleZaFieldUiModel
import app.delivery.fieldvalue.SelleZaFieldValue
import app.payment.ui.CheckoutViewModel
import app.shipping.ShippingViewModel
import app.screens2.AddressFieldsForm as addressFieldsForm
import app.screens2.AirDirectionRoute as airDirectionRoute
import app.ui10.CartScreen as cartScreen
import app.ui10.OrderConfirmedScreen as orderConfirmedScreen
import app.ui11.ShoppingCartUi as ShoppingCartScreens
import app.ui11.composeInline
import cart.CartViewModel
import payment.PaymentErrorViewModel
import warranty.ExtendedWarrantyViewModel2
import kotlin.reflect.KFunction
import kotlin.reflect.KFunction1
import kotlin.reflect.KFunction2

/**
 * The checkout and shop screens in the compiled form in which the Java routes call them
 * (app.navigation9.CheckoutComposableRoutes, app.billing.ui.AddressFormContent) under the name of
 * their holder, which the screens' own compiled form does not have (the name render, a nullable
 * view model, function references typed as KFunction, a defaults mask). The [CheckoutScreens2]
 * object of this package holds the serializer helpers under the same name and is in the build,
 * so these stand beside it; the others' holders are Kotlin file facades.
 */
object CheckoutScreenBridges {
    object CheckoutScreens2 {
        /**
         * The checkout address screen ([CheckoutScreen]); a null [viewModel] is taken from Koin (the
         * screen's default).
         */
        @JvmStatic
        fun render(
            hostState: SnackbarHostState,
            viewModel: CheckoutAddressViewModel?,
            navController: NavHostController,
            onPhonePrefixTap: () -> Unit,
            navigateToBillingAddress: Function2<String, Boolean, Any?>,
            navigateToShippingModes: () -> Unit,
            onBackToCheckout: () -> Unit,
            composer: Composer,
            changed: Int,
        ) = composeInline(composer, changed) {
            val toBilling: (String, Boolean) -> Unit = { fields, isBilling -> navigateToBillingAddress.invoke(fields, isBilling) }
            if (viewModel != null) {
                CheckoutScreen(hostState, viewModel, navController, onPhonePrefixTap, toBilling, navigateToShippingModes, onBackToCheckout)
            } else {
                CheckoutScreen(
                    hostState = hostState,
                    navController = navController,
                    onPhonePrefixTap = onPhonePrefixTap,
                    navigateToBillingAddress = toBilling,
                    navigateToShippingModes = navigateToShippingModes,
                    onBackToCheckout = onBackToCheckout,
                )
            }
        }

        /** The address form's fields ([app.screens2.AddressFieldsForm]); the references come as KFunction. */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun AddressFieldsForm(
            state: CheckoutAddressViewState,
            getPhoneNumberPrefix: () -> String,
            getAutoFillType: KFunction<*>,
            getKeyboardType: KFunction<*>,
            isFieldEnabled: KFunction<*>,
            updateFieldValue: KFunction<*>,
            updateFieldError: KFunction<*>,
            onPhonePrefixTap: () -> Unit,
            getPhoneNumber: () -> String,
            showPhonePrefix: Boolean,
            portugeseFiscalCodeLabel: String,
            getBooleanFieldValue: (AddressField, Boolean?, CheckoutAddressViewState, Boolean) -> Boolean,
            getStringFieldValue: (AddressField, Boolean?, CheckoutAddressViewState, String) -> String,
            getFieldByType: (AddressField, Boolean?, CheckoutAddressViewState) -> SelleZaFieldUiModel?,
            composer: Composer,
            changed: Int,
            @Suppress("UNUSED_PARAMETER") defaults: Int,
        ) = composeInline(composer, changed) {
            addressFieldsForm(
                state,
                getPhoneNumberPrefix,
                getAutoFillType as KFunction1<AddressField, List<String>>,
                getKeyboardType as KFunction1<AddressField, KeyboardType>,
                isFieldEnabled as KFunction1<AddressField, Boolean>,
                updateFieldValue as KFunction2<AddressField, SelleZaFieldValue, Unit>,
                updateFieldError as KFunction2<AddressField, String, Unit>,
                onPhonePrefixTap,
                getPhoneNumber,
                showPhonePrefix,
                portugeseFiscalCodeLabel,
                getBooleanFieldValue,
                getStringFieldValue,
                getFieldByType,
            )
        }
    }

    /** app.ui10.FeedItemComposeKt: the shipping methods route ("shippingMethodsViewRoute"). */
    object FeedItemComposeKt {
        /** [app.ui10.CartScreen]; a null [viewModel] is taken from Koin (the screen's default). */
        @JvmStatic
        fun render(
            hostState: SnackbarHostState,
            viewModel: ShippingViewModel?,
            onBackToShoppingCart: () -> Unit,
            onBack: () -> Unit,
            composer: Composer,
            changed: Int,
        ) = composeInline(composer, changed) {
            if (viewModel != null) {
                cartScreen(hostState, viewModel, onBackToShoppingCart, onBack)
            } else {
                cartScreen(hostState = hostState, onBackToShoppingCart = onBackToShoppingCart, onBack = onBack)
            }
        }
    }

    /** app.ui11.ShoppingCartUi: the shopping cart route ("shoppingCartViewRoute"). */
    object ShoppingCartUi {
        /** [app.ui11.ShoppingCartUi.ShoppingCartRoute], already in this compiled form. */
        @JvmStatic
        fun render(
            hostState: SnackbarHostState,
            cartViewModel: CartViewModel?,
            paymentErrorState: PaymentErrorViewModel?,
            checkoutViewModel: CheckoutViewModel?,
            navigateToDeliveryAddressView: () -> Unit,
            navigateToPaymentMethodsListView: () -> Unit,
            navigateToPaymentView: Function3<*, *, *, *>,
            onBack: () -> Unit,
            navController: NavHostController,
            composer: Composer,
            changed: Int,
        ) = ShoppingCartScreens.ShoppingCartRoute(
            hostState, cartViewModel, paymentErrorState, checkoutViewModel, navigateToDeliveryAddressView,
            navigateToPaymentMethodsListView, navigateToPaymentView, onBack, navController, composer, changed,
        )
    }

    /** app.ui10.ComposeScreens2: the order confirmation route ("orderConfirmationViewRoute"). */
    object ComposeScreens2 {
        /** [app.ui10.OrderConfirmedScreen] of the encoded [orderConfirmation] and [paymentMethodType]. */
        @JvmStatic
        fun render(
            hostState: SnackbarHostState,
            orderConfirmation: String?,
            paymentMethodType: String?,
            onClose: () -> Unit,
            composer: Composer,
            changed: Int,
        ) = composeInline(composer, changed) {
            orderConfirmedScreen(hostState, orderConfirmation, paymentMethodType, onClose)
        }
    }

    /** app.screens2.AirDirectionComposables: the extended warranty route ("extendedWarrantyViewRoute"). */
    object AirDirectionComposables {
        /**
         * [app.screens2.AirDirectionRoute] of the appliance [applianceId]; a null [viewModel] is
         * taken from Koin (the screen's default).
         */
        @JvmStatic
        fun render(
            applianceId: String,
            onBack: () -> Unit,
            hostState: SnackbarHostState,
            viewModel: ExtendedWarrantyViewModel2?,
            composer: Composer,
            changed: Int,
        ) = composeInline(composer, changed) {
            if (viewModel != null) {
                airDirectionRoute(applianceId, onBack, hostState, viewModel)
            } else {
                airDirectionRoute(applianceId, onBack, hostState)
            }
        }
    }
}
