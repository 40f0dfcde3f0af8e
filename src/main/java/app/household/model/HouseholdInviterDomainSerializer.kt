package app.household.model

import kotlinx.serialization.KSerializer

/** The generated serializer of [HouseholdInviterDomain], under the name the companion holders give it. */
object HouseholdInviterDomainSerializer : KSerializer<HouseholdInviterDomain> by HouseholdInviterDomain.serializer()
