package care.scheduler

import org.koin.core.Koin
import org.koin.core.context.GlobalContext

/** The app's Koin container, for code that is not a Koin component. */
val globalKoin: Koin
    get() = GlobalContext.get()
