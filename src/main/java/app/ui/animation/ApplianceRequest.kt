package app.ui.animation

import android.content.Context
import android.view.accessibility.AccessibilityManager
import android.widget.FrameLayout

/**
 * A search bar view (ToolbarTransition animates it) that follows touch exploration: while it is
 * attached (AttachStateListener kind 0), its [touchExplorationListener] is registered with the
 * system's [accessibilityManager].
 */
open class ApplianceRequest(
    context: Context,
    val touchExplorationListener: AccessibilityManager.TouchExplorationStateChangeListener,
) : FrameLayout(context) {
    val accessibilityManager: AccessibilityManager =
        context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
}
