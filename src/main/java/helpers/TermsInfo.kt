package helpers

/** The versions of the terms of use and of the privacy statement in force for a country. */
data class TermsInfo(val termsVersion: String, val privacyVersion: String)

/**
 * The versions of the terms in force per country (ISO code, lower case). No file of the tree gives
 * them; every country has the first version (placeholder).
 */
private val termsVersions: Map<String, TermsInfo> = emptyMap()

private val firstVersion = TermsInfo("1", "1")

/** The terms in force for [countryCode]. */
fun termsInfoFor(countryCode: String): TermsInfo = termsVersions[countryCode.lowercase()] ?: firstVersion
