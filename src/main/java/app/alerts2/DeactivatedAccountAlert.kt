/*
 * Fixed account-deactivated dialog with a header, a body and one OK button. cancelButton is null,
 * so no second button is offered.
 */
package app.alerts2

import app.api.Keys
import app.connectivity2.ResourceStrings
import org.koin.core.context.GlobalContext

data object DeactivatedAccountAlert : AccountAlert {
    override val title: String
    override val body: String
    override val okButton: String
    override val cancelButton: String? = null

    init {
        // Resolved from Koin's global context when the object is first accessed, so Koin must
        // already be started by then.
        val strings: ResourceStrings = GlobalContext.get().get()
        title = strings.getString(Keys.of("Dialog_AccountDeactivated_Header"))
        body = strings.getString(Keys.of("Dialog_AccountDeactivated_Body"))
        okButton = strings.getString(Keys.of("Ok_Button"))
    }
}
