package optionnames

import app.api.TextKey
import app.api.textKey
import app.appliance.model.ApplianceType

/**
 * The text key of the name of the setting whose option code this is, on an appliance of [type].
 * No file gives the table of setting names, so the key is the code itself
 * (PLACEHOLDER for the README), the same for every appliance type.
 */
fun String.settingNameKey(@Suppress("UNUSED_PARAMETER") type: ApplianceType): TextKey = textKey(this)
