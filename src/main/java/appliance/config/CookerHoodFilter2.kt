package appliance.config

import app.api.TextKey
import app.connectivity2.LabelResolver
import app.connectivity2.LogTag
import app.di.ServiceRegistry
import org.koin.core.context.GlobalContext

/**
 * A part of the appliance settings that looks up its services and texts (the option summaries'
 * shape of [CookerHoodFilter]): its [serviceRegistry], its [languageService] and [text] of a key.
 */
interface CookerHoodFilter2 {
    val logTag: LogTag
        get() = GlobalContext.get().get()

    fun serviceRegistry(): ServiceRegistry

    fun languageService(): LabelResolver

    fun text(key: TextKey?): String
}
