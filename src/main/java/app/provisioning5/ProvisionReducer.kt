/*
 * Computes the next ApplianceState for a provisioning action. Navigation actions rebuild the
 * screen stack through the inherited resetTo, replaceWith and navigateTo helpers. Result actions
 * set the connection result, and the Musketeer and Wi-Fi password actions build new step objects
 * from the current state. Any action not matched directly goes to a per-flow ActionHandler, chosen
 * from flow.isProvisionCall, flow.category and the appliance variant.
 */
package app.provisioning5

import app.appliance.config.ConnectionOptions
import app.appliance.config.PncRetrievalOptions
import app.appliance.model2.ApplianceCategory
import app.appliance.model2.ConnectionResult
import app.appliance.model2.ConnectionType
import app.appliance.model2.EnrollmentStatus
import app.appliance.model2.PncRetrievalMethod
import app.appliance.type.ApplianceType
import app.appliance.type.ApplianceVariant
import app.wellbeing.reducer.Action2 as Action
import app.errors2.DhcpFailedOrUnauthorizedError
import app.errors2.ErrorInfo
import app.errors2.UnauthorizedError
import app.errors2.WpaPasswordLengthError
import app.firstsetup.FirstSetupHandler
import app.guidedscan.GuidedQrScanner
import app.provisioning4.ApplianceSetupHandler
import app.ocp.OcpQrScanner
import app.reducer.SetupReducer
import app.scan.DefaultQrScanner
import app.scanner.QrScanner
import app.scanner.ScannerSetupHandler
import app.screens.DefaultSetupScreenFactory
import app.screens.SetupScreenFactory
import app.setup.ConnectingScreen
import app.setup.ConnectionStatus
import app.setup.IdleStep
import app.setup.MusketeerFlowSetupState
import app.setup.ScanTarget
import app.setup.SetupStep as ScreenId
import app.setup.ApplianceSetupScreen as SetupStep
import app.setup.WifiPasswordStep
import app.setup2.ApplianceRegistered
import app.setup2.ApplianceState
import app.setup2.CheckProvisioningResult
import app.setup2.ExitProvisioning
import app.setup2.FinishProvisioning
import app.setup2.LanguageErrorChanged
import actions.NavigateBack
import app.setup2.ResetConnectionResult
import app.setup2.ResetSetup
import app.setup2.ScanRouterQrCode
import app.setup2.ShowAppInfo
import app.setup2.ShowWifiPassword
import app.setup2.StartMusketeerSetup
import app.setup2.UpdateErrorCount
import app.setupstate.clearProvisioningResult
import app.setupstate.clearScanResult
import app.setupstate.shouldSkipOnBack
import app.setupstate.usesGuidedScanner
import app.setupstate.withApplianceType
import app.setupstate.withCategory
import app.setupstate.withConnectionResult
import app.setupstate.withPncCode
import app.setupstyle.SetupStyle
import app.setupstyle.VariantSetupStyle
import app.api.textKey
import app.wellbeing.WellbeingSetupHandler
import app.wifi.currentNetworkName
import app.wifi.savedPassword
import app.wifi.withNetworkName
import app.setup.IdleStep.INSTANCE as IdleStep

/**
 * Screen building is delegated to a DefaultSetupScreenFactory, while the navigation helpers come
 * from the SetupReducer base.
 */
class ProvisionReducer : SetupReducer(15, 0.toByte()), SetupScreenFactory by DefaultSetupScreenFactory(1) {

    /**
     * Branches are checked in order, so every specific action case below takes priority over the
     * handler dispatch in the final else.
     */
    fun reduce(
        state: ApplianceState,
        action: Action,
    ): ApplianceState {
        val flow = state.flow
        val network = state.network
        return when (action) {

            is ResetSetup -> resetTo(
                state.clearScanResult(),
                IdleStep,
                emptyList(),
                true,
                "ApplianceIdentifierNone"
            )

            is NavigateBack -> if (flow.currentStep.blocksBack()) {
                // A step that blocks back navigation leaves the state unchanged.
                state
            } else {
                val navigationHistory = flow.navigationHistory
                var previousScreen: SetupStep = navigationHistory.lastOrNull() ?: IdleStep
                // previousScreen starts at the last history entry, and the checks below may move
                // it one entry further back.
                val lastScreen = navigationHistory.lastOrNull()
                // Skip the last history entry while a connection attempt has not finished
                if (lastScreen is ConnectingScreen &&
                    lastScreen.status != ConnectionStatus.CONNECTED
                ) {
                    // Example: history [A, B], where B is a ConnectingScreen whose status is not
                    // CONNECTED, goes back to A. With a single entry, index size - 2 is -1, so
                    // getOrElse falls back to IdleStep.
                    previousScreen = navigationHistory.getOrElse(navigationHistory.size - 2) { IdleStep }
                } else if (state.shouldSkipOnBack(true)) {
                    // The same one-further-back rule applies when shouldSkipOnBack(true) says the
                    // last entry should be passed over.
                    previousScreen = navigationHistory.getOrElse(navigationHistory.size - 2) { IdleStep }
                }

                // Fallback: If no history, go Idle
                val stateUp =
                    if (previousScreen == IdleStep) {
                        // Reaching IdleStep, whether from empty history or from a fallback, resets
                        // with an empty history instead of replacing the screen.
                        resetTo(state, IdleStep, emptyList(), true, "ApplianceIdentifierNone")
                    } else {
                        replaceWith(previousScreen, state, flow.deviceId)
                    }

                val category = flow.category
                // Landing on the category selector, the model selector or the Musketeer settings
                // sets a chosen category back to NONE. Every other screen keeps the category.
                val stepAfterModelSelect = stateUp.withCategory(
                    if (category != ApplianceCategory.NONE &&
                        listOf(
                            ScreenId.APPLIANCE_CATEGORY_SELECTOR,
                            ScreenId.APPLIANCE_MODEL_SELECTOR,
                            ScreenId.MUSKETEER_FLOW_SETTINGS
                        ).contains(stateUp.flow.currentStep.screenId())
                    ) {
                        ApplianceCategory.NONE
                    } else {
                        category
                    }
                )

                // Returning to either code-entry screen drops the PNC code, and the scanner screen
                // also clears the scan result.
                when (stepAfterModelSelect.flow.currentStep.screenId()) {
                    ScreenId.S9_CODE_SCANNER -> stepAfterModelSelect.clearScanResult().withPncCode(null)
                    ScreenId.S10_MANUAL_CODE_INPUT -> stepAfterModelSelect.withPncCode(null)
                    else -> stepAfterModelSelect
                }
            }

            is FinishProvisioning -> {
                var currentState = state
                // A REGISTERED enrollment also sets the connection result to SUCCESS. hasSuccess
                // is set to true in every case, including when enrollment is not registered.
                if (network.enrollment?.status == EnrollmentStatus.REGISTERED) {
                    currentState = state.withConnectionResult(ConnectionResult.SUCCESS)
                }
                currentState.copy(
                    network = currentState.network.copy(hasSuccess = true)
                )
            }

            is CheckProvisioningResult -> {
                // Any enrollment error that is not an ErrorInfo counts as a failure.
                val hasFailure = flow.enrollmentErrors.any { it !is ErrorInfo }
                // REGISTERED takes priority and yields SUCCESS even when hasFailure is true.
                // Otherwise, failures give FAILURE and no failures give NONE.
                if (network.enrollment?.status == EnrollmentStatus.REGISTERED) {
                    state.withConnectionResult(ConnectionResult.SUCCESS)
                } else {
                    state.withConnectionResult(
                        if (hasFailure) ConnectionResult.FAILURE else ConnectionResult.NONE
                    )
                }
            }

            is ApplianceRegistered -> state.withConnectionResult(ConnectionResult.SUCCESS)

            is ResetConnectionResult -> state.withConnectionResult(ConnectionResult.NONE)

            is ExitProvisioning -> state.clearProvisioningResult().clearScanResult()

            is StartMusketeerSetup -> {
                // Acts only when the current step is a MusketeerFlowSetupState. On any other step
                // the state is returned unchanged.
                val currentQrState = flow.currentStep as? MusketeerFlowSetupState
                if (currentQrState != null) {
                    val unitTarget = ApplianceType.MUSKETEER
                    val initCallback = state.withApplianceType(unitTarget)
                    val connectionMode = currentQrState.connectionSettings.enabled
                    val initNetwork = initCallback.network
                    val categoryId = unitTarget.id
                    val retrievalSettings = currentQrState.pncRetrievalSettings
                    // For each retrieval method the first matching setting decides. A missing
                    // method, or a null settings list, falls back to QR enabled, plate disabled
                    // and manual enabled.
                    val qrCode = retrievalSettings
                        ?.firstOrNull { it.method == PncRetrievalMethod.QR_CODE }?.enabled ?: true
                    val plate = retrievalSettings
                        ?.firstOrNull { it.method == PncRetrievalMethod.PLATE }?.enabled ?: false
                    val manual = retrievalSettings
                        ?.firstOrNull { it.method == PncRetrievalMethod.MANUAL }?.enabled ?: true
                    val pncRetrievalOptions = PncRetrievalOptions(qrCode, plate, manual)
                    val connectionTypeSettings = currentQrState.connectionTypeSettings
                    // A BOTH entry enables both transports. A null list also enables both, but an
                    // empty list makes any return false, so BLE and Wi-Fi both end up disabled.
                    val ble = connectionTypeSettings?.any {
                        (it.type == ConnectionType.BOTH && it.enabled) || (it.type == ConnectionType.BLE && it.enabled)
                    } ?: true
                    val wifi = connectionTypeSettings?.any {
                        (it.type == ConnectionType.BOTH && it.enabled) || (it.type == ConnectionType.WIFI && it.enabled)
                    } ?: true
                    val connectionOptions = ConnectionOptions(ble, wifi)
                    // The category config receives the Musketeer type id plus the options derived
                    // above, and the flow category is then set to GENERAL.
                    val constategyDos = initCallback.copy(
                        network = initNetwork.copy(
                            applianceCategoryConfig = initNetwork.applianceCategoryConfig.copy(
                                applianceCategory = categoryId,
                                pncRetrievalOptions = pncRetrievalOptions,
                                connectionMode = connectionMode,
                                connectionOptions = connectionOptions
                            )
                        )
                    ).withCategory(ApplianceCategory.GENERAL)
                    // hasError is cleared here along with the new category config.
                    constategyDos.copy(
                        network = constategyDos.network.copy(hasError = false)
                    )
                } else {
                    state
                }
            }

            is LanguageErrorChanged -> state.copy(
                flow = flow.copy(
                    hasLanguageError = action.hasError
                )
            )

            is ShowAppInfo -> state.copy(
                flow = flow.copy(
                    showAppInfo = true
                )
            )

            is UpdateErrorCount -> state.copy(
                network = network.copy(
                    errorCount = action.errorCount
                )
            )

            is ScanRouterQrCode -> {
                // The guided scanner is used only for a non-null variant whose usesGuidedScanner
                // is true. A null variant falls to DefaultQrScanner.
                val variant = network.applianceVariant
                val scanner: QrScanner =
                    if (variant != null && variant.usesGuidedScanner()) GuidedQrScanner(15) else DefaultQrScanner()
                navigateTo(scanner.scanStep(ScanTarget.ROUTER_QR_CODE), state, flow.deviceId, true)
            }

            is ShowWifiPassword -> {
                val currentNetwork = state.currentNetworkName()
                val networkName = action.networkName
                val sameNetwork = currentNetwork == networkName
                val error = action.error
                // A saved password is only offered again for the same network after an error
                var password = if (!sameNetwork || error == null) "" else state.savedPassword() ?: ""
                // Example: on the same network with an error but no saved password, the result is
                // an empty string, so the password carried by the action is used. A different
                // network always uses the action's password, or an empty string.
                if (password.isEmpty()) {
                    password = action.password ?: ""
                }
                // The wrong-password header, the isWrongPassword flag and the replace path below
                // all depend on a non-null error code, not merely on a non-null error.
                val isWrongPassword = error?.errorCode != null
                val callbacklabel = if (isWrongPassword) {
                    textKey("Provisiioning_Wrong_Wifi_Password_header")
                } else {
                    textKey("ProductSetup_EnterPassword_Header")
                }
                val callbackprimaryText = textKey("ProvisioningEnterPassword_Body")
                val placeholder = textKey("Login_Password_Placeholder")
                // A null error also lands in the else branch, so errorText holds the generic
                // wrong-password key even when error is null.
                val errorText =
                    when (error) {
                        is WpaPasswordLengthError -> textKey("Prov_Err_Password_Short")
                        is UnauthorizedError, is DhcpFailedOrUnauthorizedError -> textKey("Prov_Err_WrongPassword_Inline")
                        else -> textKey("Error_WrongPassword")
                    }
                val rememberHeader = textKey("Toggle_RememberPassword_Header")
                val rememberBody = textKey("Toggle_RememberPassword_Body")
                val nextButton = textKey("Next_Button")
                val keytxt = error?.errorCode
                val passwordStep = WifiPasswordStep(
                    flow.deviceId,
                    callbacklabel,
                    callbackprimaryText,
                    placeholder,
                    password,
                    errorText,
                    rememberHeader,
                    rememberBody,
                    nextButton,
                    false,
                    networkName,
                    isWrongPassword,
                    keytxt,
                    false
                )
                val result = state.withNetworkName(networkName)
                // With an error code, the password step goes through replaceWith using the
                // original state. Otherwise navigateTo receives the state with networkName
                // recorded.
                if (error?.errorCode != null) {
                    replaceWith(passwordStep, state, flow.deviceId)
                } else {
                    navigateTo(passwordStep, result, flow.deviceId, true)
                }
            }

            else -> {
                val variant = network.applianceVariant
                // Provisioning calls always use FirstSetupHandler, styled by variant. Otherwise
                // flow.category picks the scanner and the handler, and any category not listed
                // uses the same guided-or-default scanner rule as router scanning.
                val stateUpdates: ActionHandler = if (flow.isProvisionCall) {
                    // STANDARD, PREMIUM and PROFESSIONAL each map to a VariantSetupStyle, while
                    // any other or null variant gets the default SetupStyle. The LEGACY_WELLBEING
                    // branch repeats this mapping.
                    val style: SetupStyle = when (variant) {
                        ApplianceVariant.STANDARD -> VariantSetupStyle(1)
                        ApplianceVariant.PREMIUM -> VariantSetupStyle(2)
                        ApplianceVariant.PROFESSIONAL -> VariantSetupStyle(0)
                        else -> SetupStyle()
                    }
                    FirstSetupHandler(style)
                } else {
                    when (flow.category) {
                        ApplianceCategory.TWO_STEPS_MAGIC,
                        ApplianceCategory.TWO_STEPS_MANUAL -> {
                            val scanner = GuidedQrScanner(15)
                            ScannerSetupHandler(scanner)
                        }
                        ApplianceCategory.LEGACY_WELLBEING -> {
                            val style: SetupStyle = when (variant) {
                                ApplianceVariant.STANDARD -> VariantSetupStyle(1)
                                ApplianceVariant.PREMIUM -> VariantSetupStyle(2)
                                ApplianceVariant.PROFESSIONAL -> VariantSetupStyle(0)
                                else -> SetupStyle()
                            }
                            WellbeingSetupHandler(style)
                        }
                        ApplianceCategory.MAJOR_MAGIC,
                        ApplianceCategory.MAJOR_APPLIANCES -> {
                            val scanner = DefaultQrScanner()
                            ApplianceSetupHandler(scanner, 0)
                        }
                        ApplianceCategory.OCP_MAGIC,
                        ApplianceCategory.OCP_APPLIANCES -> {
                            // OCP categories pair ApplianceSetupHandler with the OCP scanner and
                            // pass a different second argument from the MAJOR categories.
                            val scanner = OcpQrScanner(11, 0.toByte())
                            ApplianceSetupHandler(scanner, 1)
                        }
                        else -> {
                            val scanner: QrScanner =
                                if (variant != null && variant.usesGuidedScanner()) GuidedQrScanner(15) else DefaultQrScanner()
                            ScannerSetupHandler(scanner)
                        }
                    }
                }
                // A new handler is built for every unmatched action, and its result becomes the
                // reducer's return value.
                stateUpdates.handle(state, action)
            }
        }
    }
}
