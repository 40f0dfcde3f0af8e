package accessibility

import android.view.accessibility.AccessibilityManager

/**
 * A touch exploration listener handed to the accessibility manager on [delegate]'s behalf; two
 * wrappers of one delegate are equal, so the one registered on attach is removed on detach.
 */
data class TouchExplorationListener(
    val delegate: AccessibilityManager.TouchExplorationStateChangeListener,
) : AccessibilityManager.TouchExplorationStateChangeListener {
    override fun onTouchExplorationStateChanged(enabled: Boolean) {
        delegate.onTouchExplorationStateChanged(enabled)
    }
}
