package menuview

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import menu.MenuOptionKindD

/** A view that shows one menu option: bound to its option while it is shown, unbound after. */
interface MenuItemView {
    /** The view itself. */
    fun getView(): View

    /** Shows [delegate], following its updates in [scope]; [appContext] gives the texts. */
    fun bind(delegate: MenuOptionKindD, scope: LifecycleCoroutineScope, appContext: Context)

    /** Stops showing the bound option. */
    fun unbind()
}
