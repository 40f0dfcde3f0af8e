package support

import android.content.Context
import org.koin.core.context.GlobalContext

/** The application's context as Koin holds it (null before Koin starts). */
val applicationContext: Context?
    get() = GlobalContext.getOrNull()?.getOrNull<Context>()
