@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.account.content

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.text.input.KeyboardType
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.address.AddressField
import app.billing.CheckoutAddressViewState
import app.bottomsheet.ModalBottomSheetState
import app.connectivity2.LabelResolver
import app.delivery.fieldvalue.BillingCountry
import app.delivery.fieldvalue.SelleZaFieldUiModel
import app.filter.maintenance.FilterMaintenanceContent
import app.filter3.FilterResetStep
import app.filter3.HobFilterViewState
import app.payment.ui.CheckoutViewModel
import app.snackbar.SnackbarController
import cart.CartState
import filter.AppConfig
import hobfilter.FilterStatus
import payment.PaymentViewModel
import reflect.Declaration
import kotlin.reflect.KFunction1
import kotlin.reflect.KFunction2

// The screens that app.account.ContentLambda calls, in the forms it calls them
// (the classes of these names in app.screens2 and app.ui11 take other parameters).

/** The checkout's address form, as the content lambda hands it the form's functions. */
object CheckoutScreens {
    /**
     * The address fields of [state] ([app.screens2.AddressFormFields]); the five declarations are the
     * form's function references: the autofill types, keyboard type and enabled state of a field,
     * and the updates of a field's value and error.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    @Composable
    fun AddressFormFields(
        state: CheckoutAddressViewState,
        getAutoFillType: Declaration,
        getKeyboardType: Declaration,
        isFieldEnabled: Declaration,
        updateFieldValue: Declaration,
        updateFieldError: Declaration,
        navigatedToBillingCountrySelector: () -> Unit,
        getStringFieldValue: (AddressField, Boolean, CheckoutAddressViewState, String) -> String,
        getBillingCountryValue: (CheckoutAddressViewState) -> BillingCountry?,
    ) {
        app.screens2.AddressFormFields(
            state,
            getAutoFillType as KFunction1<AddressField, List<AutofillType>>,
            getKeyboardType as KFunction1<AddressField, KeyboardType>,
            isFieldEnabled as KFunction1<AddressField, Boolean>,
            updateFieldValue as KFunction2<SelleZaFieldUiModel, String, Unit>,
            updateFieldError as KFunction2<SelleZaFieldUiModel, Boolean, Unit>,
            navigatedToBillingCountrySelector,
            getStringFieldValue,
            getBillingCountryValue,
        )
    }
}

/** The hob filter's reset screen, as the content lambda hands it the filter's state. */
object ScreenRouter {
    /**
     * The filter maintenance screen of [state] for the filter [filterName] (its image, description
     * and actions: the cleaning guide and the reset, which [onReset] carries out from [sheetState]).
     * The filter kind is the one the filter commands fall back to (grease: [FilterStatus] carries
     * none).
     */
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    @JvmStatic
    @Composable
    fun HobFilterResetScreen(
        navController: NavController,
        filterName: String,
        step: FilterResetStep,
        snackbarController: SnackbarController,
        filterStatus: FilterStatus,
        state: HobFilterViewState,
        sheetState: ModalBottomSheetState,
        onReset: (Any?) -> Unit,
        labelResolver: LabelResolver,
    ) {
        val content = FilterMaintenanceContent(
            state, labelResolver, navController, filterName, AppConfig.GREASE, onReset, sheetState, 1,
        )
        (content as Function2<androidx.compose.runtime.Composer, Int, Any?>).invoke(currentComposer, 0)
    }
}

/** The shopping cart route, as the content lambda hands it the cart's state. */
object ShoppingCartUi {
    /**
     * The cart ([app.ui11.ShoppingCartUi.ShoppingCartRoute]): the cart's and payment's view models
     * are the ones the route resolves itself; [checkoutViewModel] is the checkout's.
     */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    @Composable
    fun ShoppingCartRoute(
        hostState: SnackbarHostState,
        cartState: CartState,
        checkoutViewModel: CheckoutViewModel,
        paymentViewModel: PaymentViewModel,
        navigateToDeliveryAddressView: () -> Unit,
        navigateToPaymentMethodsListView: () -> Unit,
        navigateToPaymentView: Function3<*, *, *, *>,
        onBack: () -> Unit,
        navController: NavHostController,
    ) {
        app.ui11.ShoppingCartUi.ShoppingCartRoute(
            hostState, null, null, checkoutViewModel, navigateToDeliveryAddressView,
            navigateToPaymentMethodsListView, navigateToPaymentView, onBack, navController, currentComposer, 0,
        )
    }
}
