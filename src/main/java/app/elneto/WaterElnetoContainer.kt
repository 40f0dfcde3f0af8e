/*
 * Prepares display text for a water mode setting from its current mode, the allowed modes and an
 * optional water hardness container. Every derived value is computed once, in the property
 * initializers at construction. These initializers read localized strings through the injected
 * resolver, so the texts are fixed for the life of the object. Equality covers only the five
 * constructor values.
 */
package app.elneto

import options.ApplianceOption
import app.api.Keys
import app.api.TextKey
import app.connectivity2.LabelResolver
import localization.get
import labels.ConfigurableItem
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class WaterElnetoContainer(
    val option: ApplianceOption?,
    val isEnabled: Boolean,
    val waterHardnessContainer: WaterHardnessContainer?,
    val value: WaterElnetoMode?,
    val range: List<WaterElnetoMode>,
) : KoinComponent, ConfigurableItem {
    override val strings: LabelResolver by inject()

    /**
     * A null value counts as active, since only DISABLED makes this false.
     */
    val isActive = value != WaterElnetoMode.DISABLED

    /**
     * Uses enum declaration order whatever the order of range; for example, [C, A, DISABLED] gives
     * [A, C] when A is declared first.
     */
    val enabledOptions = range.filter { it != WaterElnetoMode.DISABLED }.sortedBy { it.ordinal }

    /**
     * Keeps the text before the first ':' and adds ':' back. For example, "Hardness: 3" gives
     * "Hardness:", and a string with no ':' is kept whole with ':' appended.
     */
    val settingTitle = strings["WaterHardness_Setting"].split(":").first() + ":"

    // text after the last ':' of the localized hardness setting line
    val summaryText = waterHardnessContainer?.let { whc ->
        val hardnessToken: TextKey = if (whc.value == WaterHardness.STEP_4) {
            // Level STEP_4 takes the separate default wording, and every other level uses the
            // general one.
            Keys.keyOf("WaterHardness_Setting_Default")
        } else {
            Keys.keyOf("WaterHardness_Setting")
        }
        // split always yields at least one element, so lastOrNull gives a string here; "-" appears
        // only when there is no hardness container. A missing value text is passed as an empty
        // string.
        strings[hardnessToken, whc.valueText ?: ""].split(":").lastOrNull()
    } ?: "-"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if ((other is WaterElnetoContainer) == false) return false

        if (option != other.option) return false
        if (isEnabled != other.isEnabled) return false
        if (waterHardnessContainer != other.waterHardnessContainer) return false
        if (value != other.value) return false
        if (range != other.range) return false

        return true
    }

    override fun hashCode(): Int {
        var result = option?.hashCode() ?: 0
        result = 31 * result + isEnabled.hashCode()
        result = 31 * result + (waterHardnessContainer?.hashCode() ?: 0)
        result = 31 * result + (value?.hashCode() ?: 0)
        result = 31 * result + range.hashCode()
        return result
    }

    override fun toString(): String {
        return "WaterElnetoContainer(option=$option, isEnabled=$isEnabled, waterHardnessContainer=$waterHardnessContainer, value=$value, range=$range)"
    }
}
