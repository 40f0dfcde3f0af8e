package typefaces

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.createFontFamilyResolver
import platform.ContextLoader

/** Turns a font weight into the one drawn, after the user's weight adjustment ([adjustment]). */
class TypefaceInterceptor(val adjustment: Int)

/**
 * The font family resolver of [loader]'s context. The platform resolver applies the context's own
 * font weight adjustment, which is the one [interceptor] holds.
 */
class TypefaceResolver(
    val loader: ContextLoader,
    val interceptor: TypefaceInterceptor,
) {
    /** The platform resolver that does the work. */
    val resolver: FontFamily.Resolver = createFontFamilyResolver(loader.context)
}
