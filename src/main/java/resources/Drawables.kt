package resources

import app.ui11.ImageResources

/**
 * The app's drawables looked up by the name the design data gives them (an unknown name gives the
 * default drawable, as in [ImageResources.drawableId]).
 */
object Drawables {
    /** The id of the drawable named [name]. */
    @JvmStatic
    fun byName(name: String?): Int = ImageResources.drawableId(name)

    /** The id of the drawable named [name]; the same as [byName]. */
    @JvmStatic
    fun idOf(name: String?): Int = ImageResources.drawableId(name)
}
