package util

import androidx.camera.core.Logger

/** The camera's log calls under the names the camera callbacks use (CameraX's Logger). */
object CameraLogger {
    @JvmStatic
    fun debug(tag: String, message: String) = Logger.d(tag, message)

    @JvmStatic
    fun warn(tag: String, message: String) = Logger.w(tag, message)

    @JvmStatic
    fun warn(tag: String, message: String, throwable: Throwable) = Logger.w(tag, message, throwable)
}
