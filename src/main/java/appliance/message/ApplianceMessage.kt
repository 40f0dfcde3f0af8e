package appliance.message

import app.wellbeing.reducer.Action2

/**
 * A message of the local appliance link during provisioning (a request to the appliance module,
 * such as [Close] or [GetInfo], or its reply, such as [CloseDone]): an action the store's
 * dispatcher turns into service calls and command requests.
 */
abstract class ApplianceMessage : Action2
