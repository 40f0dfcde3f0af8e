package app.animation2

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Typeface
import com.airbnb.lottie.LottieComposition

/**
 * Loads the bitmaps of the composition's image assets that it does not embed, from [folder] in
 * the app's assets (no folder: nothing to load from). An image that cannot be read stays empty.
 */
fun loadImageAssets(composition: LottieComposition, context: Context, folder: String?) {
    if (folder == null) return
    for (asset in composition.images.values) {
        if (asset.bitmap != null) continue
        val fileName = asset.fileName
        // Embedded images (data: URLs) are decoded by Lottie itself.
        if (fileName.startsWith("data:")) continue
        val path = if (folder.endsWith("/")) folder + fileName else "$folder/$fileName"
        val bitmap = runCatching { context.assets.open(path).use { BitmapFactory.decodeStream(it) } }.getOrNull()
        if (bitmap != null) asset.bitmap = bitmap
    }
}

/**
 * Loads the typefaces of the composition's fonts from [folder] in the app's assets, each from the
 * file named by its family and [extension], in the font's style. A font that cannot be read keeps
 * no typeface (Lottie then draws with the default one).
 */
fun loadFontAssets(composition: LottieComposition, context: Context, folder: String?, extension: String?) {
    if (folder == null) return
    for (font in composition.fonts.values) {
        val path = folder + font.family + (extension ?: ".ttf")
        val typeface = runCatching { Typeface.createFromAsset(context.assets, path) }.getOrNull() ?: continue
        val style = font.style.lowercase()
        val typefaceStyle = when {
            "bold" in style && "italic" in style -> Typeface.BOLD_ITALIC
            "bold" in style -> Typeface.BOLD
            "italic" in style -> Typeface.ITALIC
            else -> Typeface.NORMAL
        }
        font.typeface = if (typeface.style == typefaceStyle) typeface else Typeface.create(typeface, typefaceStyle)
    }
}
