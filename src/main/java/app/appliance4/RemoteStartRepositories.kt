/*
 * Declares four interfaces of factory methods, each turning setup inputs (flags, a nullable
 * provisioning context, arguments or networks) into the screen-state objects of one part of the
 * setup flow: product code scanning, permission screens, appliance search and pairing, and home
 * network choice. None of them holds state or sets a call order, so implementers decide how each
 * flag combination maps to a returned state. Several imports are aliased to names of other setup
 * types, so a return type's name here can differ from the class it stands for.
 */
package app.appliance4

import app.appliance.model2.ScreenContent as ProvisioningContext
import app.country.Country
import app.internal.ProgramFactoryStep
import app.onboarding2.NewApplianceFoundArguments
import app.setup.CameraPermissionDeniedState
import app.setup.LifetimeContinuation
import app.setup.ResetAppliance
import app.setup.ScanTarget
import app.setup.SecondApplianceFound
import app.setup.PrevProvisionedError as ReconnectingToHomeWifi
import app.setup.ScreenState as ConnectivityState
import app.setup.ResetApplianceAndStartAgain as ManualInput
import app.setup.ManualInput as ScanScreen
import app.setup.ApplianceState as SetupPage
import command.BaseCommandHandler as ActionHandler
import screens.ActiveSession
import screens.BannerState
import screens.BucketState
import screens.CellularParser
import screens.ConfigState
import screens.DeviceBatch
import screens.FeedLocation
import screens.HotspotResolution
import screens.HotspotSession
import screens.MaintenanceCleanScreen
import screens.NetworkHint
import screens.NetworkSelection
import screens.PairingOutcome
import screens.PairingStep
import screens.ProgressStep
import screens.QrSettings
import screens.ScanFailure
import screens.ScanInstructions
import screens.ScanOutcome
import screens.ScanPermissionScreen
import screens.ScanResult
import screens.SetupDetails
import screens.SetupStatus
import screens.WifiStep
import app.error2.WifiNetwork

/*
 * The setup repositories in the shape RemoteStartHandler implements them (the
 * tree's own app.scan.pnc.QrCodeRepository, app.provisioning4.PermissionRepository,
 * app.onboarding2.SetupFactory and app.plan.cache.PlanSource keep the shape of the setup flow's
 * factories, which RemoteStartHandler hands each call on to).
 */

/** The product code scan screens (built by app.scan.pnc.ProductSetupContentProvider). */
interface QrCodeRepository2 {
    /**
     * Returns the same type as createQrCodeState, which adds the manual and retry flags to the
     * same scan target.
     */
    fun createQrRequest(codeType: ScanTarget): CellularParser

    fun getQrSettings(): QrSettings

    /**
     * The action handler may be null, so implementers must build the screen without one.
     */
    fun scanPermission(granted: Boolean, action: ActionHandler?): ScanPermissionScreen

    /**
     * ScanScreen is an import alias of app.setup.ManualInput, not this file's ManualInput alias;
     * the scanned code may be null while the four flags describe its checks and loading.
     */
    fun scanWithTarget(code: String?, valid: Boolean, supported: Boolean, registered: Boolean, loading: Boolean): ScanScreen

    fun scanInstructions(granted: Boolean, action: ActionHandler?): ScanInstructions

    fun scanResult(context: ProvisioningContext?): ScanOutcome

    /**
     * The codeType is the same ScanTarget that createQrRequest takes alone.
     */
    fun createQrCodeState(manual: Boolean, codeType: ScanTarget, retry: Boolean): CellularParser

    fun scanFailure(context: ProvisioningContext?): ScanFailure
}

/** The permission screens (built by app.provisioning4.SetupScreenContents). */
interface PermissionRepository2 {
    fun getHeaderContent(): CameraPermissionDeniedState

    fun createGroup(permissions: List<Any>, required: Boolean, denied: Boolean): LifetimeContinuation

    fun getLocation(): FeedLocation

    /**
     * SetupPage aliases app.setup.ApplianceState, so the primary and secondary actions return the
     * same type.
     */
    fun getPrimaryAction(): SetupPage

    fun getStatus(): SetupStatus

    fun getSecondaryAction(): SetupPage

    fun getDetails(): SetupDetails

    fun maintenanceCleanScreen(): MaintenanceCleanScreen
}

/** The appliance search and pairing screens (built by app.onboarding2.ProvisioningScreens). */
interface SetupFactory2 {
    fun activeSession(): ActiveSession

    fun createStep(arguments: NewApplianceFoundArguments?): SecondApplianceFound

    /**
     * Returns the same type as createHotspotSession; both take no arguments.
     */
    fun hotspotSession(): HotspotSession

    fun resolveWifiStep(context: ProvisioningContext?): WifiStep

    fun resolveHotspot(context: ProvisioningContext?): HotspotResolution

    /**
     * ConnectivityState aliases app.setup.ScreenState; the device list may be null and its items
     * are untyped.
     */
    fun buildDeviceList(devices: ArrayList<Any>?): ConnectivityState

    /**
     * ManualInput aliases app.setup.ResetApplianceAndStartAgain, not app.setup.ManualInput.
     */
    fun connectWithOptions(context: ProvisioningContext?, manual: Boolean, retry: Boolean): ManualInput

    /**
     * ReconnectingToHomeWifi aliases app.setup.PrevProvisionedError; both the network name and the
     * password may be null.
     */
    fun createDeviceQuery(networkName: String?, password: String?): ReconnectingToHomeWifi

    fun buildBatch(context: ProvisioningContext?, items: List<Any>?): DeviceBatch

    fun parseScanResult(country: Country?): ScanResult

    fun resolveApplianceState(context: ProvisioningContext?): ResetAppliance

    fun createPairingStep(arguments: NewApplianceFoundArguments?): PairingStep

    fun pairingOutcome(success: Boolean): PairingOutcome

    fun resolveProgress(context: ProvisioningContext?): ProgressStep

    fun createHotspotSession(): HotspotSession

    fun currentStep(): ProgramFactoryStep

    fun resolveConfig(): ConfigState
}

/** The home network screens (built by app.plan.cache.WifiSetupUiProvider). */
interface PlanSource2 {
    fun findBucket(name: String?, selected: Boolean): BucketState

    /**
     * The chosen network may be null while the discovered list and the four flags describe the
     * scan and connection.
     */
    fun selectNetwork(
        network: WifiNetwork?,
        discoveredNetworks: List<Any>,
        scanning: Boolean,
        connecting: Boolean,
        failed: Boolean,
        manual: Boolean,
    ): NetworkSelection

    fun getBanner(): BannerState

    fun getNetworkHint(): NetworkHint
}
