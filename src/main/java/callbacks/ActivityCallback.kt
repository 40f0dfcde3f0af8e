package callbacks

import androidx.core.splashscreen.SplashScreen
import com.ixretra.oneapp.android.common.pages.unrestricted.MainActivity

/**
 * Callbacks an activity hands to the platform; [kind] picks which one (merged lambda class).
 * Kind 12: MainActivity's splash keep condition, which keeps the splash on screen while the first
 * navigation is pending ([MainActivity.keepOnScreen]).
 */
class ActivityCallback(
    private val kind: Int,
    private val activity: Any,
) : SplashScreen.KeepOnScreenCondition {

    override fun shouldKeepOnScreen(): Boolean = when (kind) {
        12 -> (activity as MainActivity).keepOnScreen
        else -> throw IllegalArgumentException("ActivityCallback kind $kind is no splash condition")
    }
}
