package app.components

import org.koin.core.Koin
import org.koin.core.context.GlobalContext

/** The Koin container the app started (see the Application class), to look dependencies up in. */
fun currentKoin(): Koin = GlobalContext.get()
