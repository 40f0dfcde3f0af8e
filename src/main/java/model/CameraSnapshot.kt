package model

/** A snapshot of the oven camera: the image's [url] and the [token] that opens it (null where the service gave none). */
data class CameraSnapshot(val url: String?, val token: String?)
