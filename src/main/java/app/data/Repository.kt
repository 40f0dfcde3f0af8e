package app.data

/**
 * The type that FlowFactory reads its default dependency (account.AccountManager, resolved by
 * di9.ServiceProvider index 17) as. No caller uses a member of it.
 */
interface Repository
