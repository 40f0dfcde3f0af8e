package media

import app.ui10.AppContextHolder

/** Finds the images of image tokens: the app's drawable of the token's name. */
class ImageRepository {
    /** The id of the drawable called [token], or 0 when the app has none (or no context yet). */
    fun resourceIdOf(token: String): Int {
        val application = AppContextHolder.application ?: return 0
        return application.resources.getIdentifier(token, "drawable", application.packageName)
    }
}
