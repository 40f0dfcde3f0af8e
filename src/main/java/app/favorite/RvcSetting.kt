/*
 * Extends the base setting item with optional everywhere, map and zone settings and gives it value
 * equality. equals compares every field in turn, hashCode folds the same fields with multiplier
 * 31, and toString prints them all.
 */
package app.favorite

import app.appliance.settings.SettingItem
import wellbeing.EverywhereSetting
import wellbeing.MapSetting
import wellbeing.ZoneSetting

public class RvcSetting(
        override val settingIcon: String,
        override val settingName: String,
        override val selection: String,
        override val selectionValue: String,
        val everywhereSetting: EverywhereSetting? = null,
        val mapSetting: MapSetting? = null,
        val zoneSetting: ZoneSetting? = null
) : SettingItem() {

    /**
     * Always empty, so it never tells two instances apart in equals or hashCode.
     */
    override val iconDescription: String = ""

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Any object that is not an RvcSetting, null included, is unequal.
        if (other !is RvcSetting) return false

        if (settingIcon != other.settingIcon) return false
        if (settingName != other.settingName) return false
        if (selection != other.selection) return false
        if (selectionValue != other.selectionValue) return false
        if (iconDescription != other.iconDescription) return false
        if (everywhereSetting != other.everywhereSetting) return false
        if (mapSetting != other.mapSetting) return false
        if (zoneSetting != other.zoneSetting) return false
        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies by 31 before adding. With all three optional settings null, the
        // last three steps only multiply by 31.
        var result = settingIcon.hashCode()
        result = 31 * result + settingName.hashCode()
        result = 31 * result + selection.hashCode()
        result = 31 * result + selectionValue.hashCode()
        result = 31 * result + iconDescription.hashCode()
        // The everywhere setting adds only the hash of its powerMode, and a null setting or a null
        // powerMode adds 0.
        result = 31 * result + (everywhereSetting?.powerMode?.hashCode() ?: 0)
        result = 31 * result + (mapSetting?.hashCode() ?: 0)
        result = 31 * result + (zoneSetting?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RvcSetting(settingIcon=$settingIcon, settingName=$settingName, selection=$selection, selectionValue=$selectionValue, iconDescription=$iconDescription, everywhereSetting=$everywhereSetting, mapSetting=$mapSetting, zoneSetting=$zoneSetting)"
    }
}
