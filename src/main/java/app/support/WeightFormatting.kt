package app.support

import app.appliance.connected.ApplianceConfiguration

/** A formatted weight. */
data class FormattedWeight(val text: String)

object WeightFormatting {
    /** [grams] in the configuration's weight unit (kg, else lb), with one decimal. */
    fun format(configuration: ApplianceConfiguration, grams: Int): FormattedWeight =
        if (configuration.weightUnit == "lb") {
            FormattedWeight("%.1f lb".format(grams / 453.592))
        } else {
            FormattedWeight("%.1f kg".format(grams / 1000.0))
        }
}
