package consentcontent

import app.connectivity2.LabelResolver
import app.legal.LegalInformationItem
import region.Region

/** What a consent screen shows: its title, subtitle, legal items and sections, settings and flags. */
interface ConsentContent {
    fun getSettingsMap(): LinkedHashMap<*, *>
    fun buildConsentItems(): List<LegalInformationItem>
    fun getFeatureFlags(): LinkedHashMap<*, *>
    fun getTitle(): String
    fun getSubtitle(): String
    fun buildSections(region: Region): List<LegalInformationItem>
    fun getEmptyMap(): Map<String, String>
    fun getConfig(): LabelResolver
}
