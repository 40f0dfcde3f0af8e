package app.consent.text

import app.api.TextKey
import app.connectivity2.LabelResolver
import app.legal.LegalInformationItem
import region.Region

/**
 * The texts of a consent screen: its title and subtitle, the labels its texts are looked up in,
 * the links its texts name, its settings and feature flags, and its header and section items.
 */
interface ConsentTextProvider {
    fun labels(): LabelResolver
    fun resolve(key: TextKey): String
    fun link(key: TextKey): Pair<String, String>
    fun settingsMap(): LinkedHashMap<String, Any?>
    fun featureFlags(): LinkedHashMap<String, Boolean>
    fun title(): String
    fun subtitle(): String
    fun headerItem(): LegalInformationItem
    fun sectionItem(region: Region): LegalInformationItem
}
