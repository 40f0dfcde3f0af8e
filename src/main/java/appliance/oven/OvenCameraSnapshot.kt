/*
 * Holds a camera snapshot's image URL and cDate string, either of which may be null.
 */
package appliance.oven

data class OvenCameraSnapshot(val imageURL: String?, val cDate: String?)
