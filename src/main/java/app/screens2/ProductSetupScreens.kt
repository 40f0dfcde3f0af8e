/*
 * Holds Compose screens and plain state builders for appliance setup. The sounds screen reads the
 * appliance from ActionViewModel's action-handler state. The other screen drives its content,
 * bottom bar and effects from AcSnoozeViewModel, sending messages to a snackbar. Both screens
 * render a FullPanel whose back action pops the NavController stack. The builders assemble
 * ManualInput and ConnectToWifiState from fixed text keys plus caller flags, and a Brand2
 * extension maps identifiers to brand codes.
 */
package app.screens2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import app.actions2.ActionViewModel
import app.api.Keys
import app.api.TextKey
import app.capabilities2.WellbeingAc
import app.care.acsnooze.AcSnoozeViewModel
import app.connection.WifiSetupStateProvider
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import app.display.mode.HighPowerMode
import app.setup.ConnectToWifiState
import app.setup.ManualInput
import app.snackbar.SnackbarController
import app.ui5.FullPanel
import appliance.SoundSetting
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asStateFlow
import navigation.rememberBackHandlerState
import oneapp.border.Brand2
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import app.display.mode.HighPowerMode.INSTANCE as HighPowerMode

@Composable
fun showApplianceSoundsScreen(navController: NavController, applianceId: String) {
    val viewModel: ActionViewModel = koinViewModel()
    val labelResolver: LabelResolver = koinInject()
    // Collecting the action handler's state recomposes this screen whenever the app state changes,
    // so the appliance is looked up again each time.
    val appState = viewModel.actionHandler.state.asStateFlow().collectAsState(Dispatchers.Main).value
    // Nothing is drawn unless the appliance is a wellbeing appliance
    val appliance = appState.coreState.appliances.find(applianceId) as? WellbeingAc ?: return
    // remember has no key, so the flag is seeded from the appliance's sound setting only on first
    // composition. Later changes to the appliance do not reset it. ApplianceSoundsContent reads
    // and updates this same state.
    val isSoundOff = remember { mutableStateOf(appliance.soundSetting == SoundSetting.OFF) }
    val title = ResourceStrings.getString(Keys.keyOf("Menuitem_ApplianceSounds"))
    FullPanel(
        title = title,
        navigationAction = rememberBackHandlerState(remember<() -> Unit>(navController) { { navController.popBackStack() } }),
        style = HighPowerMode,
        content = { ApplianceSoundsContent(labelResolver, viewModel, applianceId, isSoundOff) },
    )
}

@Composable
fun showMenuScreen(
    navController: NavController,
    acSnoozeViewModel: AcSnoozeViewModel,
    snackbarController: SnackbarController,
) {
    val viewState = acSnoozeViewModel.state.collectAsState().value
    // Keyed on snackbarController, AcSnoozeEffects receives the same suspend lambda until the
    // controller itself changes.
    val onMessage = remember<suspend (String) -> Unit>(snackbarController) {
        { message -> snackbarController.showMessage(message) }
    }
    AcSnoozeEffects(acSnoozeViewModel, onMessage)
    FullPanel(
        navigationAction = rememberBackHandlerState(remember<() -> Unit>(navController) { { navController.popBackStack() } }),
        style = HighPowerMode,
        bottomBar = { AcSnoozeBottomBar(viewState, acSnoozeViewModel, navController) },
        content = { AcSnoozeContent(viewState) },
    )
}

/**
 * Builds the manual product-ID entry state. The hint key is dropped when hideHint is true, and
 * hideHint is also passed on. isNextButtonEnabled fills two consecutive constructor slots.
 */
fun enterProductIdState(
    wifiSetupStateProvider: WifiSetupStateProvider,
    hideHint: Boolean = false,
    isNextButtonEnabled: Boolean = false,
    isInvalidInput: Boolean = false,
): app.setup.ManualInput {
    // For example, isInvalidInput = true with hideHint = true gives the not-valid error key and a
    // null hint.
    val errorText: TextKey? = if (isInvalidInput) Keys.keyOf("ProductSetup_ScanBarcode_ProductIDNotValid") else null
    return ManualInput(Keys.keyOf("ProductSetup_EnterID_Header"), Keys.keyOf("ProductSetup_Surface_ScanBarcode_Hint_Body"), Keys.keyOf("Label_ProductID"), if (!hideHint) Keys.keyOf("ProductIDNumber_Hint") else null, Keys.keyOf("Next_Button"), Keys.keyOf("ProductSetup_Scan_Button"), errorText, null, Keys.keyOf("AltText_CameraScan"), false, hideHint, isNextButtonEnabled, isNextButtonEnabled)
}

fun connectToWifiState(
    wifiSetupStateProvider: WifiSetupStateProvider,
    isFetchingWifi: Boolean = false,
    shouldNavigateNext: Boolean = false,
    isOtherNetworkEnabled: Boolean = false,
): ConnectToWifiState {
    // The six text keys are fixed. Only the three flags vary, passed in the order fetching,
    // navigate-next, other-network.
    return ConnectToWifiState(Keys.keyOf("ProductSetup_ConnectToHomeWiFI_Header"), Keys.keyOf("ProductSetup_ConfirmHomeWiFI_Body"), Keys.keyOf("ProductSetup_FetchingWiFi"), Keys.keyOf("Login_Password_Placeholder"), Keys.keyOf("Next_Button"), Keys.keyOf("Button_OtherNetwork"), isFetchingWifi, shouldNavigateNext, isOtherNetworkEnabled)
}

/**
 * Returns the brand codes for certain brands whose official codes differ from the brand.identifier
 * Returns the brand identifier otherwise.
 */
fun Brand2.brandCode(): String {
    // For example, "northwind" maps to "nwd", while any identifier not listed is returned
    // unchanged.
    return when (identifier) {
        "northwind" -> "nwd"
        "contoso" -> "contoso"
        else -> identifier
    }
}
