package app.screens2

import org.koin.core.Koin
import org.koin.core.context.GlobalContext

/**
 * The merged name through which the expanded view's effects reach Koin's global context
 * (as stubs/rw/KoinParts.kt's k5_2 does for its callers): d() is the started application's Koin.
 */
object k5_2 {
    fun d(): Koin = GlobalContext.get()
}
