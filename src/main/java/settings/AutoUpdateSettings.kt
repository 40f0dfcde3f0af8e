// Written for the merged lambda app.account.ComposeScreenLambda, with the members its kinds use.

package settings

/** The stored firmware update setting: whether updates install by themselves. */
data class AutoUpdateSettings(val autoUpdate: Boolean = false)
