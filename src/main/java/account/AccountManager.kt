package account

import app.data.Repository

/**
 * The account manager that the profile screen injects and di9.ServiceProvider resolves (index 17);
 * FlowFactory reads it as a [Repository]. No caller uses a member of it.
 */
class AccountManager : Repository
