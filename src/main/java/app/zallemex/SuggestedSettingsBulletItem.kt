package app.zallemex

/**
 * The divider is off by default and the icon description empty.
 */
data class SuggestedSettingsBulletItem(
    val settingIcon: String?,
    val settingLabel: String,
    val hasDivider: Boolean = false,
    val iconDescription: String = ""
) {
    /** For Java callers: no divider and no icon description. */
    constructor(settingIcon: String?, settingLabel: String) : this(settingIcon, settingLabel, false, "")
}
