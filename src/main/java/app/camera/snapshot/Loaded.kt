/*
 * Page state holding the data of a successful load, possibly null.
 */
package app.camera.snapshot

data class Loaded(val data: Any?) : PageState()
