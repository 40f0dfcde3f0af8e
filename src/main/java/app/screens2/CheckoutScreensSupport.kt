@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.screens2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.actions2.ActionViewModel
import app.billing.CheckoutAddressViewModel
import app.billing.CheckoutAddressViewState
import app.boost2.BoostViewModel
import app.boost2.RunningBoostViewState
import app.address.AddressField
import app.address2.ProfileFormHelper
import app.delivery.fieldvalue.BillingCountry
import app.delivery.fieldvalue.BillingCountryValue
import app.api.Keys
import app.billing.ui.AddressFormContent as BillingAddressForm
import app.billing.ui.AddressTextFieldContent as BillingAddressButtons
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import app.ui5.InsetsProvider
import app.snackbar.SnackbarController
import app.snackbar.SnackbarMessage
import app.snackbar.SnackbarType
import app.uievent.NavigateTo
import app.uievent.ShowMessage
import app.uievent.UiEventViewModel
import components.AppButton
import inputtype.InputContentType
import topbar.BackHandlerState
import topbar.TopBarType
import app.ui5.FullPanel as Ui5FullPanel

/** The look of a button bar: its [icon] (a drawable id). */
class ButtonParams(val icon: Int? = null) {
    /** The look of a bar whose back button takes the [showBackButton] defaults. */
    constructor(showBackButton: ButtonBarDefaults) : this(showBackButton.icon)
}

/** The defaults of a button bar. */
object ButtonBarDefaults {
    /** The default icon: none. */
    val icon: Int? = null
}

/** What a button bar row shows: its [title] and the [buttonText] beside it. */
class ButtonBarContentParams(val title: String, val buttonText: String)

/** A bar holding a clickable row ([content]) in [params]' look. */
@Composable
fun ButtonBar(modifier: Modifier = Modifier, params: ButtonParams, content: @Composable () -> Unit) {
    Column(modifier = modifier.fillMaxWidth()) { content() }
}

/** A row with [params]' title and button text; a tap calls [onClick]. */
@Composable
fun ButtonBarContent(params: ButtonBarContentParams, onClick: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = params.title, style = MaterialTheme.typography.bodyMedium, modifier = Modifier.weight(1f))
        Text(text = params.buttonText, style = MaterialTheme.typography.bodyLarge)
    }
}

/**
 * A text field of the address form: [value] under [label]; [error] shows while [showError] is
 * set and the field is not valid; changes go to [onValueChange], focus changes to [onFocusChange].
 */
@Composable
fun Temperature(
    value: String,
    label: String,
    error: String?,
    isEnabled: Boolean,
    keyboardType: KeyboardType,
    autofillTypes: List<AutofillType>,
    showError: Boolean,
    analyticsTag: InputContentType,
    onValueChange: (String) -> Unit,
    onFocusChange: (Boolean) -> Unit,
    onFilledChange: (String) -> Unit,
) {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth().onFocusChanged { onFocusChange(it.isFocused) },
        enabled = isEnabled,
        label = { Text(label) },
        isError = showError && !error.isNullOrEmpty(),
        supportingText = if (showError && !error.isNullOrEmpty()) ({ Text(error) }) else null,
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
        singleLine = true,
    )
}

/** The checkout address screen's state. */
@Composable
fun observeState(viewModel: CheckoutAddressViewModel): State<CheckoutAddressViewState> {
    @Suppress("UNCHECKED_CAST")
    return viewModel.getUiState().collectAsState() as State<CheckoutAddressViewState>
}

/** The back action of a screen: [onBackPressed] runs on the back icon and on system back. */
fun BackHandlerState(onBackPressed: () -> Unit): BackHandlerState = BackHandlerState(onBackPressed, null)

/** The back action of a screen, as the boost screen builds it. */
fun createEntry(onBackPressed: () -> Unit): BackHandlerState = BackHandlerState(onBackPressed, null)

/** How the bottom bar keeps clear of the system navigation bar. */
enum class BottomBarInsets {
    Default,
}

/**
 * A full panel under [title] in a [topBarType] top bar with its back action ([navigationIcon]),
 * [snackbarHost], [bottomBarContent] and [content]; [isFullHeight] shows a progress indicator in
 * place of the content.
 */
@Composable
fun FullPanel(
    modifier: Modifier = Modifier,
    isSystemInNavBar: Boolean,
    isFullHeight: Boolean,
    topBarType: TopBarType,
    title: String?,
    navigationIcon: BackHandlerState,
    snackbarHost: @Composable () -> Unit,
    bottomBarInsets: BottomBarInsets,
    bottomBarContent: @Composable () -> Unit,
    content: @Composable () -> Unit,
) {
    Ui5FullPanel(
        modifier = modifier,
        isLoading = isFullHeight,
        topBarType = topBarType,
        title = title,
        backHandlerState = navigationIcon,
        snackbarHost = snackbarHost,
        bottomBar = bottomBarContent,
        content = content,
    )
}

/** The boost screen's panel: [title], its back action, [snackbarHost], [bottomBarContent] and [content]. */
@Composable
fun FullPanel(
    title: String?,
    navigationIcon: BackHandlerState,
    snackbarHost: @Composable () -> Unit,
    paddingValuesForTopBar: InsetsProvider,
    bottomBarContent: @Composable () -> Unit,
    content: @Composable () -> Unit,
) {
    Ui5FullPanel(
        title = title,
        backHandlerState = navigationIcon,
        snackbarHost = snackbarHost,
        insets = paddingValuesForTopBar,
        bottomBar = bottomBarContent,
        content = content,
    )
}

/** The view model's pending message. */
var UiEventViewModel.message: ShowMessage
    get() = messageState.value
    set(value) { messageState.value = value }

/** The view model's pending navigation. */
var UiEventViewModel.navigation: NavigateTo
    get() = navigationState.value
    set(value) { navigationState.value = value }

/** Shows [message] at the level of [type]. */
fun SnackbarController.showSnackbar(type: SnackbarType, message: String) = show(type, message)

/** The view models of the screens built on the app store. */
abstract class BaseAuthViewModel {
    companion object {
        /** Builds the boost screen's view model on the app store ([actionViewModel]). */
        class StoreViewModelFactory(private val actionViewModel: ActionViewModel?) : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                BoostViewModel(requireNotNull(actionViewModel) { "The boost screen needs the app store" }) as T
        }
    }
}

/**
 * The running boost screen's bottom bar: the button that stops the boost (ModeViewModel.stopBoostMode sends
 * the boost's toggling command), labelled as the tree's boost sheet labels it while a boost runs ("Remote_Stop").
 */
@Composable
fun BoostModeBottomBar(uiState: RunningBoostViewState, viewModel: BoostViewModel) {
    AppButton(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        text = ResourceStrings.getString2(Keys.keyOf("Remote_Stop")),
        isLoading = uiState.progress,
    ) { viewModel.stopBoostMode() }
}

/** The boost screen's body: the time the chosen boost runs. */
@Composable
fun BoostModeContent(labelResolver: LabelResolver, viewModel: BoostViewModel) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(text = viewModel.getDuration().toString(), style = MaterialTheme.typography.headlineMedium)
    }
}

/** A chain of selection rules combined by [kind] (2: all of them must hold). */
class SelectorChain(val kind: Int, val rules: Array<out (Any?) -> Any?>) {
    /** Whether [value] passes the chain. */
    fun test(value: Any?): Boolean = when (kind) {
        2 -> rules.all { it(value) == true }
        else -> rules.any { it(value) == true }
    }
}

/** Holds [value] in a state that follows it, for the compiled address bodies that read a state. */
@Composable
private fun rememberFollowingState(value: CheckoutAddressViewState): androidx.compose.runtime.MutableState<CheckoutAddressViewState> {
    val holder = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(value) }
    holder.value = value
    return holder
}

/** The address screen's bottom bar: the save button of the address form (the form's body, kind 1). */
@Suppress("UNCHECKED_CAST")
@Composable
fun AddressTextFieldContent(viewModel: CheckoutAddressViewModel, state: CheckoutAddressViewState) {
    val holder = rememberFollowingState(state)
    (BillingAddressButtons(viewModel, holder, 1) as Function2<androidx.compose.runtime.Composer, Int, Any?>)
        .invoke(androidx.compose.runtime.currentComposer, 0)
}

/** The address form: the fields of [valueState] through [fieldState]; [onClick] opens the billing country selector. */
@Suppress("UNCHECKED_CAST")
@Composable
fun AddressFormContent(
    viewModel: CheckoutAddressViewModel,
    fieldState: ProfileFormHelper,
    valueState: CheckoutAddressViewState,
    onClick: () -> Unit,
) {
    val holder = rememberFollowingState(valueState)
    (BillingAddressForm(viewModel, fieldState, onClick, holder) as Function2<androidx.compose.runtime.Composer, Int, Any?>)
        .invoke(androidx.compose.runtime.currentComposer, 0)
}

/**
 * Puts the billing country chosen on the selector screen ([billingCountry], handed back through
 * the back stack) into the address form's billing-country field.
 */
suspend fun LoadBillingCountry(
    billingCountry: State<BillingCountry?>?,
    viewModel: CheckoutAddressViewModel,
    hostState: androidx.compose.material3.SnackbarHostState,
    helper: ProfileFormHelper,
    state: CheckoutAddressViewState,
) {
    val country = billingCountry?.value ?: return
    helper.findField(AddressField.BillingCountry, true, state)?.let { field ->
        viewModel.updateFieldValue(field, BillingCountryValue(country))
    }
}

/** Calls [onStart] each time the screen's lifecycle starts. */
@Composable
fun ObserveLifecycle(onStart: () -> Unit) {
    ObserveLifecycle { _, event -> if (event == androidx.lifecycle.Lifecycle.Event.ON_START) onStart() }
}

/** Puts the [title] the checkout flow gives the address screen into its state (the subtitle is the flow's step text). */
fun ActionDispatchCoroutine(viewModel: CheckoutAddressViewModel, title: String?, subtitle: String?) {
    if (title != null) viewModel.updateState { it.copy(screenTitle = title) }
}

/**
 * The address screen's reaction to its view model's one-off events: a message is shown in
 * [hostState], any other event (the address was saved) opens the shipping modes.
 */
class FendeTorSectionsBuilder(
    val hostState: androidx.compose.material3.SnackbarHostState,
    val navigateToShippingModes: () -> Unit,
    val viewModel: CheckoutAddressViewModel,
) {
    suspend fun handle(event: Any?) {
        if (event is SnackbarMessage) {
            hostState.showSnackbar(event.text)
        } else if (event != null) {
            navigateToShippingModes()
        }
    }
}

/** Hands each one-off event of the address screen's [viewModel] to [handler]. */
@Suppress("UNCHECKED_CAST")
@Composable
fun observeEvents(viewModel: CheckoutAddressViewModel, handler: FendeTorSectionsBuilder) {
    androidx.compose.runtime.LaunchedEffect(viewModel) {
        (viewModel.sideEffects as kotlinx.coroutines.flow.Flow<Any?>).collect { handler.handle(it) }
    }
}

/** The country code of the phone number's prefix (the prefix's label). */
val app.billing.CheckoutAddressViewState.phoneCountryCode: String?
    get() = phoneCountryPrefixLabel.ifEmpty { null }

/** Whether the form shows the errors of its fields (once a field is reported invalid). */
val app.billing.CheckoutAddressViewState.showValidationErrors: Boolean
    get() = invalidFieldLabel.isNotEmpty()

/** Hands each one-off event of the shortcut editor's [viewModel] to [handler]. */
@Suppress("UNCHECKED_CAST")
@Composable
fun observeEvents(viewModel: shortcut2.ShortcutEditViewModel, handler: app.favorites.OnDismissAction) {
    androidx.compose.runtime.LaunchedEffect(viewModel) {
        (viewModel.sideEffects as kotlinx.coroutines.flow.Flow<Any?>).collect { handler.handle(it) }
    }
}
