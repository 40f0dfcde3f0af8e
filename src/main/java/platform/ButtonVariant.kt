package platform

import android.view.View
import android.view.accessibility.AccessibilityManager

/**
 * A button that adapts to the accessibility services: while [hostView] is attached, its
 * [accessibilityStateListener] and [touchExplorationListener] follow [accessibilityManager];
 * [pendingCheck] is its queued re-check, dropped on detach.
 */
class ButtonVariant(
    val hostView: View,
    val accessibilityManager: AccessibilityManager,
    val accessibilityStateListener: AccessibilityManager.AccessibilityStateChangeListener,
    val touchExplorationListener: AccessibilityManager.TouchExplorationStateChangeListener,
    val pendingCheck: Runnable,
)
