package app.brightness

import app.api.Keys
import app.api.TextKey

/**
 * Filter of a hood. The constant name travels in navigation routes, so [fromString] reads it back
 * exactly; an unknown text gives UNKNOWN.
 */
enum class FilterKind {
    GREASE,
    ODOR,
    CHARCOAL,
    TVOC,
    AUTO_SENSE,
    UNKNOWN;

    companion object {
        fun fromString(value: String?): FilterKind = entries.firstOrNull { it.name == value } ?: UNKNOWN

        /**
         * Title of the filter; odor and charcoal filters share one title. A filter of unknown kind
         * is named by the generic title, in the plural where the hood combines its filters.
         */
        fun titleKey(kind: FilterKind, combined: Boolean): TextKey = when (kind) {
            GREASE -> Keys.keyOf("GreaseFilters_Title")
            ODOR, CHARCOAL -> Keys.keyOf("OdourFilters_Title")
            TVOC -> Keys.keyOf("DeviceInformation_VOCFilter_Header")
            AUTO_SENSE -> Keys.keyOf("Feed_Clean_AutoSenseFilter_Header")
            UNKNOWN -> if (combined) Keys.keyOf("AirFilters_Header") else Keys.keyOf("AirFilter_Title")
        }

        fun titleFor(kind: FilterKind, combined: Boolean): TextKey = titleKey(kind, combined)

        /**
         * Name of the filter type shown on the filter screen; without a connection the generic
         * filter title is shown, as the hood cannot tell which filter it holds.
         */
        fun filterTypeKey(kind: FilterKind, isConnected: Boolean): TextKey =
            if (isConnected) titleKey(kind, false) else Keys.keyOf("AirFilter_Title")
    }
}
