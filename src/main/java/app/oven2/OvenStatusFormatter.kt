package app.oven2

import app.api.Keys
import app.api.TextKey
import app.device.TimeFormatter
import appliance.oven.OvenCavity as Cavity
import app.statusbar.ItemModel
import app.connectivity2.StringResolver
import org.koin.core.context.GlobalContext

/**
 * Builds status bar items for oven cavities: on/off state, temperature and time to end.
 */
object OvenStatusFormatter {

    /**
     * Resolved once from the global Koin context when the object is first used, so Koin must
     * already be started.
     */
    val stringResolver: StringResolver = GlobalContext.get().get()

    val timeFormatter: TimeFormatter = GlobalContext.get().get()

    /**
     * Formats a boolean status (on/off) for a cavity.
     */
    fun buildOvenStatusItem(applianceOven: Cavity): ItemModel =
        if (applianceOven.isRunning) {
            // A running cavity shows its temperature under its own position title, not a plural
            // oven label.
            buildTemperatureItem(applianceOven, isPlural = false)
        } else {
            ItemModel(
                label = stringResolver.getString(applianceOven.position.titleKey()),
                value = stringResolver.getString(Keys.keyOf("General_Status_Off"))
            )
        }

    /**
     * With isPlural the label is the generic oven key instead of the cavity position title, for
     * use when one item stands for the whole oven.
     */
    fun buildTemperatureItem(applianceOven: Cavity, isPlural: Boolean): ItemModel {
        val tempText = stringResolver.getFormattedString(
            Keys.keyOf("Temp_DegreesOnly"),
            applianceOven.displayTemperature.value().toString()
        )
        val ovenLabel = stringResolver.getString(
            if (isPlural) Keys.keyOf("SelectProduct_Oven") else applianceOven.position.titleKey()
        )
        return ItemModel(
            label = ovenLabel,
            value = tempText
        )
    }

    /**
     * Formats the time to end of a cavity; null when it is not visible.
     *
     * @param applianceOven The cavity to format
     * @param labelKey The localization key for the timer label
     */
    fun buildTimerItem(applianceOven: Cavity, labelKey: TextKey): ItemModel? {
        // The time is formatted even when it will be hidden; the null argument is passed through
        // to the formatter as given.
        val timeText = timeFormatter.formatDuration(applianceOven.timeToEnd, null)

        val item = ItemModel(
            label = stringResolver.getString(labelKey),
            value = timeText
        )

        // Null tells callers to leave the timer item out of the status bar.
        return if (applianceOven.isTimeToEndVisible) item else null
    }
}
