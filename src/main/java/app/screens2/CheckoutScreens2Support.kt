package app.screens2

import app.address.AddressField
import app.delivery.fieldvalue.PhoneNumberValue
import app.session2.PhoneNumber
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.api.Keys
import checkout.StatefulViewModel
import components.TaskSettingRowType
import language.LanguageService
import scaffoldstyle.ScaffoldBackground
import selfclean.SelfCleanState
import selfcleanscreen.SelfCleanScreenType
import topbar.BackHandlerState
import topbar.TitleAlignment

/**
 * A screen scaffold under [screenTitle] (laid out as [titleAlignment]) with back
 * ([navigationAction]), a snackbar host, a bottom bar and its [content] on [background].
 */
@Composable
fun ScreenScaffold(
    modifier: Modifier = Modifier,
    scrollable: Boolean = false,
    isLoading: Boolean = false,
    titleAlignment: TitleAlignment,
    screenTitle: String,
    navigationAction: BackHandlerState,
    snackbarHost: @Composable () -> Unit = {},
    background: ScaffoldBackground,
    bottomBar: (@Composable () -> Unit)? = null,
    content: @Composable (PaddingValues) -> Unit,
) {
    scaffold.ScreenScaffold(
        modifier = modifier,
        isLoading = isLoading,
        scrollable = scrollable,
        title = screenTitle,
        navigationAction = navigationAction,
        snackbarHost = snackbarHost,
        bottomBar = bottomBar,
        content = content,
    )
}

/** How the self clean row is laid out on this screen: a switch (the remote screen opens a screen instead). */
fun SelfCleanScreenType.rowType(): TaskSettingRowType = TaskSettingRowType.Switch

fun SelfCleanState?.isOn(): Boolean = this == SelfCleanState.ON

/** What the delayed start button (an icon only) reads out. */
fun LanguageService.delayedStartDescription(): String = getString(Keys.keyOf("DelayedStart_Title"))

/** Hands each side effect of [viewModel] to [onEffect] while the screen shows. */
@Composable
fun CollectSideEffects(viewModel: StatefulViewModel<*>, onEffect: suspend (Any?) -> Unit) {
    val current = rememberUpdatedState(onEffect)
    LaunchedEffect(viewModel) {
        viewModel.sideEffects.collect { current.value(it) }
    }
}

/** Runs [block] each time the screen is resumed. */
@Composable
fun RepeatOnResume(block: suspend () -> Unit) {
    val owner = LocalLifecycleOwner.current
    val current = rememberUpdatedState(block)
    LaunchedEffect(owner) {
        owner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) { current.value() }
    }
}

/** The field's value, under the name the address form reads it by. */
val app.delivery.fieldvalue.SelleZaFieldUiModel.value: app.delivery.fieldvalue.SelleZaFieldValue?
    get() = fieldValue

/** The address form's bottom bar: the button that saves the address ([onContinueClick]). */
@Composable
fun CheckoutAddressBottomBar(viewState: app.billing.CheckoutAddressViewState, onContinueClick: () -> Unit) {
    components.AppButton(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        text = viewState.saveAddressButtonLabel,
        isLoading = viewState.isLoading,
        onClick = onContinueClick,
    )
}

/** What the address form does with its fields: it hands them to [viewModel]. */
class AddressFormActions(
    private val viewModel: app.billing.CheckoutAddressViewModel,
    private val state: app.billing.CheckoutAddressViewState,
) {
    private fun field(type: app.address.AddressField): app.delivery.fieldvalue.SelleZaFieldUiModel? =
        (state.deliveryFields + state.billingFields).firstOrNull { it.fieldType == type }

    fun autofillTypes(type: app.address.AddressField): List<String> = emptyList()

    fun keyboardType(type: app.address.AddressField): androidx.compose.ui.text.input.KeyboardType = when (type) {
        AddressField.Email -> androidx.compose.ui.text.input.KeyboardType.Email
        AddressField.PhoneNumber -> androidx.compose.ui.text.input.KeyboardType.Phone
        AddressField.PostalCode -> androidx.compose.ui.text.input.KeyboardType.Number
        else -> androidx.compose.ui.text.input.KeyboardType.Text
    }

    fun isEnabled(type: app.address.AddressField): Boolean = !state.isLoading

    fun updateValue(type: app.address.AddressField, value: app.delivery.fieldvalue.SelleZaFieldValue) {
        // The form hands the phone number as its prefix and digits in one text; the view model keeps them apart.
        val kept = if (type == AddressField.PhoneNumber && value is app.delivery.fieldvalue.StringValue) {
            PhoneNumberValue(PhoneNumber(value.value.removePrefix(phonePrefix()), phonePrefix()))
        } else value
        field(type)?.let { viewModel.updateFieldValue(it, kept) }
    }

    fun updateError(type: app.address.AddressField, error: String) {
        field(type)?.let {
            viewModel.updateFieldError(it, if (error.isEmpty()) null else appliance.config.ValidationResult(Keys.keyOf(error), true))
        }
    }

    /** The phone number's prefix, its country's dial code ("" when it has none). */
    fun phonePrefix(): String = phoneValue()?.prefix.orEmpty()

    /** The phone number without its prefix. */
    fun phoneNumber(): String = phoneValue()?.number.orEmpty()

    private fun phoneValue(): PhoneNumber? =
        (field(AddressField.PhoneNumber)?.fieldValue as? PhoneNumberValue)?.value

    fun booleanValue(type: app.address.AddressField, billing: Boolean?, state: app.billing.CheckoutAddressViewState, default: Boolean): Boolean =
        (field(type)?.fieldValue as? app.delivery.fieldvalue.SelleZaFieldValue.BooleanValue)?.value ?: default

    fun stringValue(type: app.address.AddressField, billing: Boolean?, state: app.billing.CheckoutAddressViewState, default: String): String =
        (field(type)?.fieldValue as? app.delivery.fieldvalue.StringValue)?.value ?: default

    fun fieldByType(type: app.address.AddressField, billing: Boolean?, state: app.billing.CheckoutAddressViewState): app.delivery.fieldvalue.SelleZaFieldUiModel? =
        field(type)
}

/** The address form under the bars ([innerPadding]): the delivery fields of [viewState]. */
@Composable
fun CheckoutAddressContent(
    innerPadding: PaddingValues,
    viewState: app.billing.CheckoutAddressViewState,
    viewModel: app.billing.CheckoutAddressViewModel,
    fieldHelper: checkouthelper.AddressFieldHelper,
    onPhonePrefixTap: () -> Unit,
) {
    val actions = AddressFormActions(viewModel, viewState)
    androidx.compose.foundation.layout.Box(modifier = Modifier.padding(innerPadding)) {
        AddressFieldsForm(
            state = viewState,
            getPhoneNumberPrefix = actions::phonePrefix,
            getAutoFillType = actions::autofillTypes,
            getKeyboardType = actions::keyboardType,
            isFieldEnabled = actions::isEnabled,
            updateFieldValue = actions::updateValue,
            updateFieldError = actions::updateError,
            onPhonePrefixTap = onPhonePrefixTap,
            getPhoneNumber = actions::phoneNumber,
            showPhonePrefix = true,
            portugeseFiscalCodeLabel = viewState.portugeseFiscalCodeLabel,
            getBooleanFieldValue = actions::booleanValue,
            getStringFieldValue = actions::stringValue,
            getFieldByType = actions::fieldByType,
        )
    }
}
