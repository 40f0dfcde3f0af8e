package app.screens2

import org.koin.core.Koin
import org.koin.core.KoinApplication
import org.koin.core.context.GlobalContext

/** The app's started Koin, for code outside Koin components. */
object KoinProvider {
    @JvmStatic
    fun getKoin(): Koin = GlobalContext.get()

    @JvmStatic
    fun application(): KoinApplication =
        GlobalContext.getKoinApplicationOrNull() ?: error("Koin has not been started")
}
