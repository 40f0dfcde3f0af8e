/*
 * Builds Compose screens for a checkout address form, for oven cavity start and stop controls, and
 * for self-clean rows and a self-clean sheet. The address form draws one widget per entry of the
 * view state's delivery fields. It reports every edit and validation error through the callbacks
 * it is given, keyed by field type, so the caller owns all field values. CheckoutScreen connects
 * CheckoutAddressViewModel to a scaffold: it passes a phone prefix chosen elsewhere to the view
 * model, forwards the view model's side effects, hands loadFields to RepeatOnResume and places the
 * content and bottom bar. The cavity and self-clean composables get their texts and view models
 * from Koin and turn a state value into labels, click actions and rows.
 */
package app.screens2

import app.api.Keys
import app.delivery.fieldvalue.BooleanValue
import app.delivery.fieldvalue.SelleZaFieldUiModel
import app.delivery.fieldvalue.SelleZaFieldValue
import app.delivery.fieldvalue.StringValue
import app.address.AddressField
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import app.ui10.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.KeyboardType
import androidx.navigation.NavHostController
import app.button.ButtonStyle
import cards.CardStyle
import cards.AppCard as ContentCard
import cards.DefaultCardBackground
import appliance.oven.CavityPosition
import cavitycontrols.CavityControlsViewState
import cavitycontrols.CavityState
import app.appliance21.StartStopButtonState
import cavitytexts.CavityButtonTexts
import app.billing.CheckoutAddressViewModel
import app.billing.CheckoutAddressViewState
import checkouthelper.AddressFieldHelper
import app.screens2.observeState
import components.AddressTextField
import components.CheckboxRow
import components.PhonePrefixTextField
import components.TaskSettingRow
import inputtype.InputContentType
import kotlin.reflect.KFunction1
import kotlin.reflect.KFunction2
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import language.LanguageService
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import scaffold.ScreenScaffold
import scaffoldstyle.ScaffoldBackground
import selfclean.SelfCleanState
import selfcleanscreen.SelfCleanScreenType
import selfcleantext.SelfCleanTextProvider
import selfcleanvm.SelfCleanViewModel
import sheet.SheetSize
import sheet.sheetHeight
import switches.SwitchState
import theme.AppTheme
import topbar.BackHandlerState as NavigationAction
import topbar.TitleAlignment
import app.i18n.translationKey
import widgets.ActionButton
import widgets.NavigationRow

// Address form fields (text, email, phone, fiscal code, billing address checkbox)
@Composable
fun AddressFieldsForm(
    state: CheckoutAddressViewState,
    getPhoneNumberPrefix: () -> String,
    getAutoFillType: KFunction1<AddressField, List<String>>,
    getKeyboardType: KFunction1<AddressField, KeyboardType>,
    isFieldEnabled: KFunction1<AddressField, Boolean>,
    updateFieldValue: KFunction2<AddressField, SelleZaFieldValue, Unit>,
    updateFieldError: KFunction2<AddressField, String, Unit>,
    onPhonePrefixTap: () -> Unit,
    getPhoneNumber: () -> String,
    showPhonePrefix: Boolean,
    portugeseFiscalCodeLabel: String,
    // Helper functions
    getBooleanFieldValue: (AddressField, Boolean?, CheckoutAddressViewState, Boolean) -> Boolean,
    getStringFieldValue: (AddressField, Boolean?, CheckoutAddressViewState, String) -> String,
    getFieldByType: (AddressField, Boolean?, CheckoutAddressViewState) -> SelleZaFieldUiModel?,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        val fields = state.deliveryFields
        // Entries are drawn in the order of deliveryFields. Each branch below picks a widget by
        // field type, and every widget writes edits through updateFieldValue and errors through
        // updateFieldError under that same type.
        fields.forEachIndexed { index, fieldModel ->
            when (fieldModel.fieldType) {
                // Toggling the billing checkbox stores a BooleanValue under this field type. The
                // checkbox state is read back through getBooleanFieldValue on the next
                // composition.
                AddressField.UseAsBillingAddress -> {
                    ContentCard(style = CardStyle(DefaultCardBackground)) {
                        CheckboxRow(
                            label = fieldModel.label,
                            checked = getBooleanFieldValue(fieldModel.fieldType, false, state, false),
                            onCheckedChange = { checked ->
                                updateFieldValue(fieldModel.fieldType, BooleanValue(checked))
                            },
                        )
                    }
                }
                // The shown number and the prefix come from separate getters, but every change
                // stores them joined as one StringValue. For example, with prefix "+351" and typed
                // text "912", the field receives "+351912".
                AddressField.PhoneNumber -> {
                    val phoneNumberPrefix = getPhoneNumberPrefix()
                    val phoneNumber = getPhoneNumber()
                    // With the prefix shown, PhonePrefixTextField receives the country code, the
                    // prefix, the number and onPhonePrefixTap. Otherwise a plain single-line input
                    // is used, which still prepends the prefix both on change and when focus is
                    // lost.
                    if (showPhonePrefix) {
                        PhonePrefixTextField(
                            state.phoneCountryCode,
                            fieldModel.label,
                            phoneNumberPrefix,
                            phoneNumber,
                            onPhonePrefixTap,
                            { newValue ->
                                updateFieldValue(fieldModel.fieldType, StringValue(phoneNumberPrefix + newValue))
                            },
                            null,
                        )
                    } else {
                        val isEnabled = isFieldEnabled(fieldModel.fieldType)
                        val contentType = contentTypeFor(fieldModel.fieldType)
                        val autofillTypes = getAutoFillType(fieldModel.fieldType)
                        val keyboardType = getKeyboardType(fieldModel.fieldType)
                        AddressTextField(
                            value = phoneNumber,
                            label = fieldModel.label,
                            autofillTypes = autofillTypes,
                            onValueChange = { newValue ->
                                updateFieldValue(fieldModel.fieldType, StringValue(phoneNumberPrefix + newValue))
                            },
                            showError = state.showValidationErrors,
                            enabled = isEnabled,
                            keyboardType = keyboardType,
                            singleLine = true,
                            contentType = contentType,
                            onErrorChange = { error -> updateFieldError(fieldModel.fieldType, error) },
                            onFocusLost = { newValue ->
                                updateFieldValue(fieldModel.fieldType, StringValue(phoneNumberPrefix + newValue))
                            },
                        )
                    }
                }
                AddressField.IsPortugeseTaxPayer -> {
                    // isTaxPayer drives both the checkbox and whether the fiscal code input is
                    // drawn inside the same card.
                    val isTaxPayer = getBooleanFieldValue(fieldModel.fieldType, false, state, true)
                    // The fiscal code is edited inside this card; without it the card is skipped
                    val fiscalCodeFieldModel =
                        getFieldByType(AddressField.FiscalCode, false, state) ?: return@forEachIndexed
                    // The fiscal code is read straight from its field model; a value that is not a
                    // StringValue shows as empty text. Because the early return above leaves the
                    // forEachIndexed lambda, it also skips the spacer for this entry, so a missing
                    // FiscalCode hides the whole card.
                    val fiscalCode = (fiscalCodeFieldModel.value as? StringValue)?.value ?: ""
                    ContentCard(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
                        CheckboxRow(
                            label = fieldModel.label,
                            checked = isTaxPayer,
                            onCheckedChange = { checked ->
                                updateFieldValue(fieldModel.fieldType, BooleanValue(checked))
                            },
                        )
                        if (isTaxPayer) {
                            // The nested input uses portugeseFiscalCodeLabel instead of the
                            // FiscalCode field's own label. It passes no enabled, singleLine,
                            // contentType or onFocusLost, so those follow AddressTextField's
                            // defaults. Edits and errors are still recorded under the FiscalCode
                            // type.
                            AddressTextField(
                                value = fiscalCode,
                                label = portugeseFiscalCodeLabel,
                                autofillTypes = getAutoFillType(fiscalCodeFieldModel.fieldType),
                                onValueChange = { newValue ->
                                    updateFieldValue(fiscalCodeFieldModel.fieldType, StringValue(newValue))
                                },
                                showError = state.showValidationErrors,
                                keyboardType = getKeyboardType(fiscalCodeFieldModel.fieldType),
                                onErrorChange = { error ->
                                    updateFieldError(fiscalCodeFieldModel.fieldType, error)
                                },
                            )
                        }
                    }
                }
                AddressField.FiscalCode -> {
                    // Shown inside the tax payer card when that field is part of the form
                    if (fields.any { it.fieldType == AddressField.IsPortugeseTaxPayer }) return@forEachIndexed
                    // This branch is reached only when the list has no tax payer entry. The fiscal
                    // code is then an ordinary single-line input with its own label, and typing
                    // and losing focus both write the same StringValue.
                    val value = getStringFieldValue(fieldModel.fieldType, false, state, "")
                    val isEnabled = isFieldEnabled(fieldModel.fieldType)
                    val contentType = contentTypeFor(fieldModel.fieldType)
                    val autofillTypes = getAutoFillType(fieldModel.fieldType)
                    val keyboardType = getKeyboardType(fieldModel.fieldType)
                    AddressTextField(
                        value = value,
                        label = fieldModel.label,
                        autofillTypes = autofillTypes,
                        onValueChange = { newValue ->
                            updateFieldValue(fieldModel.fieldType, StringValue(newValue))
                        },
                        showError = state.showValidationErrors,
                        enabled = isEnabled,
                        keyboardType = keyboardType,
                        singleLine = true,
                        contentType = contentType,
                        onErrorChange = { error -> updateFieldError(fieldModel.fieldType, error) },
                        onFocusLost = { newValue ->
                            updateFieldValue(fieldModel.fieldType, StringValue(newValue))
                        },
                    )
                }
                else -> {
                    // Every remaining field type, such as Email, the name fields, address lines,
                    // PostalCode, VatNumber and BillingCountry, becomes a single-line input. Its
                    // enabled state, autofill types, keyboard and content type all come from its
                    // field type.
                    val value = getStringFieldValue(fieldModel.fieldType, false, state, "")
                    val isEnabled = isFieldEnabled(fieldModel.fieldType)
                    val contentType = contentTypeFor(fieldModel.fieldType)
                    val autofillTypes = getAutoFillType(fieldModel.fieldType)
                    val keyboardType = getKeyboardType(fieldModel.fieldType)
                    AddressTextField(
                        value = value,
                        label = fieldModel.label,
                        autofillTypes = autofillTypes,
                        onValueChange = { newValue ->
                            updateFieldValue(fieldModel.fieldType, StringValue(newValue))
                        },
                        showError = state.showValidationErrors,
                        enabled = isEnabled,
                        keyboardType = keyboardType,
                        singleLine = true,
                        contentType = contentType,
                        onErrorChange = { error -> updateFieldError(fieldModel.fieldType, error) },
                        onFocusLost = { newValue ->
                            updateFieldValue(fieldModel.fieldType, StringValue(newValue))
                        },
                    )
                }
            }
            // Spacing between fields, none after the last one
            if (index < fields.lastIndex) {
                Spacer(Modifier.height(AppTheme.dimensions.spacingLarge))
            }
        }
    }
}

/**
 * Hosts the checkout address step. The view model comes from Koin unless a caller passes one. The
 * AddressFieldHelper is fetched from Koin's global context on each recomposition and passed both
 * to the prefix handling and to the content.
 */
@Composable
fun CheckoutScreen(
    hostState: SnackbarHostState,
    viewModel: CheckoutAddressViewModel = koinViewModel(),
    navController: NavHostController,
    onPhonePrefixTap: () -> Unit,
    navigateToBillingAddress: (String, Boolean) -> Unit,
    navigateToShippingModes: () -> Unit,
    onBackToCheckout: () -> Unit
) {
    val fieldHelper = GlobalContext.get().get<AddressFieldHelper>()
    val viewState by observeState(viewModel)
    // A chosen prefix is read from the current back stack entry's SavedStateHandle under the key
    // "iapCheckoutAddressPhonePrefixSelected". With no current entry, selectedPhonePrefix is null
    // and no prefix is ever applied.
    val phonePrefixLiveData = navController.currentBackStackEntry
        ?.savedStateHandle
        ?.getLiveData<String>("iapCheckoutAddressPhonePrefixSelected")
    val selectedPhonePrefix = phonePrefixLiveData?.observeAsState()

    // The effect restarts whenever the observed selected value changes, so each new prefix
    // chosen on the picker screen is passed on once.
    LaunchedEffect(selectedPhonePrefix?.value) {
        // Null means no prefix has been chosen yet. Because the effect is keyed on the value,
        // choosing the same prefix twice in a row does not run it again. The viewState passed on
        // is the one captured when this run of the effect started.
        val prefix = selectedPhonePrefix?.value ?: return@LaunchedEffect
        viewModel.onPhonePrefixSelected(prefix, fieldHelper, viewState)
    }
    // Each effect the view model emits is passed back to its handleEffect, together with the
    // snackbar host and both navigation callbacks.
    CollectSideEffects(viewModel) { effect ->
        viewModel.handleEffect(effect, hostState, navigateToShippingModes, navigateToBillingAddress)
    }
    RepeatOnResume { viewModel.loadFields() }

    // imePadding keeps the scrollable content above the on-screen keyboard. The back action calls
    // onBackToCheckout rather than navController, and the bottom bar's continue click goes to
    // viewModel.onContinueClick.
    ScreenScaffold(
        modifier = Modifier.imePadding(),
        scrollable = true,
        isLoading = viewState.isLoading,
        titleAlignment = TitleAlignment.INLINE,
        screenTitle = viewState.screenTitle,
        navigationAction = NavigationAction(onClick = onBackToCheckout),
        snackbarHost = { SnackbarHost(hostState) },
        background = ScaffoldBackground,
        bottomBar = { CheckoutAddressBottomBar(viewState, onContinueClick = viewModel::onContinueClick) },
        content = { innerPadding ->
            CheckoutAddressContent(innerPadding, viewState, viewModel, fieldHelper, onPhonePrefixTap)
        },
    )
}

/**
 * Delegates to kotlinx.serialization's builtin ListSerializer, returning a List<T> serializer that
 * handles each element with elementSerializer. The call is fully qualified because this function
 * has the same name, so an unqualified call would resolve to itself.
 */
fun <T> ListSerializer(elementSerializer: KSerializer<T>): KSerializer<List<T>> =
    kotlinx.serialization.builtins.ListSerializer(elementSerializer)

/**
 * Draws the main start or stop button for one cavity, plus an icon-only delayed start button when
 * the cavity state allows it. A position missing from viewState.cavityStates falls back to a
 * default CavityState. The button text comes from a CavityButtonTexts resolved from Koin with that
 * state as its parameter.
 */
@Composable
fun CavityPositionCard(
    languageService: LanguageService,
    cavityPosition: CavityPosition,
    viewState: CavityControlsViewState,
    isEnabled: Boolean,
    onStartClick: () -> Unit,
    onStopClick: () -> Unit,
    onDelayedStartClick: () -> Unit
) {
    val cavityState = viewState.cavityStates[cavityPosition]
        ?: CavityState()

    val models = koinInject<CavityButtonTexts>(parameters = { parametersOf(cavityState) })

    // START maps to onStartClick, STOP to onStopClick, and HIDDEN to no action. The when has no
    // else branch, so a new StartStopButtonState value needs a branch here.
    val primaryAction: (() -> Unit)? =
        when (cavityState.startStopButtonState) {
            StartStopButtonState.START -> onStartClick
            StartStopButtonState.STOP -> onStopClick
            StartStopButtonState.HIDDEN -> null
        }
    // A click handler is attached only when an action exists and isEnabled is false. While
    // isEnabled is true, the main button shows progress and its onClick is an empty lambda, just
    // as it is for HIDDEN. In both cases the button itself is still drawn.
    val onPrimaryClick = if (primaryAction != null && !isEnabled) primaryAction else null

    // Both branches draw the same main button. This branch centres it in a row next to the delayed
    // start button, which is gated only by isButtonDisabled and not by isEnabled.
    if (cavityState.isDelayedStartButtonVisible) {
        Box(modifier = Modifier.fillMaxWidth()) {
            Row(modifier = Modifier.align(Alignment.Center)) {
                ActionButton(
                    modifier = Modifier.padding(end = AppTheme.dimensions.spacingMedium),
                    text = models.title,
                    style = ButtonStyle.EMPHASIS,
                    showProgress = isEnabled,
                    enabled = !cavityState.isButtonDisabled,
                    onClick = onPrimaryClick ?: {},
                )
                // The semantics content description gives this icon-only button a spoken label
                // from languageService.
                ActionButton(
                    modifier = Modifier
                        .padding(end = AppTheme.dimensions.spacingMedium)
                        .semantics { contentDescription = languageService.delayedStartDescription() },
                    icon = 2131165874,
                    style = ButtonStyle.SUBTLE,
                    enabled = !cavityState.isButtonDisabled,
                    onClick = onDelayedStartClick,
                )
            }
        }
    } else {
        ActionButton(
            text = models.title,
            style = ButtonStyle.EMPHASIS,
            showProgress = isEnabled,
            enabled = !cavityState.isButtonDisabled,
            onClick = onPrimaryClick ?: {},
        )
    }
}

/**
 * Shows the self-clean title and a status text derived from selfClean, in one of two row forms
 * chosen by screenType. Remote gives a navigation row that calls onNavBack when tapped. Task gives
 * a setting row whose switch reflects selfClean.isOn(), is enabled by isEnabled and reports
 * toggles through onSelfCleanChange. That callback does nothing by default, so Remote callers can
 * leave it out.
 */
@Composable
fun SelfCleanSection(
    modifier: Modifier,
    screenType: SelfCleanScreenType,
    isEnabled: Boolean,
    selfClean: SelfCleanState,
    onNavBack: () -> Unit,
    onSelfCleanChange: (Boolean) -> Unit = {},
) {
    val languageService = koinInject<LanguageService>()
    val title = languageService.getString(translationKey("SelfClean_Title"))
    val selfCleanTexts = koinInject<SelfCleanTextProvider>()
    val status = selfCleanTexts.statusText(selfClean)

    when (screenType) {
        SelfCleanScreenType.Remote -> {
            NavigationRow(
                modifier = modifier.fillMaxWidth(),
                icon = 2131165776,
                value = status,
                title = title,
                enabled = isEnabled,
                onClick = onNavBack,
            )
        }
        SelfCleanScreenType.Task -> {
            TaskSettingRow(
                modifier.fillMaxWidth(),
                title,
                status,
                screenType.rowType(),
                SwitchState(selfClean.isOn(), isEnabled, onSelfCleanChange),
            )
        }
    }
}

// Self Clean Screen
@Composable
fun SelfCleanScreen(
    applianceId: String,
    selfClean: SelfCleanState,
    onNavBack: () -> Unit,
    setSheetState: (SheetSize) -> Unit
) {
    // The scaffold is sized to half a sheet. The bottom button becomes a cancel button only when
    // selfClean equals SelfCleanState.ON, and setSheetState is passed on as that button's onClick.
    val languageService = koinInject<LanguageService>()
    ScreenScaffold(
        modifier = Modifier.height(SheetSize.HALF.sheetHeight()),
        titleAlignment = TitleAlignment.CENTRED,
        screenTitle = languageService.getString(Keys.keyOf("SelfClean_Title")),
        navigationAction = NavigationAction(onClick = onNavBack),
        background = ScaffoldBackground,
        bottomBar = {
            StartCancelButton(
                applianceId = applianceId,
                cancel = selfClean == SelfCleanState.ON,
                onClick = setSheetState,
            )
        },
        content = { paddingValues ->
            Text(
                modifier = Modifier.padding(paddingValues),
                text = languageService.getString(translationKey("SelfClean_Message")),
            )
        },
    )
}

/**
 * Draws the single button that starts or cancels self-clean. Its label is chosen by cancel. A
 * click hands applianceId, cancel and the sheet-size callback to onStartCancelClick of a
 * SelfCleanViewModel obtained from Koin inside this composable.
 */
@Composable
fun StartCancelButton(
    applianceId: String,
    cancel: Boolean,
    onClick: (SheetSize) -> Unit,
) {
    val viewModel: SelfCleanViewModel = koinViewModel()
    val languageService = koinInject<LanguageService>()
    val buttonLabel = languageService.getString(
        if (cancel) translationKey("Cancel_Button") else translationKey("Start_Button")
    )

    ActionButton(
        text = buttonLabel,
        style = ButtonStyle.EMPHASIS,
        onClick = { viewModel.onStartCancelClick(applianceId, cancel, onClick) },
    )
}

// Autofill content type for each address field
private fun contentTypeFor(fieldType: AddressField): InputContentType =
    when (fieldType) {
        // The when is an expression with no else branch, so it must list every AddressField, and
        // adding a field type fails to compile until a branch is added here. The two checkbox
        // types map to NONE; AddressFieldsForm never asks for their content type, because those
        // branches do not call this function.
        AddressField.Email -> InputContentType.EMAIL
        AddressField.FirstName -> InputContentType.USER_NAME
        AddressField.LastName -> InputContentType.USER_NAME
        AddressField.Line1 -> InputContentType.ADDRESS
        AddressField.Line2 -> InputContentType.ADDRESS
        AddressField.City -> InputContentType.ADDRESS
        AddressField.Province -> InputContentType.ADDRESS
        AddressField.PostalCode -> InputContentType.USER_NAME
        AddressField.IsPortugeseTaxPayer -> InputContentType.NONE
        AddressField.FiscalCode -> InputContentType.USER_NAME
        AddressField.VatNumber -> InputContentType.USER_NAME
        AddressField.UseAsBillingAddress -> InputContentType.NONE
        AddressField.BillingCountry -> InputContentType.ADDRESS
        AddressField.PhoneNumber -> InputContentType.PHONE_NUMBER
    }
