package monitor

import android.view.accessibility.AccessibilityManager
import androidx.fragment.app.Fragment

/**
 * A screen that follows touch exploration while its view is attached: [accessibilityManager]
 * (null where there is none) and the [touchExplorationListener] it registers there.
 */
open class MonitorFragment(
    val accessibilityManager: AccessibilityManager?,
    val touchExplorationListener: AccessibilityManager.TouchExplorationStateChangeListener?,
) : Fragment() {
    /** The fragment as the system recreates it: no manager, no listener. */
    constructor() : this(null, null)
}
