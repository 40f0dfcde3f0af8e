/*
 * Provides the common base for every screen in the appliance setup flow: the quit-dialog text
 * keys, three linked ways for a screen to name its step, a close-dialog flag, and the progress-bar
 * value. The stepState getter reads the injected provisioning loader's flow state and setup
 * selection. From the screen's step it picks a current step and a segment count. It then writes
 * that result back to the loader, so later reads can reuse it while the flow shows no screen.
 * Concrete screens such as NetworkMismatch subclass this and only supply their step.
 */
package app.setup

import app.api.TextKey
import app.api.asTextKey
import app.connectivity.ProvisioningLoader
import app.provisioning.isLegacyWellbeing
import app.provisioning.isUARFlow
import app.setup.ProgressStep.STEP_FOUR
import app.setup.ProgressStep.STEP_ONE
import app.setup.ProgressStep.STEP_THREE
import app.setup.ProgressStep.STEP_TWO
import app.setup.SetupStep.*
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.setup.isShortenedFlow

/**
 * Base class that defines the basic contract for any screen that needs
 * to be displayed inside applianceSetup flow
 */
abstract class ApplianceSetupScreen : KoinComponent {

    /**
     * Koin injects this lazily on first use, so Koin must be started before stepState runs;
     * stepState takes the provisioning repository, the app state store and the lastStepState cache
     * from it.
     */
    private val provisioningLoader: ProvisioningLoader by inject()

    /**
     * Text keys for the dialog shown when the user wants to quit the provisioning flow
     */
    val quitHeaderKey: TextKey = "Dialog_QuitProvisioning_Header".asTextKey()

    val quitBodyKey: TextKey = "Dialog_QuitProvisioning_Body".asTextKey()

    val quitButtonKey: TextKey = "Quit_Button".asTextKey()

    val resumeButtonKey: TextKey = "Resume_Button".asTextKey()

    /**
     * stepState reads this property form, so a screen's override of any one of the three forms
     * reaches the progress bar through here.
     */
    open val stateIdentifier: ScreenType get() = stateIdentifier()

    /**
     * The step this screen shows. A screen names it by overriding one of [stateIdentifier] (the
     * property or this function) or [type]; each reads the others, so every concrete screen must
     * override exactly one of them.
     */
    open fun stateIdentifier(): SetupStep = type

    /** The step this screen shows, under the name the newer screens give it. */
    open val type: SetupStep
        get() = stateIdentifier

    /** Whether leaving this screen asks the user to confirm first; screens that need it say so. */
    open fun shouldShowCloseDialog(): Boolean = false

    /**
     * Defaults to false; screens may override it.
     */
    open val isSpecialScreen: Boolean
        get() = false

    /**
     * Value that can be rendered on top of the setup loop
     * representing the count of setup segments to be completed
     * and the current step
     */
    val stepState: ProgressState
        get() {
            // Everything is read from the loader at call time, so the result follows the
            // repository's current flow state rather than anything held by the screen.
            val loader = provisioningLoader
            val state = stateIdentifier
            val reducer = loader.provisioningRepo
            val flowState = reducer.flowState
            // offset is 0 when the setup needs neither sign-in nor the guest flow, and 1
            // otherwise. It shifts most step numbers by one and also picks between the
            // four-segment and five-segment bar.
            val isSetupNotConnectedToAccount = !flowState.signInRequired && !flowState.isGuestFlow
            val offset: Int = (if (isSetupNotConnectedToAccount) 0 else 1)
            val minSegments = if (isSetupNotConnectedToAccount) {
                SegmentCount.FOUR_SEGMENT.value
            } else {
                SegmentCount.FIVE_SEGMENT.value
            }
            // The UAR numbering is skipped on the two selector screens, so they keep the regular
            // mapping, STEP_ONE without offset, even in a UAR flow.
            val isQuickVoiceFlowUsed = isUARFlow(reducer)
                && state != ScreenType.APPLIANCE_CATEGORY_SELECTOR
                && state != ScreenType.APPLIANCE_MODEL_SELECTOR
            // This is only consulted for CONNECTING in a legacy wellbeing setup; a missing
            // appliance selection counts as not extended.
            val isExtendedFlow = reducer.setupData.selection.appliance?.supportsExtraStep == true
            val isWellbeingSetup = isLegacyWellbeing(reducer)
            val currentStep: Int = if (isQuickVoiceFlowUsed) {
                // guestOffset adds 1 only in the guest flow, whereas offset also adds 1 when
                // sign-in is required. The BLE-found screens add guestOffset only if the session
                // already has a device capability manager. Example: a guest flow with a manager on
                // NEW_BLE_DEVICE_FOUND gives STEP_ONE.value + 1; without a manager it gives
                // STEP_ONE.value.
                val hasDeviceCapabilityManager =
                    loader.appStateStore.currentState().provisioningState.session.deviceCapabilityManager != null
                val guestOffset = if (flowState.isGuestFlow) 1 else 0
                // Branches are tried in order, so REQUEST_PERMISSION_FOR_OTA and the scanner and
                // appliance-preparation screens match the second branch before the negated set is
                // checked.
                when (state) {
                    in setOf(
                        NEW_BLE_DEVICE_FOUND,
                        SECOND_BLE_DEVICE_FOUND,
                        PAIRING_DECLINED
                    ) -> STEP_ONE.value + (if (hasDeviceCapabilityManager) guestOffset else 0)

                    in setOf(
                        REQUEST_PERMISSION_FOR_OTA,
                        S9_CODE_SCANNER,
                        RATING_PLATE_SCANNER,
                        S10_MANUAL_CODE_INPUT,
                        S14_UNPLUG_APPLIANCE,
                        S15_OPEN_APPLIANCE_DOOR,
                        S17_CLOSE_APPLIANCE_DOOR,
                        S18_PLUG_IN_APPLIANCE,
                        S19_HOLD_APPLIANCE_POWER_BUTTON,
                        S28_COULD_NOT_IDENTIFY_DEVICE,
                        COULD_NOT_IDENTIFY_ENTER_MANUALLY,
                        COULD_NOT_CONNECT_APPLIANCE,
                        SCANNING_FOR_APPLIANCE,
                        NO_APPLIANCE_FOUND,
                        NO_APPLIANCE_SSID_FOUND,
                        FORGET_BLE_DEVICE,
                        PREPARE_APPLIANCE_TO_CONNECT,
                        CONNECT_MANUALLY_TO_WIFI,
                        TURN_ROBOT,
                        LOCATE_QR_CODE,
                        LOCATE_RATING_PLATE,
                        NOT_CONNECTABLE,
                        FIND_STICKER,
                        CONNECTED_TO_WRONG_WIFI,
                        CONNECT_TO_APPLIANCE_AP,
                        TURN_ON_APPLIANCE,
                        TURN_ON_APPLIANCE_AP,
                        CONNECT_MANUALLY_INSTRUCTIONS
                    ) -> STEP_TWO.value + guestOffset

                    // This branch is negated: any step not matched above and not in this network
                    // and error list becomes STEP_ONE + offset. Only the listed steps reach else,
                    // which gives STEP_THREE + guestOffset. Example: CONNECTING in a signed-in,
                    // non-guest UAR flow gives STEP_THREE.value + 0.
                    !in setOf(
                        S9_NAME_YOUR_APPLIANCE,
                        NETWORK_LIST,
                        S5_NETWORK_CREDENTIALS,
                        PROVE_ACCESS,
                        S23_SOMETHING_WENT_WRONG,
                        ROUTER_QR_SCANNER,
                        NO_WIFI_FOUND,
                        COULD_NOT_FIND_SAVED_NETWORK,
                        NO_INTERNET_CONNECTION,
                        APPLIANCE_SETUP_FAILED,
                        S33_CLOUD_PASSWORD_ERROR,
                        WIFI_ASSIST_ERROR,
                        S35_BUTTON_NOT_PRESSED,
                        NO_UAR_SUPPORT,
                        UAR_FALSE,
                        APPLIANCE_NOT_SUPPORTED,
                        RESET_ROBOT,
                        ROBOT_CHARGING_BASE,
                        RESET_APPLIANCE,
                        RESET_APPLIANCE_AND_START_AGAIN,
                        APPLIANCE_NETWORK_LIST,
                        SELECTED_WIFI_NOT_FOUND,
                        DECLINE_RESET_APPLIANCE,
                        MAJOR_APPLIANCES_WRONG_WIFI_PASSWORD,
                        SOMETHING_WENT_WRONG,
                        CONNECTION_TIMEOUT,
                        CANT_CONNECT_WIFI,
                        UNSUPPORTED_CHARACTERS,
                        SAVED_NETWORK,
                        LOCAL_OTA_IN_PROGRESS,
                        FIRMWARE_UPGRADE_IN_PROGRESS,
                        FIRMWARE_DOWNLOAD_IN_PROGRESS,
                        CONNECTING,
                        CANT_CONNECT_TRY_USING_HOTSPOT,
                        CONNECT_APPLIANCE_TO_HOTSPOT,
                        CONNECT_APPLIANCE_TO_HOME_WIFI
                    ) -> STEP_ONE.value + offset

                    else -> STEP_THREE.value + guestOffset
                }
            } else {
                // CONNECTING and RESET_APPLIANCE_AND_START_AGAIN are matched first, so their
                // entries in the STEP_FOUR set below never apply. The selector screens get
                // STEP_ONE without offset, while any unlisted step gets STEP_ONE + offset.
                when (state) {
                    // Example: a legacy wellbeing setup without the extra step, in a signed-in
                    // flow, shows STEP_THREE.value + 1 while connecting. Any non-wellbeing setup
                    // shows STEP_FOUR.value + offset.
                    CONNECTING -> (if (isWellbeingSetup) {
                        if (isExtendedFlow) STEP_FOUR else STEP_THREE
                    } else {
                        STEP_FOUR
                    }).value + offset

                    // This step ignores offset, so the shortened flow shows STEP_THREE.value and
                    // the regular flow shows STEP_FOUR.value, whether or not the account step is
                    // present.
                    RESET_APPLIANCE_AND_START_AGAIN ->
                        if (flowState.isShortenedFlow) STEP_THREE.value
                        else STEP_FOUR.value

                    in setOf(
                        APPLIANCE_CATEGORY_SELECTOR,
                        APPLIANCE_MODEL_SELECTOR,
                        MUSKETEER_FLOW_SETTINGS
                    ) -> STEP_ONE.value

                    in setOf(
                        ALL_PERMISSIONS,
                        BLUETOOTH_PERMISSION_DENIED,
                        LOCATION_PERMISSION_DENIED,
                        LOCAL_NETWORK_PERMISSION_DENIED,
                        CAMERA_PERMISSION_DENIED,
                        REQUEST_PERMISSION_FOR_OTA,
                        BLUETOOTH_DISABLED,
                        LOCATION_DISABLED,
                        GOOD_TO_KNOW
                    ) -> STEP_TWO.value + offset

                    in setOf(
                        S9_CODE_SCANNER,
                        RATING_PLATE_SCANNER,
                        S10_MANUAL_CODE_INPUT,
                        S14_UNPLUG_APPLIANCE,
                        S15_OPEN_APPLIANCE_DOOR,
                        S17_CLOSE_APPLIANCE_DOOR,
                        S18_PLUG_IN_APPLIANCE,
                        S19_HOLD_APPLIANCE_POWER_BUTTON,
                        S28_COULD_NOT_IDENTIFY_DEVICE,
                        COULD_NOT_IDENTIFY_ENTER_MANUALLY,
                        COULD_NOT_CONNECT_APPLIANCE,
                        SECOND_BLE_DEVICE_FOUND,
                        SCANNING_FOR_APPLIANCE,
                        NO_APPLIANCE_FOUND,
                        NO_APPLIANCE_SSID_FOUND,
                        S43_WIFI_NOT_SHOWN,
                        FORGET_BLE_DEVICE,
                        PREPARE_APPLIANCE_TO_CONNECT,
                        CONNECT_MANUALLY_TO_WIFI,
                        AP_WIFI_CONNECTION_ERROR,
                        RESET_APPLIANCE,
                        DECLINE_RESET_APPLIANCE,
                        TURN_ROBOT,
                        LOCATE_QR_CODE,
                        LOCATE_RATING_PLATE,
                        NOT_CONNECTABLE,
                        FIND_STICKER,
                        CONNECTED_TO_WRONG_WIFI,
                        CONNECT_TO_APPLIANCE_AP,
                        TURN_ON_APPLIANCE,
                        TURN_ON_APPLIANCE_AP,
                        PAIRING_DECLINED,
                        S20_CONNECT_TO_APPLIANCE,
                        CONNECT_MANUALLY_INSTRUCTIONS,
                        NEW_BLE_DEVICE_FOUND
                    ) -> STEP_THREE.value + offset

                    in setOf(
                        S9_NAME_YOUR_APPLIANCE,
                        NETWORK_LIST,
                        S5_NETWORK_CREDENTIALS,
                        PROVE_ACCESS,
                        S23_SOMETHING_WENT_WRONG,
                        ROUTER_QR_SCANNER,
                        NO_WIFI_FOUND,
                        COULD_NOT_FIND_SAVED_NETWORK,
                        RECONNECTING_TO_HOME_WIFI,
                        NO_INTERNET_CONNECTION,
                        APPLIANCE_SETUP_FAILED,
                        S33_CLOUD_PASSWORD_ERROR,
                        WIFI_ASSIST_ERROR,
                        S35_BUTTON_NOT_PRESSED,
                        CONNECTING_TO_NETWORK,
                        PAIRING_INSTRUCTIONS,
                        NO_UAR_SUPPORT,
                        UAR_FALSE,
                        APPLIANCE_NOT_SUPPORTED,
                        RESET_ROBOT,
                        ROBOT_CHARGING_BASE,
                        RESET_APPLIANCE_AND_START_AGAIN,
                        APPLIANCE_NETWORK_LIST,
                        SELECTED_WIFI_NOT_FOUND,
                        MAJOR_APPLIANCES_WRONG_WIFI_PASSWORD,
                        SOMETHING_WENT_WRONG,
                        CONNECTION_TIMEOUT,
                        CANT_CONNECT_WIFI,
                        UNSUPPORTED_CHARACTERS,
                        SAVED_NETWORK,
                        FIRMWARE_UPGRADE_IN_PROGRESS,
                        FIRMWARE_DOWNLOAD_IN_PROGRESS,
                        DEBUG_PROVE_ACCESS,
                        CONNECTING,
                        CANT_CONNECT_TRY_USING_HOTSPOT,
                        CONNECT_APPLIANCE_TO_HOTSPOT,
                        CONNECT_APPLIANCE_TO_HOME_WIFI
                    ) -> STEP_FOUR.value + offset

                    else -> STEP_ONE.value + offset
                }
            }
            // The UAR bar has THREE_SEGMENT.value + offset segments. Otherwise minSegments is
            // used, which already reflects offset through the four-or-five choice.
            val numberOfSegments = if (isQuickVoiceFlowUsed) {
                SegmentCount.THREE_SEGMENT.value + offset
            } else {
                minSegments
            }

            var stepProgressState = ProgressState(currentStep, numberOfSegments)
            // This checks the flow's current screen, not this screen, so any screen's stepState
            // returns the cached value while the flow shows S0_NONE. If nothing is cached yet, the
            // freshly computed state is returned and nothing is stored.
            if (flowState.currentScreen.stateIdentifier == S0_NONE) {
                // While no screen is shown, keep the last known step state.
                stepProgressState = loader.lastStepState ?: return stepProgressState
            } else {
                // Every other read overwrites the loader's cache, so this getter has a side
                // effect: the last screen read decides what is shown during S0_NONE.
                loader.lastStepState = stepProgressState
            }

            return stepProgressState
        }

    /**
     * Helpers for screens that have probably implemented [ConnectingScreen].
     */
    fun isConnecting() =
        this is ConnectingScreen && connectionStatus == ConnectionStatus.CONNECTING

    /**
     * The screen shown when the phone is on another network than the one the appliance was given
     * ([networkName]); its checkbox ([skipCheckbox]) lets the user stop seeing it. It shows the
     * network-connecting step.
     */
    data class NetworkMismatch(
        val applianceIdentifier: String,
        val headerTextKey: TextKey,
        val bodyTextKey: TextKey,
        val buttonTextKey: TextKey,
        val secondaryButtonTextKey: TextKey?,
        val skipCheckbox: Boolean,
        val networkName: String,
    ) : ApplianceSetupScreen() {
        /**
         * Overriding the function form meets the one-of-three rule, so both stateIdentifier and
         * type resolve to CONNECTING_TO_NETWORK, which the regular numbering places in the
         * STEP_FOUR set.
         */
        override fun stateIdentifier(): SetupStep = CONNECTING_TO_NETWORK
    }
}
