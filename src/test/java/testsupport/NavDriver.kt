package testsupport

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.tooling.CompositionData
import androidx.compose.ui.platform.AbstractComposeView
import androidx.navigation.NavHostController

/**
 * The navigation controller that an activity's Compose content remembers (the app's NavHost), found
 * in the composition's slot table, for routes that no control of this tree opens: a test moves to
 * such a route as the app's route navigators do (navController.navigate(route)).
 */
object NavDriver {

    /** The first NavHostController remembered in [activity]'s composition. */
    fun navController(activity: Activity): NavHostController {
        val view = composeView(activity.window.decorView) ?: throw AssertionError("No Compose content in $activity")
        val wrapped = AbstractComposeView::class.java.getDeclaredField("composition").apply { isAccessible = true }.get(view)
        val original = wrapped.javaClass.getDeclaredField("original").apply { isAccessible = true }.get(wrapped)
        val table = original.javaClass.getDeclaredField("slotTable").apply { isAccessible = true }.get(original) as CompositionData
        return find(table) ?: throw AssertionError("No NavHostController in $activity's composition")
    }

    private fun composeView(view: View): AbstractComposeView? = view as? AbstractComposeView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { composeView(group.getChildAt(it)) } }

    private fun find(data: CompositionData): NavHostController? {
        for (group in data.compositionGroups) {
            group.data.firstOrNull { it is NavHostController }?.let { return it as NavHostController }
            find(group)?.let { return it }
        }
        return null
    }
}
