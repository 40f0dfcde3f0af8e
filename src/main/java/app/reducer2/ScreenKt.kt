/*
 * Holds a Compose screen entry point and a reducer for appliance setup state. showScreen collects
 * the view model's state, forwards its messages to a snackbar and renders a panel with actions and
 * content slots. reduce turns an ApplianceState and an Action2 into the next ApplianceState,
 * choosing a branch by the action's type. Provisioning actions rebuild the cached appliance list
 * inside the payload, appliance actions chain the with- and update helpers, and the remaining
 * branches adjust loading, dialog, flow and network-scan fields. Actions that match no branch
 * return the input state.
 */
@file:JvmName("ScreenKt")
package app.reducer2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.navigation.NavController
import app.appliance.model2.ApplianceCategory
import app.reducer2.ProvisioningSpecType
import app.appliance.model2.SetupPhase
import app.wellbeing.reducer.Action2
import app.appliance29.AddAppliance
import app.appliance29.AddCurrentAppliance
import app.appliance29.ApplianceAction
import app.appliance29.ApplianceEvent
import app.appliance29.ApplyCookingDefaults
import app.appliance29.ClearAppliances
import app.appliance29.ClearDevice
import app.appliance29.ConnectAppliance
import app.appliance29.ConnectBleAppliance
import app.appliance29.IncreaseUnregisteredApplianceCounter
import app.appliance29.ItemAction
import Oh.LoadingFinished
import app.appliance29.ProvisioningAction
import app.appliance29.RefreshAppliance
import app.appliance29.RemoveAppliance
import app.appliance29.RemoveByAppliance
import app.appliance29.RemoveUnregistered
import app.appliance29.ResetFlow
import app.appliance29.RestorePersistentAppliances
import app.appliance29.ToggleSignIn
import app.appliance29.UpdateAppliances
import app.reducer2.CloudType
import app.cloud.model.ConnectionErrorAppliance
import app.cloud.model.UnregisteredAppliance
import app.reducer2.ConnectionType
import app.reducer2.NetworkState
import app.setup.MessageDialogContent
import app.editor.EditorMode
import app.favorite.Favorite
import app.reducer2.CurrentProvisioningAppliances
import app.navigation.createEntry
import app.reducer2.createDefaultPayload
import app.reducer2.StateReducer
import app.screens2.isBleConnection
import app.reducer2.observeEvents
import app.screens2.refreshAppliance
import app.reducer2.replaceById
import app.screens2.setConnectivity
import app.screens2.withCloud
import app.screens2.withDeviceInfo
import app.screens2.withFlowType
import app.screens2.withPlaceholderAppliance
import app.screens2.withProductNumber
import app.screens2.withProvisioningSpecType
import app.screens2.withSettingsList
import app.screens2.withSetupFlag
import app.reducer2.withSetupPhase
import app.reducer2.ApplianceState
import app.setup2.SetupListener
import app.reducer2.AppProgramPanel as FullPanel
import app.ui5.ScreenPanelStyle as PanelStyle
import shortcut2.AppProgramViewState
import shortcut2.SetAppProgramViewModel

/**
 * Top-level mutable reference visible to the whole package; it starts as null.
 */
var current: ObjectCache? = null

/**
 * Renders the program screen from the view model's current state; back presses pop the navigation
 * stack through createEntry.
 */
@Composable
fun showScreen(
    viewModel: SetAppProgramViewModel,
    navController: NavController,
    favorite: Favorite,
    viewMode: EditorMode,
    showSnackbar: suspend (String) -> Unit,
) {
    // Every message passed to the lambda is shown through showSnackbar, which suspends.
    observeEvents(viewModel) { message -> showSnackbar(message) }

    // collectAsState makes the composable recompose when the state changes; the cast throws
    // ClassCastException if the state is not an AppProgramViewState.
    val state = viewModel.state.collectAsState().value as AppProgramViewState
    val uiModel = state.uiModel
    // The onDismiss slot renders the action area and content renders the body, both from the same
    // collected state.
    FullPanel(
        backHandlerState = createEntry(popBack = navController::popBackStack),
        toolbarTitle = uiModel.toolbarTitle,
        style = PanelStyle,
        onDismiss = { AppProgramActions(state, viewModel, favorite, viewMode) },
        content = { AppProgramContent(state) },
    )
}
/**
 * Branches are tried in order, so an action that matches more than one type is handled by the
 * first branch it matches.
 */
fun reduce(state: ApplianceState, action: Action2): ApplianceState = when (action) {
    is ProvisioningAction -> {
        val payload = state.payload
        var cachedState = payload.state
        // Each inner branch yields a new cached state; the two lets below put it back into a copy
        // of the payload and then into a copy of the ApplianceState.
        when (action) {
            is UpdateAppliances -> when (action) {
                is RemoveAppliance ->
                    cachedState.copy(
                        argument = cachedState.argument + action.argument,
                    )

                is ClearAppliances -> cachedState.copy(argument = emptyList())
            }

            is ItemAction -> when (action) {
                is AddAppliance -> {
                    // Keyed by id: an unknown id is appended to the end of storableAppliances,
                    // while a known id goes through replaceById with the new appliance.
                    if (cachedState.findAppliance(action.appliance.id) == null) {
                        cachedState.copy(
                            storableAppliances = cachedState.storableAppliances + action.appliance,
                        )
                    } else {
                        cachedState.copy(
                            storableAppliances = cachedState.storableAppliances
                                .replaceById(action.appliance.id, action.appliance),
                        )
                    }
                }

                is RemoveByAppliance -> {
                    // Drops every appliance with the given id; an unknown id leaves the list as it
                    // was.
                    cachedState.copy(
                        storableAppliances = cachedState.storableAppliances.filter { it.id != action.applianceId },
                    )
                }

                is ApplianceEvent -> {
                    // Only the status of an existing appliance changes; an event for an unknown id
                    // returns the cached state unchanged.
                    val appliance = cachedState.findAppliance(action.applianceId)
                    if (appliance != null) {
                        cachedState.copy(
                            storableAppliances = cachedState.storableAppliances
                                .replaceById(action.applianceId, appliance.withStatus(action.status)),
                        )
                    } else {
                        cachedState
                    }
                }

                is RemoveUnregistered -> {
                    // the first nine characters of an appliance id are its product number code
                    val cachedAppliance =
                        cachedState.storableAppliances.find { it.id.subSequence(0, 9) == action.pnc }
                    // Ids shorter than nine characters make subSequence throw. Only the first
                    // match is type-checked, yet the map below puts that one updated copy in place
                    // of every appliance sharing the prefix: with pnc 123456789, ids 123456789-a
                    // and 123456789-b both become the copy of the first.
                    if (cachedAppliance is ConnectionErrorAppliance) {
                        val updatedAppliance = cachedAppliance.copy(isUnregistered = false)
                        cachedState.copy(
                            storableAppliances = cachedState.storableAppliances.map {
                                if (it.id.subSequence(0, 9) == action.pnc) {
                                    updatedAppliance
                                } else it
                            },
                        )
                    } else {
                        cachedState
                    }
                }

                is IncreaseUnregisteredApplianceCounter -> {
                    val appliance = cachedState.findAppliance(action.applianceId)
                    // For an unregistered appliance with count 3, the stored copy has count 4 and
                    // isPending false; any other appliance type, or a missing id, leaves the state
                    // unchanged.
                    if (appliance != null && appliance is UnregisteredAppliance) {
                        val cachedAppliance = appliance.copy(
                            count = appliance.count + 1,
                            isPending = false,
                        )
                        cachedState.copy(
                            storableAppliances = cachedState.storableAppliances
                                .replaceById(action.applianceId, cachedAppliance),
                        )
                    } else {
                        cachedState
                    }
                }

                else -> cachedState
            }

            is RestorePersistentAppliances -> action.appliances
        }.let { partialState ->
            payload.copy(state = partialState)
        }.let { partialState ->
            state.copy(payload = partialState)
        }
    }

    is ApplianceAction -> when (action) {
        is ConnectBleAppliance -> {
            // RestorePersistentAppliances swaps in action.appliances wholesale, while this branch
            // runs a chain where each step works on the result of the one before.
            val deviceId = action.deviceId
            val deviceInfo = action.deviceInfo
            val bleDevice = action.bleDevice
            // The selected and provisioning ids are set from deviceId, while the placeholder and
            // the later refresh use applianceId; the flow is fixed to major appliances on the ECP
            // cloud over Wi-Fi in the AllJoyn provisioning phase.
            state.withFlowType(ApplianceCategory.MAJOR_APPLIANCES)
                .withProductNumber(action.productNumber)
                .withProvisioningSpecType(ProvisioningSpecType.MAJOR)
                .withPlaceholderAppliance(action.applianceId)
                .update { it.withSelectedApplianceId(deviceId) }
                .update { it.withProvisioningApplianceId(deviceId) }
                .withCloud(CloudType.ECP)
                .setConnectivity(ConnectionType.WIFI)
                .withSetupFlag(true)
                .withSetupPhase(SetupPhase.PROVISIONING_ALLJYON)
                .run { copy(setupData = setupData.copy(setupVariant = action.setupVariant)) }
                .withDeviceInfo(deviceInfo)
                .update { it.withBleDevice(bleDevice) }
                .update { it.withBleConnectionTarget(bleDevice) }
                .run {
                    if (deviceInfo != null) withDeviceInfo(deviceInfo)
                    else this
                }
                .run {
                    // Non-empty settings are applied directly; null or empty settings fall back to
                    // refreshing the appliance by applianceId.
                    if (!action.settings.isNullOrEmpty()) {
                        withSettingsList(action.settings)
                    } else {
                        refreshAppliance(action.applianceId)
                    }
                }
        }
        is RefreshAppliance -> state.refreshAppliance(action.applianceId)
        is ConnectAppliance -> {
            // Flow type, spec type and product number come from the action, and isConnecting is
            // set to true before the device info and settings steps.
            state.withFlowType(action.flowType)
                .withProvisioningSpecType(action.provisioningSpecType)
                .withProductNumber(action.productNumber)
                .run { copy(uiState = uiState.copy(isConnecting = true)) }
                .run {
                    if (action.deviceInfo != null) withDeviceInfo(action.deviceInfo)
                    else this
                }
                .run {
                    // Same rule as the BLE branch: settings if present and non-empty, otherwise
                    // refreshAppliance.
                    if (!action.settings.isNullOrEmpty()) {
                        withSettingsList(action.settings)
                    } else {
                        refreshAppliance(action.applianceId)
                    }
                }
        }
        else -> state
    }

    // ResetFlow is matched by equality. Only a MessageDialogContent dialog is marked handled; any
    // other dialog, or none, leaves the state as it was.
    ResetFlow -> state.uiState.dialog.let { dialog ->
        if (dialog is MessageDialogContent) {
            state.copy(uiState = state.uiState.copy(dialog = dialog.copy(isHandled = true)))
        } else {
            state
        }
    }

    is ClearDevice -> state.run {
        // Over a BLE connection the flow type is kept; otherwise it is reset to NONE.
        if (!isBleConnection) {
            withFlowType(ApplianceCategory.NONE)
        } else {
            state
        }
    }

    is ToggleSignIn -> state.copy(uiState = state.uiState.copy(isLoading = true)).run {
        // A first attempt resets retryCount to 0, while a retry keeps the count it has.
        if (!action.isRetry) {
            copy(setupData = setupData.copy(retryCount = 0))
        } else {
            this
        }
    }.run {
        // A null current appliance makes the safe call yield null, so no scan starts; only an
        // ENABLED network state starts one.
        if (payload.currentAppliances.appliance?.networkState == NetworkState.ENABLED) {
            update { it.startNetworkScan() }
        } else {
            this
        }
    }

    is LoadingFinished -> state.copy(uiState = state.uiState.copy(isLoading = false)).run {
        // The scan stops only for DISABLED; a null appliance or any other network state leaves
        // scanning untouched.
        if (payload.currentAppliances.appliance?.networkState == NetworkState.DISABLED) {
            update { it.stopNetworkScan() }
        } else {
            this
        }
    }

    is ApplyCookingDefaults -> state.copy(payload = createDefaultPayload())

    is AddCurrentAppliance -> state.run {
        // Replaces the current appliances with an empty slot of two nulls and an empty list, and
        // keeps the rest of the payload.
        val slot = payload.copy(currentAppliances = CurrentProvisioningAppliances(null, null, emptyList()))
        copy(payload = slot)
    }

    is SetupListener -> StateReducer().reduce(state, action)
    else -> state
}
