package coldstorage

import app.api.TextKey
import items.ListItem

/** The info row of a cold storage screen: its section [title], the icon, [label] and value, whether it is tappable and shown, and the [route] a tap opens. */
data class ColdStorageInfo(
    val title: String = "",
    val route: String = "",
    val iconName: String = "",
    val isEnabled: Boolean = false,
    val label: String = "",
    val valueText: String = "",
    val isVisible: Boolean = false,
)

/** A zone (compartment) of a cold storage appliance: its [name] and the value shown for it (its temperature). */
data class ColdStorageZone(val name: String, val valueText: String = "")

/** A choice of the cold storage screen's selector: its [label], under the key [sortKey]. */
data class ColdStorageOption(
    val label: String,
    override val sortKey: String = label,
    override val isPreferred: Boolean = false,
    override val isAvailable: Boolean = true,
) : ListItem

/**
 * What a cold storage appliance's screen shows: its [title] (and the key it comes from), whether
 * the appliance is connected, updating or restricted, the light and rest mode switches, the
 * watermark and info row, and the choices of its selector.
 */
data class ColdStorageUiState(
    val title: String = "",
    val titleKey: TextKey? = null,
    val isShopInRestSleep: Boolean = false,
    val watermarkText: String = "",
    val isLightOn: Boolean = false,
    val isConnected: Boolean = false,
    val isUpdating: Boolean = false,
    val isRestricted: Boolean = false,
    val isReadOnly: Boolean = false,
    val info: ColdStorageInfo = ColdStorageInfo(),
    val restMode: Boolean? = null,
    val options: List<ColdStorageOption> = emptyList(),
    val zones: List<ColdStorageZone> = emptyList(),
    val hasContent: Boolean = false,
    val isSupported: Boolean = false,
)
