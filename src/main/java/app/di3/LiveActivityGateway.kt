package app.di3

import android.content.Context
import app.ui10.AppContextHolder
import app.viewmodel2.FlowViewModel
import org.koin.core.context.GlobalContext

/**
 * Where the live activity manager finds the running app: the application context and the app's
 * store (the Koin FlowViewModel). Before the app has started (no context or no store) there is no
 * holder.
 */
class LiveActivityGateway {
    fun getHolder(): Holder? {
        val context = AppContextHolder.context ?: return null
        val store = GlobalContext.getOrNull()?.getOrNull<FlowViewModel>() ?: return null
        return Holder(context, store)
    }

    /** The app's context ([primary]) and its store ([secondary]). */
    data class Holder(val primary: Context, val secondary: FlowViewModel)
}
