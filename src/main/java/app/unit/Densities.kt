package app.unit

import androidx.compose.ui.unit.Density

/** A density that also gives its values under the short names a (density) and d0 (font scale). */
interface Density2 : Density {
    fun a(): Float = density

    fun d0(): Float = fontScale
}

/** A plain density of [a] pixels per dp and font scale [b]. */
class Density3(@JvmField val a: Float, @JvmField val b: Float) : Density {
    override val density: Float get() = a
    override val fontScale: Float get() = b
}
