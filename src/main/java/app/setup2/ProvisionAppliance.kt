package app.setup2

/** Provision the appliance of the setup [state] (again, when [isRetry]). */
class ProvisionAppliance(val state: SetupState, val isRetry: Boolean) : SetupCommand()
