package app.legal

/**
 * What stands to the left of a legal text item (LegalInformationItem.leftAccessory). The tree's
 * only accessory kind with behaviour is the checkbox ([ApplianceRequest]); items without a
 * checkbox are left as they are by LegalInformation.
 *
 * (The obfuscated name is shared with app.ui.provisioning.ProvisioningScreen, a sealed class of
 * another package whose kinds cannot be the legal ones: the legal accessories live here.)
 */
sealed class ProvisioningScreen

/** Whether a checkbox must be checked before the user may go on. */
sealed class CheckboxState

/** A checkbox that must be checked (LegalInformation.areAllRequiredAccepted). */
object ApplianceStateUpdate : CheckboxState() {
    override fun toString(): String = "ApplianceStateUpdate"
}

/** A checkbox that may be left unchecked (a marketing opt-in, for instance). */
object ApplianceRemoval : CheckboxState() {
    override fun toString(): String = "ApplianceRemoval"
}

/**
 * A checkbox accessory. Two checkboxes are equal when their checked flag and state are, whatever
 * their subtype: LegalInformation.hasCheckedItem compares items with ApplianceRequest(true,
 * ApplianceRemoval), and withAccessories turns a toggled checkbox into [ApplianceConnect] or
 * [ApplianceDisconnect].
 */
open class ApplianceRequest(val isChecked: Boolean, val state: CheckboxState) : ProvisioningScreen() {

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        return other is ApplianceRequest && other.isChecked == isChecked && other.state == state
    }

    override fun hashCode(): Int = isChecked.hashCode() * 31 + state.hashCode()

    override fun toString(): String = "ApplianceRequest(isChecked=$isChecked, state=$state)"
}

/**
 * The required checkbox: withAccessories keeps this subtype when it toggles one, so a required
 * item stays required.
 */
class ApplianceConnect(isChecked: Boolean) : ApplianceRequest(isChecked, ApplianceStateUpdate)

/**
 * The optional checkbox: withAccessories turns every other toggled checkbox into this one, and a
 * checked one counts for hasCheckedItem.
 */
class ApplianceDisconnect(isChecked: Boolean) : ApplianceRequest(isChecked, ApplianceRemoval)
