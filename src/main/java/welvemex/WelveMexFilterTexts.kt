package welvemex

import app.api.Keys
import app.api.TextKey
import app.brightness.FilterKind
import hood.HoodFilterStatus

/** Text key of a hood filter's status (placeholder: the entry's name as the code spells it). */
fun HoodFilterStatus.statusText(): TextKey = Keys.keyOf(name)

/** Text key of a hood filter's status, under the name the hob rows give it. */
fun HoodFilterStatus.statusKey(): TextKey = statusText()

/** The icon token of a filter's menu row: the odour icon for odour and charcoal filters, else the filter icon. */
fun FilterKind.iconName(): String = when (this) {
    FilterKind.ODOR, FilterKind.CHARCOAL -> "iconFilterOdor"
    else -> "iconFilter"
}

/** The filter's title, as for a hood whose filters are not combined. */
fun FilterKind.title(): TextKey = FilterKind.titleKey(this, false)
