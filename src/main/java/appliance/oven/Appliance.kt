/*
 * Models a connected oven as a sealed hierarchy in which the subclasses supply the abstract state
 * and this base adds alias getters, derived values and capability checks. Updates go through
 * withCalneTec and withName, which return an Appliance. Derived values read the nullable calneTec
 * property: market and model are cached on first access, while modelType and modelName re-read it
 * each time. isEnabledFor and isCycleEndReady combine powerState, which aliases
 * remoteControlState, with the model string, the market and connectionState.
 */
package appliance.oven

import app.appliance.model.CalneTec
import app.appliance.model.ConnectionState
import app.appliance.model.Appliance as EntityS
import continuation2.Identifiable
import market.Market
import appliance.oven.MelroZa as Status
import appliance.oven.MelroZa as OvenState

/**
 * Base model of a connected oven with one ([SingleOven]) or two ([DualOven]) cavities.
 */
sealed class Appliance : EntityS(), Identifiable {
    abstract fun withCalneTec(calneTec: CalneTec?): Appliance
    /**
     * Passes only a non-null CalneTec to withCalneTec, so withCalneTec remains the single place
     * where subclasses handle the update.
     */
    fun withState(calneTec: CalneTec): Appliance = withCalneTec(calneTec)
    abstract fun withName(name: String): Appliance
    fun withModel(model: String): Appliance = withName(model)
    final override val isActive: Boolean get() = true
    /**
     * The when needs no else branch because the class is sealed, and a DualOven lists the top
     * cavity before the lower one, so index 0 is the top.
     */
    fun getCavities(): List<OvenCavity> = when (this) {
        is DualOven -> listOf(topCavity, lowerCavity)
        is SingleOven -> listOf(cavity)
    }

    abstract fun cavity(position: CavityPosition): OvenCavity
    fun cavityFor(cookMode: CavityPosition): OvenCavity = cavity(cookMode)
    abstract val displayLight: DisplayLightLevel
    /**
     * These alias getters hold nothing themselves and re-read the abstract property on every
     * access.
     */
    val displayState: DisplayLightLevel get() = displayLight
    abstract val errors: List<Any>
    val steps: List<Any> get() = errors
    abstract val linkQualityIndicator: AirQuality
    val program: AirQuality get() = linkQualityIndicator
    /**
     * Computed once on first access, so later changes to calneTec do not change the cached
     * market.
     */
    val market by lazy { Market.fromCode(calneTec?.market) }
    /**
     * Cached on first access, like market.
     */
    val model by lazy { OvenFamily.fromCalneTec(calneTec) }
    /**
     * Subclasses may override this, and the base always reports UNKNOWN.
     */
    open val status: Status get() = Status.UNKNOWN
    abstract val otaState: FirmwareUpdateState?
    val settings: FirmwareUpdateState? get() = otaState
    val debugSettings: FirmwareUpdateState? get() = otaState
    abstract val timeZoneDatabaseName: String?

    // Maps the model identifier of the appliance to its remote activation type.
    val modelType: RemoteActivationType
        get() {
            // The lists are rebuilt on every access and share no entries, so the order of the when
            // branches below does not affect the result.
            val naDoubleOvensModels = listOf("NA_DOUBLE_OVENS")
            val touchScreenModels = listOf(
                "OAD-OCA-IXRETRA 100",
                "IXRETRA100_2020",
                "OSC-IXRETRA 100",
                "AEG_NOIR",
                "ELUX100_SPUTNIK",
                "ELUX100_2023",
            )
            val touchScreenSmallModels = listOf(
                "OAD-OCA AEG PUX 2019",
                "OAD-OCA PUX AEG 2020",
                "RE-CONNECTIVITY PUX-LUX W NIUS",
                "OCA-OAD PUX ELUX 2021",
            )
            val rotaryWheelModels = listOf("AEG ITEX100 IMPLEMENTATION")
            val luxRotaryWheelModels = listOf("OAD-OCA LUX EUROPE 2021", "OSC-LUX EUROPE 2021")
            val naPuxModels = listOf("NA_PUX", "NA GALLERY PUX PIZZA")
            val cassiaPuxModels = listOf("CASSIA_PUX")
            val fenixModels = listOf("FENIX")
            val latamTouchModels = listOf("INGRID_PUX")
            val supex8Models = listOf("OAD-OCA-OSC AEG ZUKUNFT SUPEX 8")
            val supex4Models = listOf("OAD-OCA-OSC AEG ZUKUNFT SUPEX 4")
            // A null or unlisted model gives UNKNOWN, and matching is exact and case-sensitive;
            // for example "FENIX" maps to FENIX_OVEN, while "fenix" maps to UNKNOWN.
            return when (calneTec?.model) {
                in touchScreenModels -> RemoteActivationType.TOUCH_SCREEN
                in touchScreenSmallModels -> RemoteActivationType.TOUCH_SCREEN_SMALL
                in rotaryWheelModels -> RemoteActivationType.ROTARY_WHEEL
                in luxRotaryWheelModels -> RemoteActivationType.LUX_ROTARY_WHEEL
                in naDoubleOvensModels -> RemoteActivationType.NA_DOUBLE_OVENS
                in naPuxModels -> RemoteActivationType.NA_SINGLE_OVENS
                in cassiaPuxModels -> RemoteActivationType.CASSIA_OVEN
                in fenixModels -> RemoteActivationType.FENIX_OVEN
                in latamTouchModels -> RemoteActivationType.LATAM_TOUCH_OVENS
                in supex8Models -> RemoteActivationType.SUPEX8_OVEN
                in supex4Models -> RemoteActivationType.SUPEX4_OVEN
                else -> RemoteActivationType.UNKNOWN
            }
        }

    open val cavityMode: CavityPosition get() = CavityPosition.SINGLE
    /**
     * Uses SINGLE unless a subclass overrides cavityMode, then resolves the cavity through the
     * subclass's cavity(position).
     */
    val defaultCavity: OvenCavity get() = cavityFor(cavityMode)
    abstract val remoteControlState: LockState
    val powerState: LockState get() = remoteControlState
    /**
     * Empty when calneTec or its model is null.
     */
    open val modelName: String get() = calneTec?.model ?: ""
    abstract val swVersion: String
    val softwareVersion: String get() = swVersion
    abstract val waterHardness: Firmness
    val layout: Firmness get() = waterHardness
    abstract val waterTankState: SteamTankState
    val cavityType: SteamTankState get() = waterTankState
    abstract val waterTrayInsertionState: WaterTankImage
    val timerState: WaterTankImage get() = waterTrayInsertionState

    /**
     * The market parameter shadows the cached market property. For CASSIA_PUX, DISABLED gives
     * false. In the US, NOT_SAFETY_RELEVANT_ENABLED gives false and DISABLED gives true. Other
     * markets accept all three states.
     */
    fun isEnabledFor(market: Market): Boolean = calneTec?.model.let { model ->
        if (model == "CASSIA_PUX") powerState in listOf(LockState.ENABLED, LockState.NOT_SAFETY_RELEVANT_ENABLED)
        else when (market) {
            Market.US -> powerState in listOf(LockState.ENABLED, LockState.DISABLED)
            else -> powerState in listOf(
                LockState.ENABLED,
                LockState.NOT_SAFETY_RELEVANT_ENABLED,
                LockState.DISABLED,
            )
        }
    }

    /**
     * Narrower than isEnabledFor, because only ENABLED counts.
     */
    val isPoweredOn get() = powerState == LockState.ENABLED
    val isDisconnected get() = connectionState == ConnectionState.Disconnected
    /**
     * All five conditions must hold, so NA_DOUBLE_OVENS and NA_PUX ovens never report ready, even
     * at END_OF_CYCLE.
     */
    fun isCycleEndReady(cavity: OvenCavity): Boolean = calneTec?.model.let { model ->
        cavity.ovenState == OvenState.END_OF_CYCLE &&
            powerState == LockState.ENABLED &&
            connectionState == ConnectionState.Connected &&
            model != "NA_DOUBLE_OVENS" &&
            model != "NA_PUX"
    }
}
