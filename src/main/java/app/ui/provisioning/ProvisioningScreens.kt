package app.ui.provisioning

/** A provisioning screen with no data of its own. */
object PlainScreen : ProvisioningScreen()

/** The alternate provisioning screen; it carries no data either. */
object AlternateScreen : ProvisioningScreen()

/** A provisioning screen showing [value], enabled or not. */
class ValueScreen(val value: Any?, val isEnabled: Boolean) : ProvisioningScreen()
