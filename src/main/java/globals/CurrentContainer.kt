package globals

import org.koin.core.Koin
import org.koin.core.context.GlobalContext

/** The app's Koin container (the one Koin started). */
fun currentContainer(): Koin = GlobalContext.get()
