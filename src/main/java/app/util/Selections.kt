package app.util

import app.appliance.display.SettingValue

object Selections {
    /** The [selections] as one program id: each "key=value", joined by ";". */
    fun encode(selections: List<SettingValue>): String = selections.joinToString(";") { "${it.key}=${it.value}" }
}
