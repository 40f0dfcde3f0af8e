package config

/** Constants of the app, by group. */
object AppConstants {
    /** The image constants. */
    val images: ImageConstants = ImageConstants
}

/** The image constants: the token of the placeholder image. */
object ImageConstants {
    fun placeholderToken(): String = "placeholder"
}
