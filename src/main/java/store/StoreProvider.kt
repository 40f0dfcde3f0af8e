package store

import app.viewmodel2.FlowViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The app store as the account's effect handler (app.account2.AccountEffectHandler) is built with it:
 * the store that Koin holds, looked up when it is first read (the handler is built with the store's
 * middleware, before the store itself).
 */
open class StoreProvider : KoinComponent {
    val store: FlowViewModel by inject()
}
