/*
 * Builds the view states for appliance setup screens (connection progress, Wi-Fi, router, timeout
 * and generic errors, hotspot prompts, discontinued products) plus an unlink dialog, header and
 * button, and holds two suspend helpers that load a product and save the user's region. One class
 * serves several roles: each constructor fills the untyped fields lazyDependency, primary and
 * secondary with different objects, often Koin lookups wrapped in synchronized lazies. Methods
 * that need a dependency cast those fields back to the type their own variant stored, so calling
 * them on an instance built another way fails the cast. Error screens share one shape: Keys.text
 * labels, a message list from buildErrorCodeList or the TextFormatter, a button config from the
 * ErrorActionResolver, and the error's code.
 */
package app.setup.provisioning

import app.aircon.AcType
import app.alerts2.AccountAlert
import app.api.Keys
import app.appliance.model.ApplianceName
import app.actions.CloseScreen
import app.actions.ProductLoaded
import app.actions.SetLoading
import oneapp.border.Brand2 as Brand
import app.screens2.buildErrorCodeList
import app.core.AppConfig
import app.connectivity2.FeatureFlag
import app.connectivity2.FeatureToggleManager
import transform.SettingsProvider
import app.text.TextFormatter
import app.dialog.SheetDialog
import app.connectivity.ErrorActionResolver
import app.events.LoadProductEvent
import app.events.RegionSaved
import app.floorplan.Caldatia
import app.labels.ButtonLabels
import app.licenses.OpenSourceLicense
import app.messages.SomethingWentWrongToast
import app.onboarding.ScreenId
import app.product.MessageQueue
import app.product.mapping.toProduct
import app.provisioning.ProvisioningScreenFactory
import app.routing.OpenProduct
import app.setup.errors.BoardFaultError
import app.errors2.ConnectFailPortError
import app.errors2.CpsRejectedError
import app.errors2.DhcpFailedError
import app.errors2.EnrollmentRejectedError
import app.errors2.EnrollmentRejectedMpsError
import app.errors2.ErrorDescriptor
import app.errors2.ErrorInfo
import app.setup.errors.FirmwareFaultError
import app.setup.errors.HardwareFaultError
import app.errors2.MissingOtaCampaignError
import app.setup.errors.ModuleFaultError
import app.errors2.NoInternetError
import app.setup.errors.RouterRejectedError
import app.errors2.UnauthorizedError
import app.errors2.UnreachableError
import app.errors2.UnsupportedError
import app.errors2.AbortedError
import app.errors2.CloudRejectedError
import app.setup.errors.common.CloudTimeoutError
import app.errors2.OnboardingNoInternetError
import app.errors2.WrongEnvironmentError
import app.setup.errors.update.UpdateAbortedError
import app.setup.errors.update.UpdateFailedError
import app.setup.errors.update.UpdateTimeoutError
import app.setup.screens.CantConnectToRouterState
import app.setup.CantConnectTryUsingHotspotState
import app.setup.screens.CantConnectWifiState
import app.setup.ConnectingScreen
import app.setup.ConnectionStatus
import app.setup.screens.ConnectionTimeoutState
import app.setup.screens.DiscontinuedState
import app.setup.screens.ErrorTimeoutState
import app.setup.screens.HotspotWaitState
import app.setup.screens.SelectedWifiCantConnect
import app.setup.SelectedWifiNotFound
import app.setup.SomethingWentWrong
import app.setup.UnsupportedCharactersState
import app.setup.screens.WifiAssistErrorState
import app.setup.WrongWifiPasswordState
import app.sheet.SheetContent
import buttons.ButtonState
import buttons.ScreenButtonsState
import sheetconfig.BottomSheetConfig
import sheetconfig.SheetType
import app.sheet.dialog.UnlinkDialog
import ui.CloseButtonMode
import app.sheet.header.HeaderState
import topbar.TopBarType as HeaderStyle
import app.analytics.AnalyticsTracker as Tracker
import app.user.DependencyLookup
import app.user.model.UserUpdate
import app.user.region.RegionCodes
import app.user.state.UserState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class ProvisioningUiFactory : SheetContent, KoinComponent, ProvisioningScreenFactory {
    /**
     * Records the variant: the typed constructors store 0, 3 and 5, while the Int constructor
     * stores whatever it is given, so passing 0, 3 or 5 there takes its else branch rather than
     * building those variants.
     */
    val kind: Int
    /**
     * A Lazy in every variant: a TextFormatter in variant 0, an AppConfig in variants 2 to 5, a
     * FeatureToggleManager in the default variant; readers cast it to Lazy and then to the type
     * they expect.
     */
    val lazyDependency: Any
    /**
     * Holds the service name (0), the DependencyLookup (3), the Caldatia (5), a lazy
     * SettingsProvider (2), the product license list (4), or a plain TextFormatter (default).
     */
    val primary: Any
    /**
     * Holds ScreenId.UNLINK_SERVICE (0), the MessageQueue (3), the items list (5), a lazy Tracker
     * (2), the air conditioner license list (4), or a lazy ErrorActionResolver (default).
     */
    val secondary: Any

    /**
     * Variant 0 backs the unlink dialog, its header and button, and getId; the formatter is
     * fetched from Koin only when one of those first reads it.
     */
    constructor(serviceName: String) {
        this.kind = 0
        this.primary = serviceName
        this.lazyDependency = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<TextFormatter>() }
        this.secondary = ScreenId.UNLINK_SERVICE
    }

    /**
     * Variant 3 serves the companion helpers: updateRegion casts primary to the lookup and
     * pollProvisioningStatus casts secondary to the queue.
     */
    constructor(dependencyLookup: DependencyLookup, messageQueue: MessageQueue) {
        this.kind = 3
        this.primary = dependencyLookup
        this.secondary = messageQueue
        this.lazyDependency = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<AppConfig>() }
    }

    /**
     * Variant 5 keeps the caldatia and its items untouched; the shown methods never cast them
     * back.
     */
    constructor(caldatia: Caldatia, items: List<*>) {
        this.kind = 5
        this.primary = caldatia
        this.secondary = items
        this.lazyDependency = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<AppConfig>() }
    }

    // The variant chosen by kind decides what the three dependency fields hold.
    constructor(kind: Int) {
        this.kind = kind
        // Any kind other than 2 or 4 lands in the else branch, which is the variant the error and
        // connection screens need.
        when (kind) {
            2 -> {
                val mode = LazyThreadSafetyMode.SYNCHRONIZED
                this.lazyDependency = lazy(mode) { get<AppConfig>() }
                this.primary = lazy(mode) { get<SettingsProvider>() }
                // The no-argument lazy also uses synchronized mode, so all three dependencies in
                // this variant behave the same across threads.
                this.secondary = lazy { get<Tracker>() }
            }
            4 -> {
                // Although wrapped in a lazy, this AppConfig is read while the secondary list is
                // built below, so constructing variant 4 resolves it from Koin immediately.
                val config = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<AppConfig>() }
                this.lazyDependency = config
                // Each entry pairs a key, a URL, the localized label for that key and an appliance
                // name; these nine cover the products other than air conditioners.
                this.primary = listOf(
                    OpenSourceLicense(
                        "SelectProduct_VacCleaner",
                        "https://license.robotics.example",
                        Keys.text("SelectProduct_VacCleaner"),
                        ApplianceName.ROBOT
                    ),
                    OpenSourceLicense(
                        "SelectProduct_AirPurifier",
                        "https://license.devices.example/license",
                        Keys.text("SelectProduct_AirPurifier"),
                        ApplianceName.AIR_PURIFIER
                    ),
                    OpenSourceLicense(
                        "SelectProduct_TD",
                        "http://oss.example",
                        Keys.text("SelectProduct_TD"),
                        ApplianceName.TUMBLE_DRYER
                    ),
                    OpenSourceLicense(
                        "SelectProduct_WD",
                        "http://oss.example",
                        Keys.text("SelectProduct_WD"),
                        ApplianceName.WASHER_DRYER
                    ),
                    OpenSourceLicense(
                        "SelectProduct_WM",
                        "http://oss.example",
                        Keys.text("SelectProduct_WM"),
                        ApplianceName.WASHING_MACHINE
                    ),
                    OpenSourceLicense(
                        "SelectProduct_FridgeFreezer",
                        "http://oss.example",
                        Keys.text("SelectProduct_FridgeFreezer"),
                        ApplianceName.FRIDGE
                    ),
                    OpenSourceLicense(
                        "SelectProduct_Oven",
                        "http://oss.example",
                        Keys.text("SelectProduct_Oven"),
                        ApplianceName.OVEN
                    ),
                    OpenSourceLicense(
                        "SelectProduct_Hood",
                        "http://oss.example",
                        Keys.text("SelectProduct_Hood"),
                        ApplianceName.HOOD
                    ),
                    OpenSourceLicense(
                        "SelectProduct_Stove",
                        "http://oss.example",
                        Keys.text("SelectProduct_Stove"),
                        ApplianceName.HOBS
                    )
                )
                // Both air conditioner entries pick their URL from the current brand, taking the
                // first URL when it equals the brand tested and otherwise the same URL as the air
                // purifier entry; each also carries the pattern of its AcType.
                this.secondary = listOf(
                    OpenSourceLicense(
                        "SelectProduct_AC_WINDOW",
                        if (config.value.brandSettings.currentBrand() == Brand.Frigidaire) {
                            "https://oss.example/web/guest"
                        } else {
                            "https://license.devices.example/license"
                        },
                        Keys.text("SelectProduct_AC_Window"),
                        ApplianceName.AIR_CONDITIONER,
                        AcType.WindowAc.pattern()
                    ),
                    OpenSourceLicense(
                        "SelectProduct_AC_PORTABLE",
                        if (config.value.brandSettings.currentBrand() == Brand.Frigidaire) {
                            "https://oss.example/web/guest"
                        } else {
                            "https://license.devices.example/license"
                        },
                        Keys.text("SelectProduct_AirConditioner"),
                        ApplianceName.AIR_CONDITIONER,
                        AcType.PortableAc.pattern()
                    )
                )
            }
            else -> {
                val mode = LazyThreadSafetyMode.SYNCHRONIZED
                this.lazyDependency = lazy(mode) { get<FeatureToggleManager>() }
                // The default variant keeps its formatter direct rather than lazy, which is why
                // the screen builders cast primary straight to TextFormatter.
                this.primary = TextFormatter()
                // getErrorResolver reads this lazy, so the resolver is fetched by whichever error
                // screen is built first and reused afterwards.
                this.secondary = lazy(mode) { get<ErrorActionResolver>() }
            }
        }
    }

    /**
     * Needs the default variant: primary must be the TextFormatter and secondary the resolver
     * lazy, otherwise the casts throw ClassCastException.
     */
    override fun buildCantConnectRouterError(error: ErrorInfo): CantConnectToRouterState {
        val heading = Keys.text("ProvErr_CantConnectToRouter_Heading")
        val body = Keys.text("ProvErr_CantConnectToRouter_Body")
        val formatter = primary as TextFormatter
        val messages = listOf(formatter.resolve(body))
        // More than two matching errors selects the Prov_Err_Code template, otherwise
        // ErrorCode_Variable; a count of 3 picks the first and a count of 2 the second, each
        // filled with the error's code.
        val errorCodeText = if (getErrorResolver().countMatchingErrors(error) > 2) {
            formatter.format(Keys.text("Prov_Err_Code"), error.getErrorCode())
        } else {
            formatter.format(Keys.text("ErrorCode_Variable"), error.getErrorCode())
        }
        // The final list is the resolved body followed by the single formatted code line.
        val bodyMessages = messages + errorCodeText
        val buttonLabel = Keys.text("TryHotspot_Button")
        val errorConfig = getErrorResolver().buildErrorButton(error)
        return CantConnectToRouterState(
            heading,
            bodyMessages,
            buttonLabel,
            errorConfig,
            error.getErrorCode()
        )
    }

    override fun buildWifiAssistError(): WifiAssistErrorState {
        // No error is available to build this screen from, so its non-null check always fails.
        throw NullPointerException("Parameter specified as non-null is null: parameter error")
    }

    /**
     * Same shape as the other error screens: header key, the confirm-again body expanded by
     * buildErrorCodeList, a Try Again label, a resolver-built button and the code.
     */
    override fun buildConnectionTimeoutError(error: ErrorInfo): ConnectionTimeoutState {
        return ConnectionTimeoutState(
            Keys.text("Error_ConnectionTimeout_Header"),
            buildErrorCodeList(listOf(Keys.text("Prov_Err_ConfirmAgain_Body")), error, getErrorResolver()),
            Keys.text("TryAgain_Button"),
            getErrorResolver().buildErrorButton(error),
            error.getErrorCode()
        )
    }

    /**
     * Title and body come from two separate type chains that differ: WrongEnvironmentError and
     * MissingOtaCampaignError appear only in the body chain, so they get the fallback title with
     * the no-internet or router settings body, and an error matching no body branch gets a null
     * body.
     */
    override fun buildCantConnectWifiError(error: ErrorInfo): CantConnectWifiState {
        return CantConnectWifiState(
            if (error is OnboardingNoInternetError ||
                error is UnreachableError ||
                error is UnsupportedError
            ) {
                Keys.text("Prov_Err_CantConnectWifi_Title")
            } else if (error is AbortedError || error is ConnectFailPortError) {
                Keys.text("Prov_Err_CantConnect_Router")
            } else if (error is CloudRejectedError ||
                error == CloudTimeoutError ||
                error is NoInternetError ||
                error is UnauthorizedError
            ) {
                // CloudTimeoutError is matched by equality with that value rather than by a type
                // check, in both chains.
                Keys.text("Error_NoInternetConnection")
            } else if (error is CpsRejectedError ||
                error is DhcpFailedError ||
                error is EnrollmentRejectedError ||
                error is EnrollmentRejectedMpsError
            ) {
                // Example: a DhcpFailedError gets the cloud title here and the router settings
                // body below.
                Keys.text("Prov_Err_CantConnect_Cloud")
            } else {
                Keys.text("Prov_Err_CantConnectWifi_Title")
            },
            if (error is OnboardingNoInternetError ||
                error is UnreachableError ||
                error is UnsupportedError
            ) {
                buildErrorCodeList(listOf(Keys.text("Prov_Err_CantConnectWifi")), error, getErrorResolver())
            } else if (error is AbortedError || error is ConnectFailPortError) {
                // Aborted and port failures show two paragraphs, the IP address text first and the
                // router settings text second.
                buildErrorCodeList(
                    listOf(Keys.text("Prov_Err_IPAddress"), Keys.text("Prov_Err_RouterSettings_Body")),
                    error,
                    getErrorResolver()
                )
            } else if (error is CloudRejectedError ||
                error == CloudTimeoutError ||
                error is WrongEnvironmentError ||
                error is NoInternetError ||
                error is UnauthorizedError
            ) {
                buildErrorCodeList(listOf(Keys.text("Prov_Err_NoInternet")), error, getErrorResolver())
            } else if (error is CpsRejectedError ||
                error is DhcpFailedError ||
                error is EnrollmentRejectedError ||
                error is EnrollmentRejectedMpsError ||
                error is MissingOtaCampaignError
            ) {
                buildErrorCodeList(listOf(Keys.text("Prov_Err_RouterSettings_Body")), error, getErrorResolver())
            } else {
                null
            },
            Keys.text("ResetWifi_Button"),
            getErrorResolver().buildErrorButton(error),
            error.getErrorCode()
        )
    }

    /**
     * Fixed keys only; ssid and initialWiFiSsid pass through unchanged and the boolean slot is
     * always false.
     */
    override fun buildWifiCantConnectScreen(ssid: String?, initialWiFiSsid: String?): SelectedWifiNotFound {
        return SelectedWifiNotFound(
            ssid,
            Keys.text("ProductSetup_Wifi_CantConnect_Header"),
            Keys.text("ProductSetup_Wifi_CantConnect_Body"),
            Keys.text("SearchAgain_CTA"),
            Keys.text("Button_OtherNetwork"),
            false,
            initialWiFiSsid
        )
    }

    override fun buildConnectionStateScreen(
        deviceName: String?,
        connectionState: ConnectionStatus,
        fpChangeWiFiText: String?,
        applianceLabel: String?,
        useCommunicatingFormat: Boolean,
        checkCloudRetryCount: Int?,
        isMattProductFamily: Boolean
    ): ConnectingScreen {
        // CONNECTED wins over the format flag; otherwise true selects the Connecting header and
        // false the Communicating header.
        val title = if (connectionState == ConnectionStatus.CONNECTED) {
            Keys.text("ProductSetup_Air_PairSuccess_Header")
        } else if (useCommunicatingFormat) {
            Keys.text("ProductSetup_Connecting_Header")
        } else {
            Keys.text("ProductSetup_Communicating_Header")
        }
        val body = if (connectionState == ConnectionStatus.CONNECTED) {
            Keys.text("Provisioning_Connected_Body")
        } else {
            Keys.text("ProductSetup_Connecting_Body")
        }
        // Only FAILED maps to failed_icon; every other status, including CONNECTED, shows
        // check_icon.
        val icon = when (connectionState) {
            ConnectionStatus.FAILED -> "failed_icon"
            else -> "check_icon"
        }
        val isConnecting = connectionState == ConnectionStatus.CONNECTING
        // Only a CONNECTED screen offers the Next button; every other status passes null.
        val nextButton = if (connectionState == ConnectionStatus.CONNECTED) {
            Keys.text("Next_Button")
        } else {
            null
        }
        // Example: CONNECTING with useCommunicatingFormat true gives the Connecting header and
        // body, check_icon, isConnecting true, no Next button and the three loading texts;
        // CONNECTED gives the success header, the Connected body, check_icon and a Next button.
        val loadingTexts = if (isConnecting && useCommunicatingFormat) {
            listOf(
                Keys.text("StayInApp_LoadingText"),
                Keys.text("HangTight_LoadingText"),
                Keys.text("ConnectingCloud_Header")
            )
        } else {
            null
        }
        // Requires the default variant, where lazyDependency wraps a FeatureToggleManager; the
        // user logs flag is queried on every call.
        val showUserLogs = ((lazyDependency as Lazy<*>).value as FeatureToggleManager)
            .getBooleanFeature(FeatureFlag.FLAG_USER_LOGS)
        // Arguments are positional, so the two true flags, the two nulls and the false flag must
        // stay in ConnectingScreen's parameter order when editing.
        return ConnectingScreen(
            deviceName,
            title,
            body,
            applianceLabel,
            fpChangeWiFiText,
            icon,
            true,
            isConnecting,
            null,
            null,
            true,
            nextButton,
            false,
            connectionState,
            loadingTexts,
            showUserLogs
        )
    }

    /**
     * isZControl selects the 5G body; the header and both buttons match the not-found screen.
     */
    override fun buildWifiCantConnect5GScreen(router: String?, isZControl: Boolean): SelectedWifiCantConnect {
        return SelectedWifiCantConnect(
            Keys.text("ProductSetup_Wifi_CantConnect_Header"),
            if (isZControl) {
                Keys.text("ProductSetup_Wifi_CantConnect_5G_Body")
            } else {
                Keys.text("ProductSetup_Wifi_CantConnect_Body")
            },
            Keys.text("SearchAgain_CTA"),
            Keys.text("Button_OtherNetwork"),
            router
        )
    }

    /**
     * The three update errors (timeout, failed, aborted) together with isTimeout choose title,
     * body and button label, while a hardware-type family overrides body and button separately;
     * the two family lists differ, with ModuleFaultError only in the body list and
     * EnrollmentRejectedError only in the button list.
     */
    override fun buildGenericError(error: ErrorInfo, isTimeout: Boolean): SomethingWentWrong {
        // Example: UpdateFailedError with isTimeout true gives the timeout header, try-again body
        // and Try Again label; ModuleFaultError gives the generic title, hardware body, Reset
        // Wi-Fi label and a resolver button.
        val isUpdateTimeout = error is UpdateTimeoutError
        val isHardwareFault = error is HardwareFaultError
        // The title is the connection timeout header only for an update error with isTimeout true;
        // every other case uses the generic title.
        return SomethingWentWrong(
            if (!isUpdateTimeout && error !is UpdateFailedError && error !is UpdateAbortedError) {
                Keys.text("Error_SomethingWentWrong_Title")
            } else if (isTimeout) {
                Keys.text("Error_ConnectionTimeout_Header")
            } else {
                Keys.text("Error_SomethingWentWrong_Title")
            },
            if (!isHardwareFault &&
                error !is ModuleFaultError &&
                error !is BoardFaultError &&
                error !is FirmwareFaultError
            ) {
                // Outside the hardware family the body is the update timeout text, except for an
                // update error with isTimeout true, which gets the try-again text.
                if (!isUpdateTimeout && error !is UpdateFailedError && error !is UpdateAbortedError) {
                    buildErrorCodeList(listOf(Keys.text("Prov_Err_Update_Timeout")), error, getErrorResolver())
                } else if (isTimeout) {
                    buildErrorCodeList(listOf(Keys.text("Prov_Err_TryAgain")), error, getErrorResolver())
                } else {
                    buildErrorCodeList(listOf(Keys.text("Prov_Err_Update_Timeout")), error, getErrorResolver())
                }
            } else {
                // Hardware, module, board and firmware faults all share the hardware body.
                buildErrorCodeList(listOf(Keys.text("Prov_Err_Hardware")), error, getErrorResolver())
            },
            if (!isHardwareFault &&
                error !is EnrollmentRejectedError &&
                error !is BoardFaultError &&
                error !is FirmwareFaultError
            ) {
                // Outside the button family the label is Try Again only for an update error with
                // isTimeout true, and Reset Wi-Fi otherwise.
                if (error !is UpdateFailedError && !isUpdateTimeout && error !is UpdateAbortedError) {
                    Keys.text("ResetWifi_Button")
                } else if (isTimeout) {
                    Keys.text("TryAgain_Button")
                } else {
                    Keys.text("ResetWifi_Button")
                }
            } else {
                // The button family shows Contact Us, and the config below is null for the same
                // family so no resolver action is attached.
                Keys.text("Button_ContactUs")
            },
            if (!isHardwareFault &&
                error !is EnrollmentRejectedError &&
                error !is BoardFaultError &&
                error !is FirmwareFaultError
            ) {
                getErrorResolver().buildErrorButton(error)
            } else {
                null
            },
            error.getErrorCode()
        )
    }

    /**
     * Although it builds no error, the cast on primary still requires the default variant; the
     * body goes in unresolved inside an ArrayList, with a null config and an empty error code.
     */
    override fun buildConnectToHotspotScreen(): CantConnectTryUsingHotspotState {
        val heading = Keys.text("Prov_ConnectToHotspot_Heading")
        val body = Keys.text("Prov_ConnectToHotspot_Body")
        val messages = listOf((primary as TextFormatter).resolve(body))
        val buttonLabel = Keys.text("Continue_Button")
        return CantConnectTryUsingHotspotState(heading, arrayListOf(body), buttonLabel, null, "")
    }

    /**
     * The code key goes in unformatted within the body list, while the code itself is passed
     * separately as the last argument, after the Reset Wi-Fi and Contact Us labels.
     */
    override fun buildRouterError(error: ErrorInfo): WrongWifiPasswordState {
        return WrongWifiPasswordState(
            Keys.text("Prov_Err_Router_Title"),
            if (error is RouterRejectedError) {
                // RouterRejectedError adds the router settings paragraph between its own body and
                // the code line; every other error gets the 010 body and the code line.
                listOf(
                    Keys.text("Prov_Err_002_Body"),
                    Keys.text("Prov_Err_RouterSettings_Body"),
                    Keys.text("Prov_Err_Code")
                )
            } else {
                listOf(
                    Keys.text("Prov_Err_010_Body"),
                    Keys.text("Prov_Err_Code")
                )
            },
            Keys.text("ResetWifi_Button"),
            Keys.text("Button_ContactUs"),
            error.getErrorCode()
        )
    }

    /**
     * Requires variant 0, whose lazyDependency wraps a TextFormatter; the label is looked up
     * through ButtonLabels each time the property is read.
     */
    override val unlinkButtonConfig: ScreenButtonsState
        get() {
            return ScreenButtonsState(
                ButtonState(
                    ButtonLabels.get(
                        (lazyDependency as Lazy<*>).value as TextFormatter,
                        "Unlink_Button"
                    ), true
                )
            )
        }

    /**
     * Uses the timeout body through buildErrorCodeList and a Reset Wi-Fi label; the resolver cast
     * requires the default variant.
     */
    override fun buildTimeoutError(error: ErrorInfo): ErrorTimeoutState {
        return ErrorTimeoutState(
            Keys.text("Error_ConnectionTimeout_Header"),
            buildErrorCodeList(
                listOf(Keys.text("Prov_Err_Timeout")),
                error,
                getErrorResolver()
            ),
            Keys.text("ResetWifi_Button"),
            getErrorResolver().buildErrorButton(error),
            error.getErrorCode()
        )
    }

    /**
     * Unlike the ErrorInfo screens it formats its own two lines, the discontinued text filled with
     * the product name and the code line filled with the code, and offers only Contact Us; primary
     * must be the default variant's TextFormatter.
     */
    fun buildDiscontinuedError(error: ErrorDescriptor): DiscontinuedState {
        val title = Keys.text("Title_Sorry")
        val discontinuedText = Keys.text("Prov_Err_Discontinued")
        val formatter = primary as TextFormatter
        val messages = listOf(
            formatter.format(discontinuedText, error.productName),
            formatter.format(Keys.text("Prov_Err_Code"), error.code)
        )
        return DiscontinuedState(title, messages, Keys.text("Button_ContactUs"))
    }

    /**
     * Valid only for variant 2, whose secondary is a lazy Tracker; the first call resolves it from
     * Koin.
     */
    fun getTracker(): Tracker {
        return (this.secondary as Lazy<*>).value as Tracker
    }

    /**
     * Reads the same field as getTracker, so it works only on the default variant; on variant 2
     * the cast to ErrorActionResolver throws.
     */
    fun getErrorResolver(): ErrorActionResolver {
        return (this.secondary as Lazy<*>).value as ErrorActionResolver
    }

    /**
     * Valid only for variant 2, where primary is the lazy SettingsProvider.
     */
    fun getSettingsProvider(): SettingsProvider {
        return (this.primary as Lazy<*>).value as SettingsProvider
    }

    /**
     * Only variant 0 stores a ScreenId here, so this returns UNLINK_SERVICE there and throws
     * ClassCastException for every other variant.
     */
    override fun getId(): ScreenId {
        return this.secondary as ScreenId
    }

    /**
     * Same shape as the timeout screen, with the special characters body and a Start Over label.
     */
    override fun buildCharactersError(error: ErrorInfo): UnsupportedCharactersState {
        return UnsupportedCharactersState(
            Keys.text("Prov_Err_Characters_Title"),
            buildErrorCodeList(
                listOf(Keys.text("Prov_Err_SpecChar")),
                error,
                getErrorResolver()
            ),
            Keys.text("StartOver_Button"),
            getErrorResolver().buildErrorButton(error),
            error.getErrorCode()
        )
    }

    override fun getFallbackLink(): AccountAlert? {
        return null
    }

    /**
     * Fixed for every variant: a BOTTOM_SHEET type with true as its second setting.
     */
    override fun getBottomSheetConfig(): BottomSheetConfig {
        return BottomSheetConfig(SheetType.BOTTOM_SHEET, true)
    }

    /**
     * Delegating keeps the interface method and the public method building the same state.
     */
    override fun buildDiscontinuedErrorAlias(error: ErrorDescriptor): DiscontinuedState {
        return buildDiscontinuedError(error)
    }

    /**
     * Resolves the body through the default variant's TextFormatter; no error code or button
     * config is attached.
     */
    override fun buildHotspotWaitScreen(): HotspotWaitState {
        val heading = Keys.text("Prov_HotspotWaitForUpdate_Header")
        val body = Keys.text("Prov_HotspotWaitForUpdate_Body")
        val messages = listOf((primary as TextFormatter).resolve(body))
        val buttonLabel = Keys.text("ConnectToRouter_Button")
        return HotspotWaitState(heading, messages, buttonLabel)
    }

    /**
     * Variant 0 only: lazyDependency supplies the formatter and primary the service name, which is
     * both inserted into the body and passed to the dialog.
     */
    override fun buildUnlinkDialog(): SheetDialog {
        val formatter = (lazyDependency as Lazy<*>).value as TextFormatter
        val body = Keys.text("GalbeVel_Unlink_Body")
        val serviceName = this.primary as String
        return UnlinkDialog(formatter.format(body, serviceName), serviceName)
    }

    /**
     * Variant 0 only; the title goes through ButtonLabels with the same lazy formatter as the
     * unlink button, shown inline with a close button.
     */
    override fun buildGalbeVelHeader(): HeaderState {
        val style = HeaderStyle.INLINE
        val title = ButtonLabels.get((lazyDependency as Lazy<*>).value as TextFormatter, "GalbeVel_Header")
        val closeButton = CloseButtonMode.CLOSE
        return HeaderState(title, style, closeButtonMode = closeButton)
    }

    companion object {
        @JvmStatic
        suspend fun pollProvisioningStatus(
            factory: ProvisioningUiFactory,
            collector: FlowCollector<Any>,
            event: LoadProductEvent,
            errors: MutableSharedFlow<Any>
        ) {
            // Needs a variant 3 factory so secondary is the MessageQueue; one request is made for
            // the item's id.
            val response = (factory.secondary as MessageQueue).getProduct(event.item.id)
            // On success ProductLoaded is emitted before OpenProduct, and the return skips the
            // failure path below.
            if (response.success) {
                val product = toProduct(response.data)
                collector.emit(ProductLoaded(product, event.item))
                collector.emit(OpenProduct(product))
                return
            }
            // On failure the collector still gets ProductLoaded with a null product, and the toast
            // goes to the separate errors flow.
            collector.emit(ProductLoaded(null, event.item))
            errors.emit(SomethingWentWrongToast)
        }

        @JvmStatic
        suspend fun updateRegion(
            factory: ProvisioningUiFactory,
            collector: FlowCollector<Any>,
            state: UserState,
            errors: MutableSharedFlow<Any>
        ) {
            val region = state.user.profile.region
            val code = region?.code
            // A missing region or code is parsed as an empty string rather than skipped.
            val regionCode = RegionCodes.parse(code ?: "")
            // Needs a variant 3 factory, whose primary is the DependencyLookup.
            val response = (factory.primary as DependencyLookup).updateUser(UserUpdate(region = regionCode))
            // Failure emits only the toast on errors; success emits RegionSaved and then
            // CloseScreen on the collector.
            if (!response.success) {
                errors.emit(SomethingWentWrongToast)
            } else {
                collector.emit(RegionSaved(regionCode))
                collector.emit(CloseScreen)
            }
            // Runs after either outcome, so loading is cleared whether or not the update
            // succeeded.
            collector.emit(SetLoading(false))
        }
    }
}
