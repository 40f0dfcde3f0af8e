package coroutine

/** The kind of the appliance repositories (what [ApplianceRepository] and its implementations are). */
interface AccountAlertState
