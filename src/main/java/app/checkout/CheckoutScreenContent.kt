/*
 * Composable that renders the checkout area for one payment method. For a non-null method that
 * passes the state check, it marks the payment state Started and builds a checkout configuration
 * from the shared client key and environment. It then gets a card or PayPal component from the
 * activity's ViewModelStore and wires the component's flows to a ComponentEventHandler using the
 * view model's callback. The component is stored on the view model. A null method, a missing
 * configuration or activity, or a missing PayPal reference shows a warning snackbar instead;
 * otherwise the confirmation dialog button is rendered last.
 */
package app.checkout

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.fillMaxSize
import androidx.lifecycle.viewModelScope
import app.account.FlagSetterAction
import app.checkout.components.SubmitButton
import app.checkout.paymentview.PaymentComponentView
import app.task2.ProcessState
import app.checkout.viewmodel.CheckoutViewModel
import app.checkout.viewmodel.PayPalSessionLambda
import app.payment.ui.PaymentMethodViewState
import app.payment.ui.SharedPaymentsState
import app.core.coroutines.launchInViewModel
import app.checkout.model.PaymentMethodType
import kotlinx.coroutines.CoroutineScope as ActionHandler
import app.animation.LogLevel
import app.animation.showSnackbar
import com.adyen.checkout.components.core.PaymentMethod
import com.adyen.checkout.card.CardComponent
import com.adyen.checkout.card.CardComponentCreator
import com.adyen.checkout.components.core.internal.ComponentEventHandler
import com.adyen.checkout.components.core.internal.ComponentLifecycleObserver
import com.adyen.checkout.components.core.internal.ComponentViewModelFactory
import com.adyen.checkout.components.core.internal.EventTagger
import com.adyen.checkout.components.core.internal.LifecycleCallback
import com.adyen.checkout.core.exception.CheckoutException
import com.adyen.checkout.paypal.PayPalComponent
import com.adyen.checkout.paypal.PayPalComponentCreator
import kotlinx.coroutines.flow.update

@Composable
public fun CheckoutScreenContent(
    paymentMethod: PaymentMethod?,
    actionHandler: ActionHandler,
    snackbarHostState: androidx.compose.material3.SnackbarHostState,
    paymentMethodType: PaymentMethodType,
    checkoutViewModel: CheckoutViewModel,
    componentActivity: ComponentActivity?,
    currencyCode: String,
    amount: Double,
    payPalReference: String?,
    isDialogVisible: MutableState<Boolean>,
    onClicked: () -> Unit,
    viewState: MutableState<PaymentMethodViewState>,
    sharedState: MutableState<SharedPaymentsState>
) {
    // A null method only shows the warning from the view state's errorMessage; no component and no
    // dialog button are rendered.
    if (paymentMethod == null) {
        actionHandler.showSnackbar(snackbarHostState, LogLevel.WARNING, viewState.value.errorMessage)
    } else {
        // Precedence makes this (!isProcessing && Idle) || Started: isProcessing=true with Started
        // enters, isProcessing=true with Idle skips, and isProcessing=false with Idle enters.
        if (!viewState.value.isProcessing && viewState.value.processState == ProcessState.Idle ||
            viewState.value.processState == ProcessState.Started
        ) {
            // Any type other than Card or PayPal builds no component and falls through to the
            // dialog button.
            if (paymentMethodType == PaymentMethodType.Card) {
                val clientKey = sharedState.value.clientKey
                val environment = sharedState.value.environment
                // The update lambda ignores its argument and replaces paymentState with uiState's
                // current value cast to PaymentMethodViewState, which throws ClassCastException if
                // it is another type. Because the result is Started with isProcessing=false, later
                // recompositions still pass the check above and run this block again.
                checkoutViewModel.paymentState.update {
                    (checkoutViewModel.uiState().value as PaymentMethodViewState)
                        .copy(isProcessing = false, processState = ProcessState.Started)
                }
                // A null configuration, like a null activity, leads to a null component and the
                // warning snackbar below.
                val checkoutConfiguration =
                    checkoutViewModel.buildCheckoutConfiguration(clientKey, environment, currencyCode, amount)
                val cardComponent: CardComponent?
                if (checkoutConfiguration != null && componentActivity != null) {
                    // Creates the card component as a ViewModel of the activity and wires its observers.
                    val provider = CardComponent.PROVIDER
                    val callback = checkoutViewModel.cardCallback
                    val application = componentActivity.application
                    // An unsupported type throws CheckoutException out of composition rather than
                    // showing the snackbar.
                    if (paymentMethod.type !in CardComponent.PAYMENT_METHOD_TYPES) {
                        throw CheckoutException("Unsupported payment method " + paymentMethod.type)
                    }
                    val factory = ComponentViewModelFactory(
                        componentActivity,
                        CardComponentCreator(checkoutConfiguration, provider, application, paymentMethod)
                    )
                    val viewModelStore = componentActivity.viewModelStore
                    val defaultViewModelCreationExtras = componentActivity.defaultViewModelCreationExtras
                    val viewModelProvider = androidx.lifecycle.ViewModelProvider(viewModelStore, factory, defaultViewModelCreationExtras)
                    val key = checkoutViewModel.componentKey
                    // Without a stored componentKey, the key uses the same default-key format as
                    // ViewModelProvider's keyless get. The same store therefore yields the same
                    // instance on later recompositions instead of creating a new component each
                    // time.
                    val viewModel = if (key == null) {
                        val modelClass = CardComponent::class
                        // qualifiedName is null only for local or anonymous classes, so a named
                        // class such as CardComponent never reaches the throw.
                        val qualifiedName = modelClass.qualifiedName
                            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                        viewModelProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName, modelClass)
                    } else {
                        viewModelProvider.get(key, CardComponent::class)
                    }
                    cardComponent = viewModel as CardComponent
                    val eventHandler = ComponentEventHandler(cardComponent, callback)
                    val componentScope = cardComponent.viewModelScope
                    val delegate = cardComponent.delegate
                    val stateHolder = delegate.stateHolder
                    val stateFlow = delegate.componentStateFlow
                    val submitFlow = delegate.submitFlow
                    val observerRepository = stateHolder.observerRepository
                    // Observers are cleared before being re-added because this block runs again on
                    // each recomposition that passes the state check.
                    observerRepository.removeObservers()
                    // The state, optional UI-event and submit flows are each observed with the
                    // activity as lifecycle owner in the component's viewModelScope. Each one goes
                    // through its own EventTagger around the same event handler.
                    observerRepository.addObserver(stateFlow, componentActivity, componentScope, EventTagger(eventHandler, 1))
                    val extraFlow = delegate.uiEventFlow
                    if (extraFlow != null) {
                        observerRepository.addObserver(extraFlow, componentActivity, componentScope, EventTagger(eventHandler, 2))
                    }
                    observerRepository.addObserver(submitFlow, componentActivity, componentScope, EventTagger(eventHandler, 3))
                    val genericScope = cardComponent.viewModelScope
                    val genericHandler = EventTagger(eventHandler, 0)
                    val genericDelegate = cardComponent.genericActionDelegate
                    // The generic action delegate's details, exception and permission flows share
                    // one handler built around the same event handler as the delegate flows.
                    genericDelegate.observerRepository.addObservers(
                        genericDelegate.detailsFlow,
                        genericDelegate.exceptionFlow,
                        genericDelegate.permissionFlow,
                        componentActivity,
                        genericScope,
                        genericHandler
                    )
                    // The callback wraps the generic action delegate so the lifecycle observer
                    // below can reach it.
                    val lifecycleCallback = LifecycleCallback(genericDelegate)
                    // Ties the component's delegate to the activity lifecycle through the added
                    // observer.
                    // Added once per activity and delegate; it stays until the activity is destroyed.
                    remember(componentActivity, genericDelegate) {
                        componentActivity.lifecycle.addObserver(ComponentLifecycleObserver(lifecycleCallback))
                    }
                } else {
                    cardComponent = null
                }
                // The component, or null, is stored before the null check, so a failed build also
                // clears any component the view model held before.
                checkoutViewModel.cardComponent = cardComponent
                if (cardComponent == null) {
                    actionHandler.showSnackbar(snackbarHostState, LogLevel.WARNING, viewState.value.errorMessage)
                    // Returning here also skips the dialog button at the end of the function.
                    return
                }
                // The component view takes all the space it is given.
                PaymentComponentView(cardComponent, androidx.compose.ui.Modifier.fillMaxSize())
            } else if (paymentMethodType == PaymentMethodType.PayPal) {
                val clientKey = sharedState.value.clientKey
                val environment = sharedState.value.environment
                checkoutViewModel.paymentState.update {
                    (checkoutViewModel.uiState().value as PaymentMethodViewState)
                        .copy(isProcessing = false, processState = ProcessState.Started)
                }
                val checkoutConfiguration =
                    checkoutViewModel.buildCheckoutConfiguration(clientKey, environment, currencyCode, amount)
                val payPalComponent: PayPalComponent?
                if (checkoutConfiguration != null && componentActivity != null) {
                    // Creates the PayPal component as a ViewModel of the activity and wires its observers.
                    val provider = PayPalComponent.PROVIDER
                    val key = checkoutViewModel.componentKey
                    val callback = checkoutViewModel.payPalCallback
                    val application = componentActivity.application
                    // Unlike the card creator, this creator receives no payment method, and no
                    // type check is made before building it.
                    val factory = ComponentViewModelFactory(componentActivity, PayPalComponentCreator(provider, checkoutConfiguration, application))
                    val viewModelStore = componentActivity.viewModelStore
                    val defaultViewModelCreationExtras = componentActivity.defaultViewModelCreationExtras
                    val viewModelProvider = androidx.lifecycle.ViewModelProvider(viewModelStore, factory, defaultViewModelCreationExtras)
                    val viewModel = if (key == null) {
                        val modelClass = PayPalComponent::class
                        val qualifiedName = modelClass.qualifiedName
                            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                        viewModelProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName, modelClass)
                    } else {
                        viewModelProvider.get(key, PayPalComponent::class)
                    }
                    payPalComponent = viewModel as PayPalComponent
                    val eventHandler = ComponentEventHandler(payPalComponent, callback)
                    val componentScope = payPalComponent.viewModelScope
                    val delegate = payPalComponent.delegate
                    val observerRepository = delegate.observerRepository
                    val submitFlow = delegate.submitFlow
                    // State and submit flows go straight to the event handler with no EventTagger;
                    // the third flow is passed as null. No removeObservers call precedes this,
                    // unlike the card branch.
                    observerRepository.addObservers(delegate.componentStateFlow, submitFlow, null, componentActivity, componentScope, eventHandler)
                } else {
                    payPalComponent = null
                }
                // As in the card branch, the view model's PayPal component is replaced even when
                // the build failed.
                checkoutViewModel.payPalComponent = payPalComponent
                if (payPalComponent == null) {
                    actionHandler.showSnackbar(snackbarHostState, LogLevel.WARNING, viewState.value.errorMessage)
                    return
                }
                val reference = payPalReference
                // The component is already built and stored at this point; a missing reference
                // only stops the session launch and the dialog button.
                if (reference == null) {
                    actionHandler.showSnackbar(snackbarHostState, LogLevel.WARNING, viewState.value.errorMessage)
                    return
                }
                // Starts the PayPal session in the view model's scope with the currency and
                // reference checked above.
                launchInViewModel(
                    checkoutViewModel,
                    PayPalSessionLambda(checkoutViewModel, currencyCode, reference, null)
                )
            }
        }
        // Reached for every non-null method unless a branch above returned early; the dialog
        // fields come from the current view state.
        val isVisible = isDialogVisible.value
        val dialogTitle = viewState.value.dialogTitle
        val dialogMessage = viewState.value.dialogMessage
        val dialogConfirmText = viewState.value.dialogConfirmText
        // Keyed on the flag and callback, so the same action instances survive recomposition until
        // either changes; the two actions differ only in the integer passed in.
        val onConfirm = remember(isDialogVisible, onClicked) { FlagSetterAction(onClicked, isDialogVisible, 2) }
        val onDismiss = remember(isDialogVisible, onClicked) { FlagSetterAction(onClicked, isDialogVisible, 3) }
        SubmitButton(
            isVisible,
            dialogTitle,
            dialogMessage,
            dialogConfirmText,
            onConfirm,
            onDismiss
        )
    }
}
