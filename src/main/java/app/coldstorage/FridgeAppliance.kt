/*
 * Holds one fridge's reported state (its cavities, modes, filters and alerts) as an immutable data
 * class and derives display and status checks from those fields. Each cavity is nullable, and
 * every check treats a missing cavity as "no door open, no alarm, not warm". The door-open checks
 * feed errorHeader and errorBody, which both test hasMultipleDoorsOpen first so that the combined
 * message takes priority. A feature toggle manager is fetched from Koin when an instance is built,
 * and only isAutosenseEnabled reads it.
 */
package app.coldstorage

import app.api.Keys
import app.api.TextKey
import app.alerts.AlertEntry as Alert
import app.appliance.model.Appliance
import app.appliance.model.CalneTec
import app.appliance.model.ApplianceType
import app.appliance.model.ConnectionState
import app.connectivity2.FeatureFlag
import app.connectivity2.FeatureToggleManager
import app.optimistic.ApplianceRepository
import kotlinx.datetime.LocalDateTime as DateTimeValue
import app.ui10.ApplianceHelpers
import app.ui10.FridgeUtils
import app.ui10.NavDestination
import account.model.TemperatureUnit
import appliance.state.MelroZa
import appliance.state.LockState
import appliance.state.WashQuality
import continuation2.Identifiable
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

data class FridgeAppliance(
    override val id: String,
    override val name: String,
    override val type: ApplianceType,
    override val created: DateTimeValue,
    override val calneTec: CalneTec?,
    override val connectionState: ConnectionState,
    override val isOwner: Boolean = false,
    val productState: MelroZa,
    val remoteControlState: LockState,
    val componentsManager: ApplianceRepository,
    val hasFoodLibraryItems: Boolean = false,
    val alerts: List<Alert>,
    val chillCavity: FridgeCavity?,
    val freezerCavity: FridgeCavity?,
    val midDrawerCavity: MidDrawerCavityState?,
    val iceMaker: IceMakerState?,
    val airFilter: FridgeUtils?,
    val waterFilter: WaterFilterInfo?,
    val chillDrinksData: DrinksTimerState?,
    val uiLockState: Boolean?,
    val ui2LockState: Boolean?,
    val isEcoModeOn: Boolean?,
    val restModeState: EnabledState?,
    val soundTone: FeedbackSound?,
    val vacationMode: PowerState,
    val sabbathMode: PowerState?,
    val accentLight: PowerState?,
    val isStabilizingTemperature: Boolean = false,
    val defaultTemperatureUnit: TemperatureUnit = TemperatureUnit.Celsius,
    val foodProgramDescription: FoodProgramDescription? = null,
    val foodProgramTimeLeft: Long,
    val applianceFactoryReset: Boolean,
    val linkQualityIndicator: WashQuality,
    val productImageUrl: String?,
    val showAdvancedChildLock: Boolean = false
) : Appliance(), Identifiable, KoinComponent {

    /**
     * Resolved through Koin's get() while the object is constructed, so a FeatureToggleManager
     * must be registered before any instance or copy() is made. Declared in the body rather than
     * the constructor, so data-class equality, hashCode and copy() ignore it.
     */
    private val featureFlags: FeatureToggleManager = get()

    /**
     * The branches are tested in order and the first match wins, so a calneTec that satisfies
     * several helpers gets the earliest icon.
     */
    override val iconName: String
        get() = when {
            ApplianceHelpers.isFreestandingFridgeOrFreezer(calneTec) -> "fridge_single_door"
            ApplianceHelpers.isFreestandingBottomFreezer(calneTec) ||
                    ApplianceHelpers.isBuiltInBottomFreezer(calneTec) -> "fridge_and_freezer"

            // Bobcat units are excluded here so that a Bobcat multidoor fridge falls through to
            // the plain four-door icon below.
            ApplianceHelpers.isFreestandingMultidoor(calneTec) &&
                    !ApplianceHelpers.isBobcatModel(calneTec) -> "fridge_4_doors_mid_drawer"

            ApplianceHelpers.isBobcatModel(calneTec) -> "fridge_4_doors"
            else -> "fridge_icon"
        }

    override val isActive: Boolean get() = true

    /**
     * The last test compares the exact modelCode string, and the safe call makes it false when
     * calneTec is null.
     */
    fun hasBottomFreezer(): Boolean {
        val externalValues = calneTec
        return ApplianceHelpers.isFreestandingMultidoor(externalValues) ||
                ApplianceHelpers.isBuiltInBottomFreezer(externalValues) ||
                externalValues?.modelCode == "AYRAN_4_BOTTOM_FREEZER"
    }

    /**
     * With the subject true, a branch whose Boolean? is null, for an absent cavity, does not match
     * and falls through. For example, a null chill cavity with the freezer door open returns true
     * from the second branch.
     */
    fun isAnyDoorOpen(): Boolean = when (true) {
        chillCavity?.isDoorOpen -> true
        freezerCavity?.isDoorOpen -> true
        else -> midDrawerCavity?.isDoorOpen == true
    }

    fun isDisconnected(): Boolean = connectionState != ConnectionState.Connected

    fun isAnyCavityAlert(): Boolean = when (true) {
        chillCavity?.isDoorAlarmActive -> true
        freezerCavity?.isDoorAlarmActive -> true
        else -> midDrawerCavity?.isDoorAlarmActive == true
    }

    fun isBobcatOrErnie(): Boolean = ApplianceHelpers.isBobcatModel(calneTec) ||
            ApplianceHelpers.isErnieModel(calneTec)

    /**
     * All three conditions must hold, and the flag is read again on each call rather than cached.
     */
    fun isAutosenseEnabled(): Boolean = when {
        ui2LockState == true &&
                ApplianceHelpers.isBobcatModel(calneTec) &&
                featureFlags.getBooleanFeature(FeatureFlag.FLAG_FRIDGE_AUTOSENSE) -> true

        else -> false
    }

    val errorHeader: TextKey?
        /** Returns the appropriate error header TextKey based on which cavities have open doors */
        get() = when {
            // Checked first so that, for example, an open chill door plus an open drawer yields
            // the all-doors header instead of the fridge-door one.
            hasMultipleDoorsOpen() -> Keys.keyOf("Error_ColdStrorage_AllDoorsOpen_Header")
            chillCavity?.isDoorOpen == true -> Keys.keyOf("Error_FridgeDoorOpen_Header")
            freezerCavity?.isDoorOpen == true -> Keys.keyOf("Error_FreezerDoorOpen_Header")
            midDrawerCavity?.isDoorOpen == true -> Keys.keyOf("Error_DrawerOpen_Header")
            else -> null
        }

    val errorBody: TextKey?
        get() = when {
            hasMultipleDoorsOpen() -> Keys.keyOf("Error_ColdStorage_AllDoorsOpen_Body")
            // The fridge and freezer doors share one body text, while the header above tells them
            // apart.
            chillCavity?.isDoorOpen == true || freezerCavity?.isDoorOpen == true -> Keys.keyOf("Error_ColdStorage_DoorOpen_Body")
            midDrawerCavity?.isDoorOpen == true -> Keys.keyOf("Error_MidDrawerOpen_Body")
            else -> null
        }

    fun hasCavityWarning(): Boolean = when (true) {
        chillCavity?.isTemperatureHigh -> true
        freezerCavity?.isTemperatureHigh -> true
        else -> midDrawerCavity?.isTemperatureHigh == true
    }

    /**
     * True only when productState is not Offline and at least one of disconnection, a high
     * temperature or a door alarm is present.
     */
    fun isOperational(): Boolean =
        productState != MelroZa.Offline && (isDisconnected() || hasCavityWarning() || isAnyCavityAlert())

    /**
     * Only the chill and freezer cavities are considered here; the mid drawer is left out.
     */
    fun hasDoorOrCavityIssue(): Boolean = hasIssue(chillCavity) || hasIssue(freezerCavity)

    /** A cavity has an issue when its door is open, its door alarm is on or it is too warm. */
    private fun hasIssue(cavity: FridgeCavity?): Boolean =
        cavity != null && (cavity.isDoorOpen || cavity.isDoorAlarmActive || cavity.isTemperatureHigh)

    /**
     * listOfNotNull drops absent cavities before counting. For example, chill open, freezer closed
     * and no drawer gives [true, false], a count of 1, so the result is false.
     */
    fun hasMultipleDoorsOpen(): Boolean =
        listOfNotNull(chillCavity?.isDoorOpen, freezerCavity?.isDoorOpen, midDrawerCavity?.isDoorOpen)
            .count { it } > 1

    /** The appliance's id, under the name the remote screen's readers give it. */
    val applianceId: String
        get() = id
}
