/*
 * Setup action whose only value is the URL string it holds.
 */
package app.setup2

data class DownloadLottieByUrl(val url: String): SetupAction()
