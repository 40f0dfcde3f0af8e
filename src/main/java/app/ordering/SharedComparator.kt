package app.ordering

import app.appliance.display.SettingValue

/** An ordering shared by several lists; kind 12 orders setting values by their key. */
class SharedComparator(val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = when (kind) {
        else -> (a as SettingValue).key.compareTo((b as SettingValue).key)
    }
}
