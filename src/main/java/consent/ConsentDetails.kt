package consent

import app.legal.LegalInformationItem

/** The consent items of a consent screen: those shown at first, and the longer list shown when extended. */
data class LegalInformationSection(
    val defaultItems: List<LegalInformationItem> = emptyList(),
    val extendedItems: List<LegalInformationItem> = emptyList(),
)

/**
 * The content of a consent screen: its optional [title], whether it opens with the hero header,
 * its consent items, and whether the extended list is shown.
 */
data class ConsentDetails(
    val title: String? = null,
    val hasHeroHeader: Boolean = false,
    val legalInformation: LegalInformationSection = LegalInformationSection(),
    val isExtended: Boolean = false,
)
