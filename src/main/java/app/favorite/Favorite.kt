package app.favorite

import app.appliance.settings.SettingItem as BaseApplianceSetting
import java.util.Locale

public data class Favorite(
        val favoriteId: String = "",
        val favoriteName: String = "",
        val slotText: String = "",
        val displayOrder: Int = 0,
        val applianceId: String = "",
        val timestamp: String = "",
        val applianceSettings: List<*> = listOf<BaseApplianceSetting>(),
        var isSelected: Boolean = false,
        var  isSuggestedSelected: Boolean = false
) {

    /**
     * The favorite under the names the purifier's pollen mode template gives its fields: [id],
     * [title], [name], [pointValue] and [image] are the favorite's id, name, slot text, display
     * order and timestamp, in the order the primary constructor takes them.
     */
    constructor(
        id: String,
        title: String,
        name: String,
        pointValue: Int,
        applianceId: String,
        image: String,
        applianceSettings: List<*>,
    ) : this(
        favoriteId = id,
        favoriteName = title,
        slotText = name,
        displayOrder = pointValue,
        applianceId = applianceId,
        timestamp = image,
        applianceSettings = applianceSettings,
    )

    /** The favorite under the names the favorites edit screen reads. */
    val id: String get() = favoriteId
    val name: String get() = favoriteName

    /** The appliance shortcut slot the favorite fills, if any (set by ApplianceComponentFilter.syncShortcuts). */
    var shortcutId: String? = null
    var isPinned: Boolean = false
    var isPinnable: Boolean = false

    /** A copy with the two pin flags set; the shortcut slot is kept. */
    fun copy(isPinned: Boolean, isPinnable: Boolean): Favorite = copy().also {
        it.isPinned = isPinned
        it.isPinnable = isPinnable
        it.shortcutId = shortcutId
    }

    /**
     * String fields compare case-insensitively using Locale.ROOT, so "ABC" equals "abc" whatever
     * the device locale; displayOrder, settings and both selection flags must match exactly.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }

        return !(other !is Favorite
                || favoriteId.lowercase(Locale.ROOT) != other.favoriteId.lowercase(Locale.ROOT)
                || favoriteName.lowercase(Locale.ROOT) != other.favoriteName.lowercase(Locale.ROOT)
                || slotText.lowercase(Locale.ROOT) != other.slotText.lowercase(Locale.ROOT)
                || displayOrder != other.displayOrder
                || applianceId.lowercase(Locale.ROOT) != other.applianceId.lowercase(Locale.ROOT)
                || timestamp.lowercase(Locale.ROOT) != other.timestamp.lowercase(Locale.ROOT)
                || applianceSettings != other.applianceSettings
                || isSelected != other.isSelected
                || isSuggestedSelected != other.isSuggestedSelected)
    }


    /**
     * Hashing only the lowercased favoriteId keeps equal favorites in the same bucket, since
     * equality requires matching ids ignoring case.
     */
    override fun hashCode(): Int {
        return favoriteId.lowercase(Locale.ROOT).hashCode()
    }
}
