package iconset

import app.R

/** The drawables of the remote modes, one property a mode; [iconsMap] finds one by its key. */
object ModeIcons {
    val smart: Int = R.drawable.pod_mode_smart_20
    val quiet: Int = R.drawable.pod_mode_quiet_20
    val quietSmall: Int = R.drawable.pod_mode_quiet_17
    val powerful: Int = R.drawable.pod_mode_powerful_20

    val iconsMap: Map<String, Int>
        get() = mapOf("smart" to smart, "quiet" to quiet, "quietSmall" to quietSmall, "powerful" to powerful)
}
