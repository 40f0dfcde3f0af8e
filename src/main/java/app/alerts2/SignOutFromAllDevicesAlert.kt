/*
 * Sign-out confirmation dialog that offers both an OK button and a Cancel button.
 */
package app.alerts2

import app.api.Keys
import app.connectivity2.ResourceStrings
import org.koin.core.context.GlobalContext

data object SignOutFromAllDevicesAlert : AccountAlert {
    /**
     * Resolved once, on first access. The texts below are looked up again on every property read.
     */
    private val strings: ResourceStrings = GlobalContext.get().get()

    override val body: String get() = strings.getString(Keys.of("SignOutAll_Button"))
    override val okButton: String get() = strings.getString(Keys.of("SignOut_Button"))
    override val cancelButton: String get() = strings.getString(Keys.of("Cancel_Button"))
    override val title: String get() = strings.getString(Keys.of("Dialog_SignOut_Header"))

}
