package app.enummap

import appliance.ChipsDisplayItem
import appliance.TextDisplayItem

/*
 * The purifier status helper reads the card display items under its own member names: a plain
 * text item's text as its single alert, and a chips item's chips as its alert list.
 */

/** The text of a plain text card item, read as the one alert it stands for. */
internal val TextDisplayItem.alert: String
    get() = text

/** The chips of a chips card item, read as its list of alerts. */
internal val ChipsDisplayItem.alerts
    get() = chips
