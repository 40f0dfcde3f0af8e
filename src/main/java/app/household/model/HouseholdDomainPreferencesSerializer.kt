package app.household.model

import kotlinx.serialization.KSerializer

/** The generated serializer of [HouseholdDomainPreferences], under the name the companion holders give it. */
object HouseholdDomainPreferencesSerializer : KSerializer<HouseholdDomainPreferences> by HouseholdDomainPreferences.serializer()
