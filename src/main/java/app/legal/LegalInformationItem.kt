package app.legal

import app.codec.Uuid
import app.codec.randomUuid
import app.legal.ProvisioningScreen

/**
 * Each item gets a fresh random id unless one is passed, so two items built from equal data still
 * differ.
 */
data class LegalInformationItem(
    val id: Uuid = Uuid.randomUuid(),
    val leftAccessory: ProvisioningScreen,
    val text: String,
    val links: Map<String, *>
) {
    /** An item with a fresh id, as the default gives (the form My.Holder's consent rows call). */
    constructor(leftAccessory: ProvisioningScreen, text: String, links: Map<String, *>) :
        this(Uuid.randomUuid(), leftAccessory, text, links)
}
