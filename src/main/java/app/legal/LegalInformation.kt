/*
 * Holds the consent rows of a legal screen, namely the terms and the marketing opt-ins, and
 * answers questions about their checkbox state. withAccessories returns a new list with one row's
 * checkbox set and leaves this object unchanged.
 */
package app.legal

import app.codec.Uuid
import app.country.Country

data class LegalInformation(
    val termsAndConditions: List<LegalInformationItem>,
    val marketingOptIns: List<LegalInformationItem>,
    val nextButtonTitle: String,
    val country: Country
) {
    fun areAllRequiredAccepted(): Boolean {
        // An empty terms list counts as not accepted.
        if (termsAndConditions.isEmpty()) return false

        // Looks for a terms row whose accessory is an unchecked ApplianceRequest in state
        // ApplianceStateUpdate. Rows with any other accessory never block acceptance.
        val unchecked = termsAndConditions.firstOrNull { item ->
            (item.leftAccessory as? ApplianceRequest)?.let { checkable ->
                !checkable.isChecked && checkable.state == ApplianceStateUpdate
            } ?: false
        }

        return unchecked == null
    }

    fun hasCheckedItem(): Boolean {
        val allItems = termsAndConditions + marketingOptIns
        return allItems.firstOrNull { item ->
            item.leftAccessory == ApplianceRequest(true, ApplianceRemoval)
        } != null
    }

    fun withAccessories(
        itemIdentifier: Uuid,
        checked: Boolean,
        isMarketingOpts: Boolean
    ): ArrayList<LegalInformationItem> {
        // Only the chosen list is mapped, so the result holds just terms rows or just opt-in rows,
        // in their order.
        val items = if (isMarketingOpts) marketingOptIns else termsAndConditions

        return items.mapTo(ArrayList<LegalInformationItem>(items.size)) { item ->
            if (item.id == itemIdentifier) {
                // Update the checked state of the matching item
                // and ignore items which don't have a checkbox.
                when (item.leftAccessory) {
                    is ApplianceRequest -> item
                        .copy(
                            leftAccessory = if (item.leftAccessory is ApplianceConnect) {
                                ApplianceConnect(isChecked = checked)
                            } else {
                                ApplianceDisconnect(isChecked = checked)
                            }
                        )
                    else -> item
                }
            } else {
                item
            }
        }
    }
}
