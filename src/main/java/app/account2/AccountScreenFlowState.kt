package app.account2

/**
 * The state of the account screens' flow in the app store. Screens only observe it (a new
 * instance restarts their effects); it carries no fields of its own.
 */
class AccountScreenFlowState
