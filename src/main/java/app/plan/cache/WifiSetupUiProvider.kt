/*
 * Supplies WiFi setup screen models built from text keys, plus the setup actions that
 * WifiSetupStep delegates to. The constructor's deviceType picks which injection source backs the
 * two lazy dependencies. Each dependency is resolved on first use and then shared by every later
 * call, including the casts made in WifiSetupStep. The emit methods write fixed sequences of setup
 * events to a collector the caller supplies, in a set order. The build methods override
 * ErrorActionResolver, and only buildConnectedError and buildNetworkSelection touch the lazy
 * dependencies.
 */
package app.plan.cache

import app.actions.SetupCallback
import app.api.textKey
import app.appliance.model2.WifiNetwork
import app.core.di.CoreInjection
import app.connectivity2.FeatureFlag
import app.connectivity2.FeatureToggleManager
import app.navigation.ActionFactory
import app.plan.di.PlanInjection
import app.scan.WifiScanner
import app.setup.di.SetupInjection
import app.setup.events.ClearNetworkSelection
import app.setup.screens.HomeWifiScreen
import app.setup.screens.NetworkSelectionScreen
import app.setup.screens.NoNetworkScreen
import app.setup.screens.WrongNetworkScreen
import app.setup2.ConnectNetwork
import app.setup2.ContinueSetup
import app.setup2.NewNetworkSelected
import app.setup2.SavedNetworkSelected
import app.setup2.SetupIntent
import app.setup2.SetupState
import kotlinx.coroutines.flow.FlowCollector
import org.koin.core.component.KoinComponent
import app.setup2.SavedNetworkSelected.instance as SavedNetworkSelected
import app.plan.cache.toListItem

/**
 * Builds the WiFi setup screens and handles setup actions.
 * [deviceType] selects which dependencies are injected.
 */
class WifiSetupUiProvider(
    val deviceType: Int
) : KoinComponent, ErrorActionResolver {
    /**
     * Holds whatever the selected injection returns. WifiSetupStep casts it to WifiStatusChecker
     * and buildNetworkSelection casts it to FeatureToggleManager, so the injected object must pass
     * each cast that runs for the device type.
     */
    val networkRepoLazy: Lazy<*>
    /**
     * Cast to DialogFactory in WifiSetupStep and to ActionFactory in buildConnectedError; a value
     * that fails either cast throws ClassCastException at that call.
     */
    val featureFlagsLazy: Lazy<*>

    init {
        // Each branch assigns both vals, and any deviceType other than 1 to 4 falls to the else
        // pair. SYNCHRONIZED lets only one thread run an initializer at a time and keeps its first
        // successful result.
        when (deviceType) {
            1 -> {
                networkRepoLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, PlanInjection(this, 9))
                featureFlagsLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, PlanInjection(this, 10))
            }
            2 -> {
                networkRepoLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, PlanInjection(this, 23))
                featureFlagsLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, PlanInjection(this, 24))
            }
            3 -> {
                networkRepoLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, CoreInjection(this, 4))
                featureFlagsLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, CoreInjection(this, 5))
            }
            4 -> {
                networkRepoLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, SetupInjection(this, 10))
                featureFlagsLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, SetupInjection(this, 11))
            }
            else -> {
                networkRepoLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, PlanInjection(this, 7))
                featureFlagsLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, PlanInjection(this, 8))
            }
        }
    }

    /**
     * Always emits two events: first the saved or new selection marker, then ConnectNetwork with
     * no error, so collectors see the selection kind before the connect request.
     */
    suspend fun emitConnectionStatus(collector: FlowCollector<Any?>, intent: SetupIntent.NetworkChosen) {
        if (intent.isSaved) {
            collector.emit(SavedNetworkSelected)
        } else {
            collector.emit(NewNetworkSelected)
        }
        collector.emit(ConnectNetwork(intent.network as WifiNetwork?, error = null))
    }

    suspend fun emitNetworkSelection(collector: FlowCollector<Any?>, state: SetupState) {
        // The scanner refresh runs, and may emit, before ContinueSetup is emitted with the same
        // flow identifier.
        WifiScanner.refresh(collector)
        collector.emit(ContinueSetup(state.flowState.identifier))
    }

    suspend fun emitSetupFinished(collector: FlowCollector<Any?>, state: SetupState) {
        // ClearNetworkSelection is emitted before ContinueSetup, so collectors receive the
        // clearing first.
        collector.emit(ClearNetworkSelection)
        collector.emit(ContinueSetup(state.flowState.identifier))
    }

    /**
     * The body text depends only on is5GHz, and networkName is passed through unchanged and may be
     * null. Reading featureFlagsLazy here may trigger its first injection.
     */
    override fun buildConnectedError(networkName: String?, is5GHz: Boolean): NoNetworkScreen = NoNetworkScreen(
        "Error_NoNetwork_Header".textKey(),
        if (is5GHz) "Error_NoNetwork_5G_Body".textKey() else "Error_NoNetwork_Body".textKey(),
        "RefreshList_Button".textKey(),
        (featureFlagsLazy.value as ActionFactory).create(SetupCallback(2)),
        networkName
    )

    override fun buildNetworkSelection(
        selectedNetwork: WifiNetwork?,
        discoveredNetworks: List<WifiNetwork>,
        isFetching: Boolean,
        isOnHomeWifi: Boolean,
        verificationFailed: Boolean,
        isBusy: Boolean
    ): NetworkSelectionScreen {
        val header = "SelectWiFi_Header".textKey()
        val otherNetworksHeader = "ProductSetup_OtherNetworks_Subheader".textKey()
        // Example: isOnHomeWifi=false with verificationFailed=true gives both hints, and
        // isOnHomeWifi=true with verificationFailed=false gives neither.
        val homeWifiHint = if (!isOnHomeWifi) "ProductSetup_ConnectToHomeWiFi_Hint".textKey() else null
        val verificationErrorHint =
            if (verificationFailed) "ProductSetup_ConnectToHomeWiFi_Hint_VerbErr".textKey() else null
        val fetchingText = "ProductSetup_FetchingWiFi".textKey()
        val selectedItem = selectedNetwork?.toListItem()
        val items = discoveredNetworks.map { it.toListItem() }
        val refreshButton = "RefreshList_Button".textKey()
        // Reading networkRepoLazy here may trigger its first injection, and the QR button text
        // stays null unless the flag is enabled.
        val scanQrButton = if ((networkRepoLazy.value as FeatureToggleManager)
                .isEnabled(FeatureFlag.FLAG_SHOW_ROUTER_QR_SCANNING_FEATURE)
        ) "ScanRouterCode_CTA".textKey() else null
        // Refresh is disabled while busy or fetching, the same states in which loading can be
        // shown.
        val refreshEnabled = !isBusy && !isFetching
        // Example: isFetching=true with isBusy=false shows loading with refresh disabled, and both
        // false turns loading off and enables refresh.
        return NetworkSelectionScreen(
            header,
            otherNetworksHeader = otherNetworksHeader,
            loadingText = fetchingText,
            refreshButton = refreshButton,
            scanQrButton = scanQrButton,
            homeWifiHint = homeWifiHint,
            verificationErrorHint = verificationErrorHint,
            selectedNetwork = selectedItem,
            networks = items,
            isLoading = isFetching,
            isRefreshEnabled = refreshEnabled
        )
    }

    /**
     * Uses fixed text keys only and resolves no dependency.
     */
    override fun buildWifiSettingsGuidance(): WrongNetworkScreen = WrongNetworkScreen(
        "Error_ConnectionTimeout_Header".textKey(),
        "ProductSetup_WrongNetwork_Err_Body".textKey(),
        "GotoSettings_Button".textKey()
    )

    /**
     * Uses only fixed text keys and constant flags, so every call returns the same content without
     * touching the lazy dependencies.
     */
    override fun buildNetworkPicker(): HomeWifiScreen = HomeWifiScreen(
        "ProductSetup_ConnectToHomeWiFI_Header".textKey(),
        "ProductSetup_ConfirmHomeWiFI_Body".textKey(),
        "ProductSetup_FetchingWiFi".textKey(),
        "Login_Password_Placeholder".textKey(),
        "Next_Button".textKey(),
        "Button_OtherNetwork".textKey(),
        false,
        false,
        true
    )
}
