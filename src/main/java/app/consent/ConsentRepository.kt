package app.consent

import appliance.oven.CavityPosition

/** The consents the user gave for a program's suggested settings, per program, node type and cavity. */
class ConsentRepository {
    private val given = mutableSetOf<Triple<Any, String, CavityPosition>>()

    fun giveConsent(programId: Any, nodeType: String, cavityPosition: CavityPosition) {
        given += Triple(programId, nodeType, cavityPosition)
    }

    fun isConsentGiven(programId: Any, nodeType: String, cavityPosition: CavityPosition): Boolean =
        Triple(programId, nodeType, cavityPosition) in given
}
