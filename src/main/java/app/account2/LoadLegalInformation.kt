package app.account2

/**
 * Asks for the legal information (terms and privacy statement) of the account flow's country,
 * which the guest's terms step shows; app.main.GuestAccountAction sends it while none is held or
 * loading.
 */
object LoadLegalInformation : AccountAction()
