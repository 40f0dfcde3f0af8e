package app.injection

import org.koin.core.Koin
import org.koin.core.context.GlobalContext

/** The started Koin application, from which code outside a Koin component resolves its dependencies. */
val koin: Koin
    get() = GlobalContext.get()
