/*
 * Builds the setup-screen models shown while an appliance is brought onto Wi-Fi, choosing text
 * keys, image names and button flags from an integer product id fixed at construction. Each member
 * overrides one from WifiSetupStateProvider and switches on productId. Some members give ids 0 and
 * 1 their own screens and send every other id to the base class. Others test only for 2 and hand
 * every other id, 0 and 1 included, to the base class, and the rest always build a local screen.
 * Arguments such as an SSID, enabled flags, a connection status or a default name are folded into
 * the returned screen. No state besides productId is kept, so the members can be called in any
 * order.
 */
package app.connection

import app.api.asKey
import app.setup.ApplianceSetupScreen
import app.setup.CloseApplianceDoorStep
import app.setup.ConnectedSource
import app.setup.ConnectingScreen
import app.setup.ConnectionErrorStep
import app.setup.ConnectionFailedStep
import app.setup.ConnectionStatus
import app.setup.FlipErrorStep
import app.setup.IconTextItem
import app.setup.ManualNetworkStep
import app.setup.ManualSsidStep
import app.setup.OpenApplianceDoorStep
import app.setup.PairApplianceStep
import app.setup.PermissionInfoStep
import app.setup.PlugInApplianceStep
import app.setup.PressAndHoldStep
import app.setup.ResetErrorStep
import app.setup.ResetPurifierStep
import app.setup.RobotLostStep
import app.setup.ScanScreen
import app.setup.ScanTarget
import app.setup.SomethingWentWrongStep
import app.setup.StartPairingErrorStep
import app.setup.StartPairingStep
import app.setup.TryingConnectStep
import app.setup.UnplugApplianceStep

internal class DeviceScreenFactory(@JvmField val productId: Int) : WifiSetupStateProvider() {

    /**
     * Only id 2 overrides this screen, with a start-pairing header, body and next button. Ids 0, 1
     * and any other value get the base class's no-network screen.
     */
    override val noNetworkState: ApplianceSetupScreen
        get() {
            // The getter has no backing field, so every read runs this when again and constructs a
            // new step object; two reads never return the same instance.
            return when (productId) {
                2 -> {
                    StartPairingStep(
                        "ProductSetup_Surface_StartPairing_Header".asKey(),
                        "ProductSetup_Surface_StartPairing_Body".asKey(),
                        "Next_Button".asKey()
                    )
                }
                else -> super.noNetworkState
            }
        }

    /**
     * Ids 0 and 1 each get an UnplugApplianceStep that differs only in its image name; the header
     * and button keys are shared. Id 2 and any other value use the base class's screen.
     */
    override val noConnectionState: ApplianceSetupScreen
        get() {
            return when (productId) {
                0 -> {
                    UnplugApplianceStep(
                        "ProductSetup_Unplug_Header".asKey(),
                        "Next_Button".asKey(),
                        "AP_Aspen_UnplugAppliance"
                    )
                }
                1 -> {
                    UnplugApplianceStep(
                        "ProductSetup_Unplug_Header".asKey(),
                        "Next_Button".asKey(),
                        "AP_Himalaya_UnplugAppliance"
                    )
                }
                else -> super.noConnectionState
            }
        }

    /**
     * This getter never calls super. Ids 0 and 1 share one body key, and every other id, including
     * 2, gets a second body key. The header, start-over and contact-us keys are the same in both
     * ResetErrorStep variants.
     */
    override val noDeviceState: ApplianceSetupScreen
        get() {
            return when (productId) {
                0, 1 -> {
                    ResetErrorStep(
                        "Error_CouldNotConnect_Header".asKey(),
                        "ProductSetup_SetupFailed_WifiNotShown_Air_Body".asKey(),
                        "StartOver_Button".asKey(),
                        "Button_ContactUs".asKey()
                    )
                }
                else -> {
                    // This is reached for id 2 and for any unexpected id, so even an unknown
                    // productId yields a ResetErrorStep rather than the base screen.
                    ResetErrorStep(
                        "Error_CouldNotConnect_Header".asKey(),
                        "RVC_Onboarding_ResetRVC_Body_OneApp".asKey(),
                        "StartOver_Button".asKey(),
                        "Button_ContactUs".asKey()
                    )
                }
            }
        }

    /**
     * Splits ids the same way as noDeviceState but builds a ConnectionFailedStep. Ids 0 and 1
     * share the first body key and all other ids share the second; the header and both action keys
     * do not change.
     */
    override val noPasswordState: ApplianceSetupScreen
        get() {
            return when (productId) {
                0, 1 -> {
                    ConnectionFailedStep(
                        "Error_CouldNotConnect_Header".asKey(),
                        "ProductSetup_SetupFailed_Air_Body".asKey(),
                        "StartOver_Button".asKey(),
                        "Button_ContactUs".asKey()
                    )
                }
                else -> {
                    // The body key here is the one noDeviceState's fallback uses, so for id 2 both
                    // failure screens show the same text with different step types.
                    ConnectionFailedStep(
                        "Error_CouldNotConnect_Header".asKey(),
                        "RVC_Onboarding_ResetRVC_Body_OneApp".asKey(),
                        "StartOver_Button".asKey(),
                        "Button_ContactUs".asKey()
                    )
                }
            }
        }

    /**
     * Ids 0 and 1 differ in both the header key and the image name passed to
     * CloseApplianceDoorStep, while the next-button key is shared. Every other id, 2 included,
     * uses the base class's screen.
     */
    override val noDialogState: ApplianceSetupScreen
        get() {
            return when (productId) {
                0 -> {
                    CloseApplianceDoorStep(
                        "ProductSetup_Air_A7_AttachPanel_Header".asKey(),
                        "Next_Button".asKey(),
                        "AP_Aspen_CloseDoor"
                    )
                }
                1 -> {
                    CloseApplianceDoorStep(
                        "ProductSetup_Air_CloseDoor_Header".asKey(),
                        "Next_Button".asKey(),
                        "AP_Himalaya_CloseDoor"
                    )
                }
                else -> super.noDialogState
            }
        }

    /**
     * Three ConnectionErrorStep variants, none from super. Ids 0 and 1 pass a next button and null
     * in the fourth slot. The fallback puts a start-over key in the third slot and a contact-us
     * key in the fourth, so only the id 2 screen fills every slot.
     */
    override val noScanState: ApplianceSetupScreen
        get() {
            return when (productId) {
                0 -> {
                    ConnectionErrorStep(
                        "Error_CouldNotConnect_Header".asKey(),
                        "ProductSetup_ConnectionError_Air_Body".asKey(),
                        "Next_Button".asKey(),
                        null
                    )
                }
                // Id 1 differs from id 0 only in its header key; the body key, the next button and
                // the null fourth argument are the same.
                1 -> {
                    ConnectionErrorStep(
                        "ProductSetup_Air_PairFail_Header".asKey(),
                        "ProductSetup_ConnectionError_Air_Body".asKey(),
                        "Next_Button".asKey(),
                        null
                    )
                }
                else -> {
                    ConnectionErrorStep(
                        "Error_CouldNotConnect_Header".asKey(),
                        "RVC_Onboarding_ResetRVC_Body_OneApp".asKey(),
                        "StartOver_Button".asKey(),
                        "Button_ContactUs".asKey()
                    )
                }
            }
        }

    /**
     * Only id 2 gets its own ScanScreen, with ScanTarget.BARCODE, camera-permission keys and
     * flashlight on and off alt-text keys. Any other id returns the base class's result for the
     * same enabled value.
     */
    override fun createScanBarcodeState(enabled: Boolean): ScanScreen {
        return when (productId) {
            2 -> {
                // The one enabled argument is passed in two constructor positions, so both flags
                // always match: true sets both and false clears both.
                ScanScreen(
                    "ProductSetup_Surface_ScanBarcode_Header".asKey(),
                    "ProductSetup_Surface_ScanBarcode_Body".asKey(),
                    "ProductSetup_EnterCode_Button".asKey(),
                    "EnableCamera_Body".asKey(),
                    "GotoSettings_Button".asKey(),
                    "EnableCamera_Button".asKey(),
                    ScanTarget.BARCODE,
                    "AltText_Flashlight_TurnOn".asKey(),
                    "AltText_Flashlight_TurnOff".asKey(),
                    enabled,
                    enabled
                )
            }
            else -> super.createScanBarcodeState(enabled)
        }
    }

    /**
     * Every branch builds a ManualNetworkStep from the same keys and the same enabled flag. The
     * only difference is the text used when ssid is empty: ids 0 and 1 share one fixed string and
     * every other id gets another. A non-empty ssid is passed through unchanged for every id. For
     * example, "HomeNet" arrives as "HomeNet", while "" becomes the fixed string for that id.
     */
    override fun createNetworkState(ssid: String, enabled: Boolean): ApplianceSetupScreen {
        return when (productId) {
            0 -> {
                ManualNetworkStep(
                    "ProductSetup_ConnectManually_Header".asKey(),
                    "Error_ConnectManually_Body_OneApp".asKey(),
                    if (ssid.isEmpty()) {
                        "Connect Wellbeing xxx-xxxx"
                    } else {
                        // isEmpty only checks for zero length, so a blank ssid such as " " is kept
                        // as is and not replaced.
                        ssid
                    },
                    "GotoSettings_Button".asKey(),
                    "TryAgain_Button".asKey(),
                    "button_wifi_not_shown".asKey(),
                    enabled
                )
            }
            // Id 1's arguments match id 0's exactly, including the fixed text used for an empty
            // ssid.
            1 -> {
                ManualNetworkStep(
                    "ProductSetup_ConnectManually_Header".asKey(),
                    "Error_ConnectManually_Body_OneApp".asKey(),
                    if (ssid.isEmpty()) {
                        "Connect Wellbeing xxx-xxxx"
                    } else {
                        ssid
                    },
                    "GotoSettings_Button".asKey(),
                    "TryAgain_Button".asKey(),
                    "button_wifi_not_shown".asKey(),
                    enabled
                )
            }
            else -> {
                // Reached for id 2 and any other value, and the only branch whose fixed text
                // differs.
                ManualNetworkStep(
                    "ProductSetup_ConnectManually_Header".asKey(),
                    "Error_ConnectManually_Body_OneApp".asKey(),
                    if (ssid.isEmpty()) {
                        "3Dvision xxx-xxxx"
                    } else {
                        ssid
                    },
                    "GotoSettings_Button".asKey(),
                    "TryAgain_Button".asKey(),
                    "button_wifi_not_shown".asKey(),
                    enabled
                )
            }
        }
    }

    /**
     * Only id 2 gets a ManualSsidStep, which carries the given ssid as its last argument. Unlike
     * createNetworkState, no empty-string check is made here, so "" is passed on as "". Other ids
     * use the base implementation.
     */
    override fun createSsidState(ssid: String): ApplianceSetupScreen {
        return when (productId) {
            2 -> {
                ManualSsidStep(
                    "ProductSetup_ConnectManually_Header".asKey(),
                    "Error_ConnectManually_Body_OneApp".asKey(),
                    "GotoSettings_Button".asKey(),
                    ssid
                )
            }
            else -> super.createSsidState(ssid)
        }
    }

    /**
     * Every branch returns a PairApplianceStep with enabled passed through and the same
     * connect-button key. The branches differ in the header and body keys (shared by ids 0 and 1),
     * the main image name and the first list of image names. That list has four entries for ids 0
     * and 1 and one entry for every other id. The second list holds the same single entry in all
     * three branches.
     */
    override fun createToggleState(enabled: Boolean): ApplianceSetupScreen {
        return when (productId) {
            0 -> {
                PairApplianceStep(
                    "ProductSetup_Air_Pair_Header".asKey(),
                    "ProductSetup_Air_Pair_Body".asKey(),
                    "AP_Aspen_ConnectPhone",
                    "Connect_Button".asKey(),
                    enabled,
                    listOf(
                        "AP_Aspen_ConnectRouter",
                        "AirCare_UnplugEU",
                        "AirCare_PluginEU",
                        "AP_Himalaya_PairingPictogram_Light_Mode"
                    ),
                    listOf("Connecting_right")
                )
            }
            1 -> {
                PairApplianceStep(
                    "ProductSetup_Air_Pair_Header".asKey(),
                    "ProductSetup_Air_Pair_Body".asKey(),
                    "AP_Himalaya_ConnectPhone",
                    "Connect_Button".asKey(),
                    enabled,
                    listOf(
                        "AP_Himalaya_ConnectRouter",
                        "AirCare_UnplugEU",
                        "AirCare_PluginEU",
                        "AP_Aspen_PairingPictogram_Light_Mode"
                    ),
                    listOf("Connecting_right")
                )
            }
            else -> {
                // For id 2 and unknown ids, the header and body keys come from a different key
                // family, and the first image list holds a single name.
                PairApplianceStep(
                    "ProductSetup_Surface_Pair_Header".asKey(),
                    "ProductSetup_Surface_Pair_Body".asKey(),
                    "RVC_Cyclops_Osiris_ConnectPhone",
                    "Connect_Button".asKey(),
                    enabled,
                    listOf("RVC_Cyclops_Osiris_ConnectRouter"),
                    listOf("Connecting_right")
                )
            }
        }
    }

    /**
     * Builds a ConnectingScreen whose texts, images and button flag all follow connectionState.
     * The three branches differ only in their header and body keys and the main image. CONNECTED
     * picks the success header and body, sets statusImage1 to null and statusImage2 to a success
     * image, and sets primaryEnabled to false. CONNECTING and FAILED keep the connecting header
     * and the trying-to-connect body, leave statusImage2 null and set primaryEnabled to true.
     */
    override fun createConnectionState(connectionState: ConnectionStatus): ApplianceSetupScreen {
        return when (productId) {
            0 -> {
                // A trace for FAILED: header and body take the else keys, statusImage1 becomes the
                // failed image, statusImage2 is null, and primaryEnabled is true because FAILED is
                // not CONNECTED. For CONNECTED, this branch gives the success keys, a null
                // statusImage1, the success statusImage2 and primaryEnabled false. The first
                // positional argument is the same fixed identifier string in every branch here and
                // in createNameState.
                ConnectingScreen(
                    "WellbeingIdentifierNone",
                    header = if (connectionState == ConnectionStatus.CONNECTED) {
                        "ProductSetup_Air_PairSuccess_Header".asKey()
                    } else {
                        "ProductSetup_Connecting_Air".asKey()
                    },
                    body = if (connectionState == ConnectionStatus.CONNECTED) {
                        "ProductSetup_Air_PairSuccess_Body".asKey()
                    } else {
                        "ProductSetup_TryingConnect_Body".asKey()
                    },
                    statusImage1 = when (connectionState) {
                        // This when has no else branch, so as an expression it must cover every
                        // ConnectionStatus value. If a value is added to that type, this file
                        // stops compiling until all three copies of this when handle it.
                        ConnectionStatus.CONNECTING -> "Connecting_left"
                        ConnectionStatus.FAILED -> "Failed_left"
                        ConnectionStatus.CONNECTED -> null
                    },
                    statusImage2 = if (connectionState == ConnectionStatus.CONNECTED) {
                        "success_left"
                    } else {
                        // statusImage2 carries an image only on success, so while connecting or
                        // after a failure the screen's status image comes from statusImage1 alone.
                        null
                    },
                    mainImage = "AP_Aspen_ConnectPhone",
                    primary = "Next_Button".asKey(),
                    primaryEnabled = connectionState != ConnectionStatus.CONNECTED,
                    connectionStatus = connectionState
                )
            }
            // Id 1 builds the same ConnectingScreen as id 0 except for mainImage.
            1 -> {
                ConnectingScreen(
                    "WellbeingIdentifierNone",
                    header = if (connectionState == ConnectionStatus.CONNECTED) {
                        "ProductSetup_Air_PairSuccess_Header".asKey()
                    } else {
                        "ProductSetup_Connecting_Air".asKey()
                    },
                    body = if (connectionState == ConnectionStatus.CONNECTED) {
                        "ProductSetup_Air_PairSuccess_Body".asKey()
                    } else {
                        "ProductSetup_TryingConnect_Body".asKey()
                    },
                    statusImage1 = when (connectionState) {
                        ConnectionStatus.CONNECTING -> "Connecting_left"
                        ConnectionStatus.FAILED -> "Failed_left"
                        ConnectionStatus.CONNECTED -> null
                    },
                    statusImage2 = if (connectionState == ConnectionStatus.CONNECTED) {
                        "success_left"
                    } else {
                        null
                    },
                    mainImage = "AP_Himalaya_ConnectPhone",
                    primary = "Next_Button".asKey(),
                    primaryEnabled = connectionState != ConnectionStatus.CONNECTED,
                    connectionStatus = connectionState
                )
            }
            else -> {
                // For id 2 and unknown ids, both the success and connecting headers use different
                // keys, the success body changes too, and the trying-to-connect body key stays the
                // one the other branches use.
                ConnectingScreen(
                    "WellbeingIdentifierNone",
                    header = if (connectionState == ConnectionStatus.CONNECTED) {
                        "ProductSetup_Surface_ConnectionSuccessfull_Header".asKey()
                    } else {
                        "ProductSetup_Connecting_RVC".asKey()
                    },
                    body = if (connectionState == ConnectionStatus.CONNECTED) {
                        "ProductSetup_Surface_ConnectionSuccessfull_Body".asKey()
                    } else {
                        "ProductSetup_TryingConnect_Body".asKey()
                    },
                    statusImage1 = when (connectionState) {
                        ConnectionStatus.CONNECTING -> "Connecting_left"
                        ConnectionStatus.FAILED -> "Failed_left"
                        ConnectionStatus.CONNECTED -> null
                    },
                    statusImage2 = if (connectionState == ConnectionStatus.CONNECTED) {
                        "success_left"
                    } else {
                        null
                    },
                    mainImage = "RVC_Cyclops_Osiris_ConnectPhone",
                    primary = "Next_Button".asKey(),
                    primaryEnabled = connectionState != ConnectionStatus.CONNECTED,
                    connectionStatus = connectionState
                )
            }
        }
    }

    /**
     * Each id gets a TryingConnectStep with the same header and body keys; only the image name
     * differs. No branch defers to super, so an unknown id gets the third variant.
     */
    override val noFooterState: ApplianceSetupScreen
        get() {
            return when (productId) {
                0 -> {
                    TryingConnectStep(
                        "ProductSetup_TryingConnect_Header".asKey(),
                        "Provisioning_Connecting_Body".asKey(),
                        "AP_Aspen_ConnectRouter"
                    )
                }
                1 -> {
                    TryingConnectStep(
                        "ProductSetup_TryingConnect_Header".asKey(),
                        "Provisioning_Connecting_Body".asKey(),
                        "AP_Himalaya_ConnectRouter"
                    )
                }
                else -> {
                    TryingConnectStep(
                        "ProductSetup_TryingConnect_Header".asKey(),
                        "Provisioning_Connecting_Body".asKey(),
                        "RVC_Cyclops_Osiris_ConnectRouter"
                    )
                }
            }
        }

    /**
     * Builds a FlipErrorStep for every id, with yes and no buttons named explicitly. Ids 0 and 1
     * share a body key and pass their image by name as picture2. The fallback uses another body
     * key and passes its image as the third positional argument, so the parameter that receives it
     * follows the constructor's declared order.
     */
    override val noBannerState: ApplianceSetupScreen
        get() {
            return when (productId) {
                0 -> {
                    FlipErrorStep(
                        "Error_CouldNotConnect_Header".asKey(),
                        "Error_CouldNotConnect_Air_Body".asKey(),
                        picture2 = "AP_Aspen_Pairing_Light_Mode",
                        primary = "Yes_Button".asKey(),
                        secondary = "No_Button".asKey()
                    )
                }
                1 -> {
                    FlipErrorStep(
                        "Error_CouldNotConnect_Header".asKey(),
                        "Error_CouldNotConnect_Air_Body".asKey(),
                        picture2 = "AP_Himalaya_Pairing_Light_Mode",
                        primary = "Yes_Button".asKey(),
                        secondary = "No_Button".asKey()
                    )
                }
                else -> {
                    FlipErrorStep(
                        "Error_CouldNotConnect_Header".asKey(),
                        "RVC_Onboarding_FlipError_Body".asKey(),
                        "RVC_Cyclops_Osiris_UpsideDown",
                        primary = "Yes_Button".asKey(),
                        secondary = "No_Button".asKey()
                    )
                }
            }
        }

    /**
     * Returns a PermissionInfoStep for every id, with two IconTextItems, a diagnostic-data key, a
     * privacy-statement key, a next button and the given enabled flag. Ids 0 and 1 share the
     * location body key, while every other id gets a different location key; the Wi-Fi password
     * item is the same in all branches.
     */
    override fun getNoSwitchState(enabled: Boolean): ApplianceSetupScreen {
        return when (productId) {
            0 -> {
                PermissionInfoStep(
                    "MenuItem_GoodToKnow".asKey(),
                    buildList {
                        // buildList keeps the order of the add calls, so the location item is
                        // always first and the Wi-Fi password item second in the list handed to
                        // the step.
                        add(
                            IconTextItem(
                                "ProductSetup_PermissionInfo_Location_Body".asKey(),
                                "iconLocation"
                            )
                        )
                        add(
                            IconTextItem(
                                "ProductSetup_PermissionInfo_WiFiPassword_Body".asKey(),
                                "iconWifiMax"
                            )
                        )
                    },
                    "ProductSetup_PermissionInfo_DiagnosticData".asKey(),
                    "DataPrivacyStatement_Title".asKey(),
                    "Next_Button".asKey(),
                    enabled
                )
            }
            1 -> {
                PermissionInfoStep(
                    "MenuItem_GoodToKnow".asKey(),
                    buildList {
                        add(
                            IconTextItem(
                                "ProductSetup_PermissionInfo_Location_Body".asKey(),
                                "iconLocation"
                            )
                        )
                        add(
                            IconTextItem(
                                "ProductSetup_PermissionInfo_WiFiPassword_Body".asKey(),
                                "iconWifiMax"
                            )
                        )
                    },
                    "ProductSetup_PermissionInfo_DiagnosticData".asKey(),
                    "DataPrivacyStatement_Title".asKey(),
                    "Next_Button".asKey(),
                    enabled
                )
            }
            else -> {
                // Differs from ids 0 and 1 only in the text key of the first, location, item.
                PermissionInfoStep(
                    "MenuItem_GoodToKnow".asKey(),
                    buildList {
                        add(
                            IconTextItem(
                                "ProductSetup_RVC_PermissionInfo_Location_Body".asKey(),
                                "iconLocation"
                            )
                        )
                        add(
                            IconTextItem(
                                "ProductSetup_PermissionInfo_WiFiPassword_Body".asKey(),
                                "iconWifiMax"
                            )
                        )
                    },
                    "ProductSetup_PermissionInfo_DiagnosticData".asKey(),
                    "DataPrivacyStatement_Title".asKey(),
                    "Next_Button".asKey(),
                    enabled
                )
            }
        }
    }

    /**
     * Ids 0 and 1 get a PressAndHoldStep with the same header, body and button keys and a
     * different image name each. Id 2 and any other value use the base class's screen.
     */
    override val noAlertState: ApplianceSetupScreen
        get() {
            return when (productId) {
                0 -> {
                    PressAndHoldStep(
                        "ProductSetup_Air_PressAndHold_Header".asKey(),
                        "ProductSetup_Air_PressAndHold_Body".asKey(),
                        "Next_Button".asKey(),
                        "AP_Aspen_Pairing_Light_Mode"
                    )
                }
                1 -> {
                    PressAndHoldStep(
                        "ProductSetup_Air_PressAndHold_Header".asKey(),
                        "ProductSetup_Air_PressAndHold_Body".asKey(),
                        "Next_Button".asKey(),
                        "AP_Himalaya_Pairing_Light_Mode"
                    )
                }
                else -> super.noAlertState
            }
        }

    /**
     * Returns a ConnectedSource in every branch, with defaultName passed as testId and
     * primaryEnabled set to false, so the primary action always starts disabled whatever name is
     * given. Ids 0 and 1 are identical. Every other id uses a different header key and a
     * next-button key in place of done. The final false is positional. Kotlin accepts it after
     * named arguments only because each named argument sits in its own position, so it fills the
     * ninth parameter.
     */
    override fun createNameState(defaultName: String): ApplianceSetupScreen {
        return when (productId) {
            0 -> {
                ConnectedSource(
                    "WellbeingIdentifierNone",
                    header = "ProductSetup_Air_GiveName_Header".asKey(),
                    title = "Name_Label".asKey(),
                    body = "ProductSetup_Name_Body".asKey(),
                    testId = defaultName,
                    onPrimary = "Done_Button".asKey(),
                    primaryEnabled = false,
                    false
                )
            }
            1 -> {
                ConnectedSource(
                    "WellbeingIdentifierNone",
                    header = "ProductSetup_Air_GiveName_Header".asKey(),
                    title = "Name_Label".asKey(),
                    body = "ProductSetup_Name_Body".asKey(),
                    testId = defaultName,
                    onPrimary = "Done_Button".asKey(),
                    primaryEnabled = false,
                    false
                )
            }
            else -> {
                ConnectedSource(
                    "WellbeingIdentifierNone",
                    header = "ProductSetup_Surface_GiveName_Header".asKey(),
                    title = "Name_Label".asKey(),
                    body = "ProductSetup_Name_Body".asKey(),
                    testId = defaultName,
                    onPrimary = "Next_Button".asKey(),
                    primaryEnabled = false,
                    false
                )
            }
        }
    }

    /**
     * Ids 0 and 1 get an OpenApplianceDoorStep with their own header key and image name. Their
     * third argument is not a key but a String, read from the key's text value and cast with as.
     * Id 2 and any other value use the base class's screen.
     */
    override val noProgressState: ApplianceSetupScreen
        get() {
            return when (productId) {
                0 -> {
                    OpenApplianceDoorStep(
                        "ProductSetup_Air_A7_RemovePanel".asKey(),
                        "AP_Aspen_Barcode",
                        "AltText_Aspen_RemoveFrontPanel".asKey().text.value as String,
                        "Next_Button".asKey()
                    )
                }
                1 -> {
                    OpenApplianceDoorStep(
                        "ProductSetup_Air_OpenDoor".asKey(),
                        "AP_Himalaya_BarCode",
                        "AltText_HimalayaEspenAirPurifier_OpenAirIntakeDoor".asKey().text.value as String,
                        "Next_Button".asKey()
                    )
                }
                else -> super.noProgressState
            }
        }

    /**
     * Ids 0 and 1 get a PlugInApplianceStep with a shared header and button key, and each has its
     * own image name. Every other id defers to super.
     */
    override val noHintState: ApplianceSetupScreen
        get() {
            return when (productId) {
                0 -> {
                    PlugInApplianceStep(
                        "ProductSetup_Air_Plug_Header".asKey(),
                        "Next_Button".asKey(),
                        "AP_Aspen_PlugInAppliance"
                    )
                }
                1 -> {
                    PlugInApplianceStep(
                        "ProductSetup_Air_Plug_Header".asKey(),
                        "Next_Button".asKey(),
                        "AP_Himalaya_PluginAppliance"
                    )
                }
                else -> super.noHintState
            }
        }

    /**
     * Ids 0 and 1 get a ResetPurifierStep listing three IconTextItems in a fixed order: unplug,
     * plug back in, then a pairing pictogram. Only the third image name differs between the two
     * ids. Every other id gets a different type, StartPairingErrorStep, with try-again and
     * connect-manually actions.
     */
    override val noErrorState: ApplianceSetupScreen
        get() {
            return when (productId) {
                0 -> {
                    ResetPurifierStep(
                        "Air_Onboarding_ResetPurifier_Header".asKey(),
                        listOf(
                            IconTextItem("Error_PairingMode_Body1".asKey(), "AirCare_UnplugEU"),
                            IconTextItem(
                                "Error_PairingMode_Body2".asKey(),
                                "AirCare_PluginEU"
                            ),
                            IconTextItem(
                                "Error_PairingMode_Body3".asKey(),
                                "AP_Aspen_PairingPictogram_Light_Mode"
                            )
                        ),
                        "Error_PairingMode_Body".asKey(),
                        "Yes_Button".asKey(),
                        "No_Button".asKey()
                    )
                }
                1 -> {
                    ResetPurifierStep(
                        "Air_Onboarding_ResetPurifier_Header".asKey(),
                        listOf(
                            IconTextItem("Error_PairingMode_Body1".asKey(), "AirCare_UnplugEU"),
                            IconTextItem(
                                "Error_PairingMode_Body2".asKey(),
                                "AirCare_PluginEU"
                            ),
                            IconTextItem(
                                "Error_PairingMode_Body3".asKey(),
                                "AP_Himalaya_PairingPictogram_Light_Mode"
                            )
                        ),
                        "Error_PairingMode_Body".asKey(),
                        "Yes_Button".asKey(),
                        "No_Button".asKey()
                    )
                }
                else -> {
                    // The header and body keys are the same ones noNetworkState uses for id 2, so
                    // the start-pairing screen and its error version share their text and differ
                    // in their actions.
                    StartPairingErrorStep(
                        "ProductSetup_Surface_StartPairing_Header".asKey(),
                        "ProductSetup_Surface_StartPairing_Body".asKey(),
                        "TryAgain_Button".asKey(),
                        "ProductSetup_ConnectManually_Button".asKey()
                    )
                }
            }
        }

    /**
     * Only id 2 gets a RobotLostStep with two text keys and a done button. Ids 0 and 1 and any
     * other value use the base class's warning screen.
     */
    override fun getNoWarningState(): ApplianceSetupScreen {
        return when (productId) {
            2 -> {
                RobotLostStep(
                    "Error_RobotLost_Body".asKey(),
                    "PoductSetup_Surface_PlaceInBase_Body".asKey(),
                    "Done_Button".asKey()
                )
            }
            else -> super.getNoWarningState()
        }
    }

    /**
     * Ids 0 and 1 build identical SomethingWentWrongStep screens. Id 2, unlike in most members
     * above, falls to the base class here along with every unknown id.
     */
    override fun getNoInfoState(): ApplianceSetupScreen {
        return when (productId) {
            0 -> {
                SomethingWentWrongStep(
                    "Error_SomethingWentWrong_Title".asKey(),
                    "Error_ResetPurifier_Body".asKey(),
                    "Next_Button".asKey()
                )
            }
            1 -> {
                SomethingWentWrongStep(
                    "Error_SomethingWentWrong_Title".asKey(),
                    "Error_ResetPurifier_Body".asKey(),
                    "Next_Button".asKey()
                )
            }
            else -> super.getNoInfoState()
        }
    }
}
