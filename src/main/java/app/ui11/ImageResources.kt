package app.ui11

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource

/**
 * The app's drawables: a painter for a drawable id, and the id of a drawable named as in the
 * design data (see String.resolveDrawableId, which falls back to the default drawable).
 */
object ImageResources {
    @JvmStatic
    @Composable
    fun painter(id: Int): Painter = painterResource(id)

    /**
     * [painter] in the compiled form that Kotlin callers written with an explicit composer call
     * (the composer and its changed flags after the id).
     */
    @JvmName("painterIn")
    fun painter(id: Int, composer: androidx.compose.runtime.Composer, changed: Int): Painter {
        var result: Painter? = null
        app.navigation9.composeInto(composer, changed) { result = painterResource(id) }
        return result!!
    }

    @JvmStatic
    fun drawableId(name: String?): Int = resolveDrawableId(name)

    @JvmStatic
    fun fromId(name: String?): Int = resolveDrawableId(name)

    @JvmStatic
    fun resolveDrawableId(name: String?): Int = app.ui11.resolveDrawableId(name)

    /** The id of the drawable that the icon token [name] names. */
    @JvmStatic
    fun load(name: String?): Int = app.ui11.resolveDrawableId(name)
}

/** The painter of the drawable [id]. */
@Composable
fun iconPainter(id: Int): Painter = painterResource(id)
