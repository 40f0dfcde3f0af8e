package app.auth

/**
 * The actions the auth flows (AuthFlowDispatcher's blocks) emit by these names.
 *
 * AccountAlertState is the action that starts the check of the user's sign-in: the flows emit it
 * when the app comes to the foreground, after a session refresh and after an account is created,
 * and the dispatcher answers it by the check (AuthStatusHandler) that ends in UserIsAuthenticated.
 * That action is [LoginAction], so this name hands out its one instance.
 */
val AccountAlertState: LoginAction
    get() = LoginAction.INSTANCE

/** Asks for the signed-in user's appliances (emitted after account creation and on sign-out of a full account). */
object ApplianceRequest : AuthAction()

/** Asks the appliance list to update its state before a guest session is disconnected. */
object ApplianceStateUpdate : AuthAction()
