/*
 * Builds the checkout address form, the cold-storage boost screen and two small helpers on Jetpack
 * Compose. CheckoutAddressScreen observes its view model's state and reads the billing country
 * that the country selector leaves on the current back stack entry's saved state. It passes that
 * country to LoadBillingCountry inside an effect, then hosts the form and bottom bar in a
 * FullPanel. AddressFormFields draws one row per billing field, choosing the widget from each
 * field's type. HandleStateEvents handles pending snackbar and navigation requests once each by
 * clearing their needsProcessing flags, and ColdStorageBoostScreen relies on it for that.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
@file:JvmName("CheckoutScreens")
package app.screens2
import app.ui11.composeInline
import app.actions2.ActionViewModel

import app.snackbar.SnackbarController
import app.snackbar.AppSnackbarHost
import app.ui5.FullPanel
import topbar.BackHandlerState
import app.snackbar.SnackbarType
import topbar.TopBarType
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import app.ui10.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.text.input.KeyboardType
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.address.AddressField
import app.billing.CheckoutAddressViewModel
import app.billing.CheckoutAddressViewState
import app.delivery.fieldvalue.BillingCountry
import app.delivery.fieldvalue.SelleZaFieldUiModel
import kotlin.reflect.KFunction1
import kotlin.reflect.KFunction2
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.context.GlobalContext

import theme.AppTheme
import app.api.Keys
import app.coldstorage.BoostMode
import app.connectivity2.LabelResolver
import inputtype.InputContentType as TextFieldContentType
import app.billing.ui.AddressFormContent
import app.billing.ui.AddressTextFieldContent
import app.billing.ui.LoadBillingCountry
import app.boost2.ModeViewModel
import app.boost2.BoostViewModel
import auth.signin.SignInClientFactory.rememberSignInState
import app.ui11.AppText
import app.text.StringComposables
import app.ui5.NoInsets.INSTANCE as NoInsets
import app.address2.ProfileFormHelper
import app.fan.observeState
/**
 * Walks state.billingFields in list order and keeps no state of its own. Every value, error and
 * change goes through the passed-in functions, so the caller's view model owns the form data.
 */
@Composable
fun AddressFormFields(
    state: CheckoutAddressViewState,
    getAutoFillType: KFunction1<AddressField, List<AutofillType>>,
    getKeyboardType: KFunction1<AddressField, KeyboardType>,
    isFieldEnabled: KFunction1<AddressField, Boolean>,
    updateFieldValue: KFunction2<SelleZaFieldUiModel, String, Unit>,
    updateFieldError: KFunction2<SelleZaFieldUiModel, Boolean, Unit>,
    navigatedToBillingCountrySelector: () -> Unit,
    getStringFieldValue: (AddressField, Boolean, CheckoutAddressViewState, String) -> String,
    getBillingCountryValue: (CheckoutAddressViewState) -> BillingCountry?
) {
    Column(modifier = Modifier.fillMaxSize()) {
        state.billingFields.forEachIndexed { index, selleZaFieldUiModel ->
            when (selleZaFieldUiModel.fieldType) {
                AddressField.BillingCountry -> {
                    // Falls back to an empty string when no country is chosen yet, so the button
                    // shows blank text instead of failing on null.
                    val billingCountryName = getBillingCountryValue(state)?.countryName ?: ""
                    // The billing country is never typed in. The row is a button that opens the
                    // selector, and the chosen country comes back through the saved state read in
                    // CheckoutAddressScreen.
                    ButtonBar(
                        modifier = Modifier
                            .border(
                                AppTheme.dimensions.border.width,
                                AppTheme.colors.border,
                                RoundedCornerShape(AppTheme.shapes.cornerRadius)
                            )
                            .background(
                                AppTheme.colors.surface,
                                RoundedCornerShape(AppTheme.shapes.cornerRadius)
                            ),
                        params = ButtonParams(
                            icon = ButtonBarDefaults.icon
                        )
                    ) {
                        ButtonBarContent(
                            params = ButtonBarContentParams(
                                title = selleZaFieldUiModel.label,
                                buttonText = billingCountryName
                            ),
                            onClick = navigatedToBillingCountrySelector
                        )
                    }
                }

                // Neither this when nor the analyticsTag mapping below has an else branch. A new
                // AddressField value must therefore be placed in both, or it will not compile.
                AddressField.FirstName, AddressField.LastName, AddressField.Email, AddressField.PhoneNumber, AddressField.Line1, AddressField.Line2, AddressField.City, AddressField.Province, AddressField.PostalCode, AddressField.UseAsBillingAddress, AddressField.IsPortugeseTaxPayer, AddressField.VatNumber, AddressField.FiscalCode -> {
                    // Every text field gets the same state.invalidFieldLabel as its error, with
                    // showError set to true.
                    Temperature(
                        value = getStringFieldValue(
                            selleZaFieldUiModel.fieldType,
                            true,
                            state,
                            ""
                        ),
                        label = selleZaFieldUiModel.label,
                        error = state.invalidFieldLabel,
                        isEnabled = isFieldEnabled(selleZaFieldUiModel.fieldType),
                        keyboardType = getKeyboardType(
                            selleZaFieldUiModel.fieldType
                        ),
                        autofillTypes = getAutoFillType(selleZaFieldUiModel.fieldType),
                        showError = true,
                        analyticsTag = when (selleZaFieldUiModel.fieldType) {
                            // BillingCountry is listed only to make this expression exhaustive,
                            // because the outer branch already sends it to the button row.
                            AddressField.FirstName, AddressField.LastName, AddressField.PostalCode, AddressField.VatNumber, AddressField.FiscalCode -> TextFieldContentType.USER_NAME
                            AddressField.Line1, AddressField.Line2, AddressField.City, AddressField.Province, AddressField.BillingCountry -> TextFieldContentType.ADDRESS
                            AddressField.Email -> TextFieldContentType.EMAIL
                            AddressField.PhoneNumber -> TextFieldContentType.PHONE_NUMBER
                            AddressField.UseAsBillingAddress, AddressField.IsPortugeseTaxPayer -> TextFieldContentType.NONE
                        },
                        onValueChange = remember(
                            updateFieldValue,
                            selleZaFieldUiModel
                        ) {
                            { value: String -> updateFieldValue(selleZaFieldUiModel, value) }
                        },
                        onFocusChange = remember(
                            updateFieldError,
                            selleZaFieldUiModel
                        ) {
                            { isFocused: Boolean -> updateFieldError(selleZaFieldUiModel, isFocused) }
                        },
                        onFilledChange = remember(
                            updateFieldValue,
                            selleZaFieldUiModel
                        ) {
                            { value: String -> updateFieldValue(selleZaFieldUiModel, value) }
                        }
                    )
                }
            }
            // Spacers go only between fields. With three fields, lastIndex is 2, so spacers follow
            // indexes 0 and 1 and none follows index 2.
            if (index < state.billingFields.lastIndex) {
                Spacer(modifier = Modifier.height(AppTheme.spacing.fieldSpacing))
            }
        }
    }
}

/**
 * Checkout address screen. The screenTitle and subtitle parameters go only to
 * ActionDispatchCoroutine, while the panel shows state.screenTitle from the view model.
 */
@Composable
fun CheckoutAddressScreen(
    hostState: SnackbarHostState,
    viewModel: CheckoutAddressViewModel = koinViewModel(),
    screenTitle: String?,
    subtitle: String?,
    navController: NavHostController,
    navigatedToBillingCountrySelector: () -> Unit,
    navigateToShippingModes: () -> Unit,
    onBack: () -> Unit
) {
    // Resolved straight from the global Koin container rather than through koinInject.
    val formHelper: ProfileFormHelper = GlobalContext.get().get()
    val state by observeState(viewModel)
    // Null when there is no current back stack entry. In that case billingCountryState is also
    // null, and the effect below runs with a null key.
    val billingCountryLiveData = navController.currentBackStackEntry?.savedStateHandle?.getLiveData<BillingCountry?>(
        "iapCheckoutAddressBillingCountrySelected"
    )
    val billingCountryState = billingCountryLiveData?.observeAsState()
    // Keyed on billingCountryState. The block hands LoadBillingCountry the state value captured
    // when the effect launched, so later changes to state reach it only if the effect restarts.
    LaunchedEffect(
        billingCountryState,
        block = {
            LoadBillingCountry(
                billingCountryState,
                viewModel,
                hostState,
                formHelper,
                state
            )
        })
    // The remembered lambda is keyed on the view model, title and subtitle, so ObserveLifecycle
    // gets a new instance only when one of those changes.
    ObserveLifecycle(remember<() -> Unit>(viewModel, screenTitle, subtitle) {
        { ActionDispatchCoroutine(viewModel, screenTitle, subtitle) }
    })
    // The handler from FendeTorSectionsBuilder is rebuilt only when the snackbar host, the
    // shipping-modes callback or the view model changes.
    observeEvents(viewModel, remember(hostState, navigateToShippingModes, viewModel) {
        FendeTorSectionsBuilder(hostState, navigateToShippingModes, viewModel)
    })
    // imePadding keeps the content and bottom bar above the soft keyboard. The panel takes full
    // height only while state.isLoading is true.
    FullPanel(
        modifier = Modifier.imePadding(),
        isSystemInNavBar = true,
        isFullHeight = state.isLoading,
        topBarType = TopBarType.INLINE,
        title = state.screenTitle,
        navigationIcon = BackHandlerState(
            onBackPressed = onBack
        ),
        snackbarHost = { SnackbarHost(hostState) },
        bottomBarInsets = BottomBarInsets.Default,
        bottomBarContent = { AddressTextFieldContent(viewModel, state) },
        content = {
            AddressFormContent(
                viewModel = viewModel,
                fieldState = formHelper,
                valueState = state,
                onClick = navigatedToBillingCountrySelector
            )
        }
    )
}

/**
 * Shows the label resolved for the key "Remote_Options". The content padding is added after the
 * caller's modifier, so it applies inside any modifiers the caller passes.
 */
@Composable
fun RemoteOptionsText(modifier: Modifier = Modifier) {
    val labelResolver: LabelResolver = koinInject()
    AppText(
        text = StringComposables.getLabel(
            labelResolver,
            "Remote_Options"
        ),
        modifier = modifier.padding(AppTheme.spacing.contentPadding),
        textStyle = AppTheme.typography.label,
        color = AppTheme.colors.secondaryText
    )
}

/**
 * Handles one-shot requests held on the view model. Each request is acted on only while
 * needsProcessing is true, and is then written back as a copy with the flag cleared, so later
 * recompositions do not repeat it.
 */
@Composable
fun HandleStateEvents(
    viewModel: ModeViewModel,
    navController: NavController,
    snackbarController: SnackbarController
) {
    val labelResolver: LabelResolver = koinInject()
    val message = viewModel.message
    // Only error messages show a snackbar, but non-error messages are still marked as processed.
    if (message.needsProcessing) {
        if (message.isError) {
            val errorText = StringComposables.getLabel(
                labelResolver,
                "snackbar_save_failed"
            )
            snackbarController.showSnackbar(
                SnackbarType.WARNING,
                errorText
            )
        }
        viewModel.message = message.copy(
            needsProcessing = false
        )
    }

    val navigation = viewModel.navigation
    if (navigation.needsProcessing) {
        val destination = navigation.destination
        // An empty destination means go back one screen. For example, "" pops the back stack,
        // while any other string is navigated to as a route.
        if (destination.length == 0) {
            navController.popBackStack()
        } else {
            navController.navigate(viewModel.navigation.destination)
        }
        viewModel.navigation = navigation.copy(
            needsProcessing = false
        )
    }
}

/**
 * Cold-storage boost screen. It pushes the selected mode into its view model and titles the panel
 * from the mode held in uiState.
 */
@Composable
fun ColdStorageBoostScreen(
    actionViewModel: ActionViewModel?,
    navController: NavController,
    selectedBoostMode: BoostMode
) {
    val labelResolver: LabelResolver = koinInject()
    // The factory wraps actionViewModel, which may be null here.
    val viewModel: BoostViewModel =
        viewModel(
            factory = BaseAuthViewModel.Companion.StoreViewModelFactory(
                actionViewModel
            )
        )
    val uiState = viewModel.uiState
    val snackbarController = rememberSignInState()

    // Runs on every composition, so pending snackbar or navigation requests are handled as soon as
    // the view model sets them.
    HandleStateEvents(viewModel, navController, snackbarController)
    // Keyed on Unit, so the mode is set once on entry. Until then, uiState.selectedBoostMode holds
    // whatever mode the view model started with, and the header may first show for that mode.
    LaunchedEffect(Unit) {
        viewModel.setMode(selectedBoostMode)
    }
    // Covers both BoostMode values, ExtraCool for the fridge header and ExtraFreeze for the
    // freezer header.
    val headerTextKey = when (uiState.selectedBoostMode) {
        BoostMode.ExtraCool -> Keys.keyOf("ColdStorage_FridgeBoost_Header")
        BoostMode.ExtraFreeze -> Keys.keyOf("ColdStorage_FreezerBoost_Header")
    }
    FullPanel(
        title = labelResolver.getString(headerTextKey),
        navigationIcon = createEntry(
            onBackPressed = {
                navController.popBackStack()
            }
        ),
        snackbarHost = { AppSnackbarHost(snackbarController) },
        paddingValuesForTopBar = NoInsets,
        bottomBarContent = { BoostModeBottomBar(uiState, viewModel) },
        content = { BoostModeContent(labelResolver, viewModel) }
    )
}

/**
 * Needs at least one rule and throws IllegalArgumentException("Failed requirement.") when called
 * with none. The ifEmpty result is discarded and serves only for that check.
 */
fun allOf(vararg rules: (Any?) -> Any?): SelectorChain {
    rules.ifEmpty {
        throw IllegalArgumentException(
            "Failed requirement."
        )
    }
    return SelectorChain(
        2,
        rules
    )
}

/**
 * Orders nulls before non-null values. For example, (null, 5) gives -1, (5, null) gives 1 and
 * (null, null) gives 0, while two non-null values use a.compareTo(b).
 */
fun <T : Any> compareNullable(
    a: Comparable<T>?,
    b: Comparable<T>?
): Int {
    // The identity check returns 0 both for the same instance and for two nulls, so the branches
    // below never see two nulls.
    if (a === b) return 0
    return when {
        a == null -> -1
        b == null -> 1
        else -> a.compareTo(b as T)
    }
}

/**
 * [CheckoutAddressScreen] in the compiled form in which the checkout routes (app.navigation9.
 * CheckoutComposableRoutes, "billingAddressViewRoute") call it: a null [viewModel] means the
 * screen's own (from Koin).
 */
fun render(
    hostState: SnackbarHostState,
    viewModel: CheckoutAddressViewModel?,
    screenTitle: String?,
    subtitle: String?,
    navController: NavHostController,
    navigatedToBillingCountrySelector: Function0<*>,
    navigateToShippingModes: Function0<*>,
    onBack: Function0<*>,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
) {
    // A null viewModel falls back to koinViewModel(). Each Function0 is wrapped in a () -> Unit
    // lambda that calls it and drops its result.
    composeInline(composer, changed) {
        CheckoutAddressScreen(
            hostState = hostState,
            viewModel = viewModel ?: koinViewModel(),
            screenTitle = screenTitle,
            subtitle = subtitle,
            navController = navController,
            navigatedToBillingCountrySelector = { navigatedToBillingCountrySelector.invoke() },
            navigateToShippingModes = { navigateToShippingModes.invoke() },
            onBack = { onBack.invoke() },
        )
    }
}
