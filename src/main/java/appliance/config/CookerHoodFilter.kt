package appliance.config

import app.connectivity2.LogTag
import org.koin.core.context.GlobalContext

/** A part of the appliance settings that logs and looks up its texts through the app's [LogTag]. */
interface CookerHoodFilter {
    val logTag: LogTag
        get() = GlobalContext.get().get()
}
