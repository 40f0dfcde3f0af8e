// Written for the merged lambda app.account.ComposeScreenLambda, with the members its kinds use.

package update

/** The firmware update screen's state: whether the download button shows, whether a download runs, and its address. */
data class UpdateState(val showDownload: Boolean = false, val downloading: Boolean = false, val downloadUrl: String? = null)
