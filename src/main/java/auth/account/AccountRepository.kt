package auth.account

import app.connectivity2.ApiClient

/** The account repository bound under app.account.AccountRepository; it reads through the shared API client. */
class AccountRepository(val apiClient: ApiClient) : app.account.AccountRepository
