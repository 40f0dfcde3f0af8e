package viewsupport

import android.view.ViewParent
import androidx.fragment.app.Fragment

/** Steps from a view's parent to the parent's own parent. */
object ParentLookup {
    @JvmField
    val instance: (ViewParent) -> ViewParent? = { it.parent }
}

/** Whether a fragment is attached to its activity. */
object Logger2 {
    @JvmStatic
    fun isAttached(fragment: Fragment): Boolean = fragment.isAdded
}
