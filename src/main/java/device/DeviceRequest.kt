package device

import app.wellbeing.reducer.Action2

/**
 * A request of the setup to the appliance's repository, which app.setup2.SetupActionProcessor
 * hands to dispatch.ActionDispatcher kind 6 (the ScopedRepositoryA side).
 */
interface DeviceRequest : Action2
