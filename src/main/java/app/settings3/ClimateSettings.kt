package app.settings3

import app.dalvolia.AirDimensionAdapter
import app.appliance.model.Appliance
import app.automation.CommandHandler
import app.automation.CommandKind
import app.model2.UserSelectionsEntity
import app.product.ProductLine
import wellbeing.AirMode
import wellbeing.WellbeingDehumidifier as CalneTec
import wellbeing.ApplianceMode2
import wellbeing.ConnectionStatus
import wellbeing.OnOffState
import wellbeing.OnOffState2
import wellbeing.RunState2

/**
 * State bag for appliances driven by [AirMode].
 *
 * Stores operating modes, humidity, target level and switch states
 * that are serialized into [UserSelectionsEntity] for automation storage.
 */
class ClimateSettings(
    /** Adapter used to resolve the stored target level. */
    internal val device: AirDimensionAdapter
) : CommandHandler {
    /**
     * Primary operating mode selected by the user.
     * Null or [AirMode.NotSet] when the appliance only uses [secondaryMode].
     */
    var primaryMode: AirMode? = null

    /** Secondary operating mode. */
    var secondaryMode: AirMode = AirMode.NotSet

    /** Humidity setting; set to High by default for BlackHills appliances. */
    var humidity: ApplianceMode2 = ApplianceMode2.NotSet

    /** Target level; only serialized for dry modes or the complete primary mode. */
    var targetLevel: Int? = null

    var swing: OnOffState = OnOffState.NotSet

    var fanLevel: OnOffState2 = OnOffState2.NotSet

    var display: ConnectionStatus = ConnectionStatus.NotSet

    /** Power state for the appliance. Null means no power action is configured. */
    var power: RunState2? = null

    /** Serializes all settings to [UserSelectionsEntity] for storage and execution. */
    override fun getSpec(): UserSelectionsEntity {
        // Stop output carries only the power field, so modes, humidity, fan, swing, display and
        // target level are left out of the stored entry.
        if (power == RunState2.Off) {
            return UserSelectionsEntity(power = power.toString())
        }

        // Without a primary mode, the secondary mode takes the first mode slot.
        val hasPrimary = primaryMode != null && primaryMode != AirMode.NotSet
        // Without a primary the pair is (secondary, null), so getSpec writes the secondary mode
        // into mode and leaves subMode empty.
        val modes: Pair<AirMode?, AirMode?> =
            if (hasPrimary) Pair(primaryMode, secondaryMode) else Pair(secondaryMode, null)

        // The target level is kept only for Dry or DRY_FOR_ALI secondary modes or a Complete
        // primary mode; any other mode stores null even when targetLevel is set.
        val targetLevelValue =
            if (listOf(AirMode.Dry, AirMode.DRY_FOR_ALI).contains(secondaryMode) ||
                (hasPrimary && primaryMode == AirMode.Complete)
            ) targetLevel else null

        val firstMode = modes.first
        val secondMode = modes.second

        return UserSelectionsEntity(
            power = power.toString(),
            mode = firstMode?.toString(),
            modeKey = firstMode?.descriptionKey,
            subMode = secondMode?.toString(),
            subModeKey = secondMode?.descriptionKey,
            humidity = humidity.takeUnless { humidity == ApplianceMode2.NotSet }?.toString(),
            humidityValue = humidity.takeUnless { humidity == ApplianceMode2.NotSet }?.stringValue,
            fanLevel = fanLevel.takeUnless { fanLevel == OnOffState2.NotSet }?.numericOrEmpty?.toInt(),
            swing = swing.takeUnless { swing == OnOffState.NotSet }?.value(),
            display = display.takeUnless { display == ConnectionStatus.NotSet }?.value(),
            targetLevel = targetLevelValue
        )
    }

    /**
     * Applies a stored routine entry to this state bag.
     * Resolves the primary/secondary mode pair according to the target product line.
     */
    override fun execute(
        selections: UserSelectionsEntity,
        device: Appliance,
        action: CommandKind,
        deviceId: String,
        routineId: String
    ) {
        // Stop resets to product-line defaults and then forces power off, so the next getSpec
        // returns only the power field.
        if (action == CommandKind.Stop) {
            applyDefaults(device)
            power = RunState2.Off
            return
        }
        // Appliances that are not CalneTec leave every field unchanged.
        val appliance = device as? CalneTec ?: return
        val info = appliance.info

        // Yushan appliances store both a primary and a secondary mode.
        val isYushan = info?.type == ProductLine.Yushan.value
        // Yushan reads the primary from mode and the secondary from subModeKey parsed against that
        // primary; other lines read only mode, into secondaryMode, and keep their earlier
        // primaryMode.
        if (isYushan) {
            val primary = AirMode.parseMode(selections.mode, false, true, null, info?.type)
            primaryMode = primary
            secondaryMode = AirMode.parseMode(selections.subModeKey, true, false, primary, info?.type)
        } else {
            secondaryMode = AirMode.parseMode(selections.mode, false, false, null, info?.type)
        }

        // A missing stored level is passed on as Int.MIN_VALUE so that defaultIfUnset can tell it
        // apart from a real level and substitute its own value.
        targetLevel = this.device.defaultIfUnset(selections.targetLevel ?: Int.MIN_VALUE)
        humidity = ApplianceMode2.fromQuotedName(selections.humidityValue)
        fanLevel = OnOffState2.fromCode(selections.fanLevel.toString())
        swing = OnOffState.fromLabel(selections.swing)
        display = ConnectionStatus.fromCode(selections.display)
        // Any non-Stop execution always turns power on.
        power = RunState2.On
    }

    /** Resets all fields to defaults appropriate for the given appliance product line. */
    fun applyDefaults(appliance: Appliance?) {
        val productLine = appliance?.info?.type
        // Each product line gets its own mode pair; only BlackHills defaults humidity to High, the
        // rest leave it NotSet.
        when (productLine) {
            ProductLine.Yushan.value -> {
                primaryMode = AirMode.Complete
                secondaryMode = AirMode.SmartForComplete
                humidity = ApplianceMode2.NotSet
            }
            ProductLine.BlackHills.value -> {
                primaryMode = AirMode.NotSet
                secondaryMode = AirMode.Dry
                humidity = ApplianceMode2.High
            }
            ProductLine.Ali.value -> {
                primaryMode = AirMode.NotSet
                secondaryMode = AirMode.SMART_FOR_ALI
                humidity = ApplianceMode2.NotSet
            }
            else -> {
                primaryMode = AirMode.NotSet
                secondaryMode = AirMode.Auto
                humidity = ApplianceMode2.NotSet
            }
        }
        // The fields below are the same defaults for every product line.
        targetLevel = 35
        swing = OnOffState.Off
        fanLevel = OnOffState2.On
        display = ConnectionStatus.ON
        power = RunState2.On
    }
}
