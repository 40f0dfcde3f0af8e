/*
 * Small helpers used by the UI layer: color math over packed ARGB ints, theme attribute lookups
 * that resolve either a color resource or raw data, label formatting through a LabelResolver
 * fetched from Koin, lookup by id in a MultiTemperatureSetting, and a Compose helper that
 * remembers a PermissionRequester. The functions share no state except the per-thread scratch
 * array used by isLightColor. rememberPermissionState must be called during composition with the
 * caller's Composer, and its group starts and ends must stay balanced and in the same order.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.ui10

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.compose.ui.platform.LocalContext
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composer
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.google.android.material.resources.MaterialAttributes
import app.coldstorage.MultiTemperatureSetting
import app.coldstorage.TemperatureSetting
import effects.EffectLambda
import app.filter.Temperature
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.readRemaining
import app.connectivity2.LabelResolver
import app.permission.PermissionRequester
import resultcallbacks.ResultCallback
import org.koin.java.KoinJavaComponent

/**
 * Scales the color's existing alpha by alpha/255 with integer math instead of replacing it, so a
 * color with alpha 200 and alpha 128 gives 200 * 128 / 255 = 100.
 */
fun withAlpha(color: Int, alpha: Int): Int {
    return ColorUtils.setAlphaComponent(color, Color.alpha(color) * alpha / 255)
}


/**
 * Returns the first item whose range id matches, so with duplicate ids the earlier item wins;
 * returns null when none match.
 */
fun MultiTemperatureSetting.findItemById(id: Int): TemperatureSetting? {
    return items.firstOrNull { it.range.id == id }
}


@ColorInt
fun Context.resolveColorAttr(@AttrRes attr: Int, @ColorInt default: Int): Int {
    // A null resolution falls back to default; a non-zero resourceId means the attribute points at
    // a color resource, which is loaded through ContextCompat; otherwise the inline data is used
    // as the color.
    return MaterialAttributes.resolve(this, attr)?.let { value ->
        if (value.resourceId != 0) ContextCompat.getColor(this, value.resourceId)
        else value.data
    } ?: default
}

@ColorInt
fun View.resolveViewColorAttr(@AttrRes attr: Int): Int {
    val context = this.context
    // Unlike resolveColorAttr there is no fallback: a missing attribute throws, with the view's
    // class name passed for the error message.
    val typedValue = MaterialAttributes.resolveTypedValueOrThrow(this.context, attr, this.javaClass.canonicalName)
    return if (typedValue.resourceId != 0) ContextCompat.getColor(context, typedValue.resourceId)
    else typedValue.data
}


/**
 * Both branches look up LabelResolver from Koin on every call. A selectable setting formats with
 * the given temperature's id, and a null temperature yields the text "null" because toString is
 * called on the null result; otherwise the setting's own range id is used.
 */
fun MultiTemperatureSetting.formatLabel(temperature: Temperature?): String {
    return if (isSelectable)
        KoinJavaComponent.getKoin().get<LabelResolver>(LabelResolver::class, null, null)
            .getFormattedString(description, temperature?.id.toString())
    else
        KoinJavaComponent.getKoin().get<LabelResolver>(LabelResolver::class, null, null)
            .getFormattedString(description, range.id.toString())
}

// androidx.core's ColorUtils.TEMP_ARRAY (private there): one XYZ scratch array per thread.
private val TEMP_ARRAY = ThreadLocal<DoubleArray>()

/** Whether the color's relative luminance (CIE Y) is above one half. */
fun isLightColor(@ColorInt color: Int): Boolean {
    // A color value of 0 is reported as not light without any math; any other value is judged on
    // its RGB channels alone, and alpha plays no part.
    if (color != 0) {
        val cache = TEMP_ARRAY
        // The array is created once per thread and then reused, so concurrent callers never write
        // into the same array.
        var xyz = cache.get()
        if (xyz == null) {
            xyz = DoubleArray(3)
            cache.set(xyz)
        }
        val red = Color.red(color)
        val green = Color.green(color)
        val blue = Color.blue(color)
        if (xyz.size != 3) {
            throw IllegalArgumentException("outXyz must have a length of 3.")
        }
        // sRGB components to linear values
        val sr = red / 255.0
        // Each channel is converted from sRGB to linear light: values below the threshold are
        // divided linearly, and larger values pass through the 2.4 power curve.
        val r = if (sr < 0.04045) sr / 12.92 else Math.pow((sr + 0.055) / 1.055, 2.4)
        val sg = green / 255.0
        val g = if (sg < 0.04045) sg / 12.92 else Math.pow((sg + 0.055) / 1.055, 2.4)
        val sb = blue / 255.0
        val b = if (sb < 0.04045) sb / 12.92 else Math.pow((sb + 0.055) / 1.055, 2.4)
        xyz[0] = (0.1805 * b + (0.3576 * g + 0.4124 * r)) * 100.0
        // Only Y decides the result. For mid gray (128, 128, 128), each channel is about 0.502,
        // which becomes about 0.216 in linear light, so Y is about 21.6 and 0.216 is not above
        // 0.5. For white, Y is 100, which gives 1.0 and returns true.
        val y = (0.0722 * b + (0.7152 * g + 0.2126 * r)) * 100.0
        xyz[1] = y
        xyz[2] = (b * 0.9505 + (g * 0.1192 + r * 0.0193)) * 100.0
        if (y / 100.0 > 0.5) {
            return true
        }
    }
    return false
}


fun blendColorAlpha(ratio: Float, @ColorInt background: Int, @ColorInt color: Int): Int {
    // The overlay's own alpha is multiplied by ratio and rounded. A ratio of 0 leaves the
    // background unchanged, and a ratio of 1 composites color at its full alpha.
    val over = ColorUtils.setAlphaComponent(color, Math.round(Color.alpha(color) * ratio))
    return ColorUtils.compositeColors(over, background)
}


/**
 * Reads everything up to Long.MAX_VALUE bytes (Ktor 2 devirtualised this to ByteBufferChannel,
 * which Ktor 3 no longer has).
 */
suspend fun ByteReadChannel.readRemaining() = readRemaining(Long.MAX_VALUE)

/**
 * Remembers a permission state for [permission]; the composition must be hosted by an Activity.
 */
fun rememberPermissionState(permission: String, composer: Composer): PermissionRequester {
    // These three group starts are closed by the endReplaceableGroup calls further down, innermost
    // first; adding or removing a call here without its partner breaks the slot table.
    composer.startReplaceableGroup(1712149548)
    composer.startReplaceableGroup(-1903070366)
    val context = composer.consume(LocalContext) as Context
    composer.startReplaceableGroup(-3686930)
    // A new requester is built only when permission differs from the last composition or nothing
    // has been remembered yet; otherwise the stored instance is reused.
    val changed = composer.changed(permission)
    var remembered = composer.rememberedValue()
    if (changed || remembered === Composer.Empty) {
        // Unwrap the context until the hosting Activity is found
        var current: Context = context
        // The loop walks down baseContext links until it finds an Activity. The Activity test
        // comes after the ContextWrapper test, which still works because an Activity is itself a
        // ContextWrapper. Reaching a plain Context throws.
        while (true) {
            if (current !is ContextWrapper) {
                throw IllegalStateException("Permissions should be called in the context of an Activity")
            }
            if (current is Activity) {
                // The requester receives both the composition's context and the unwrapped
                // Activity.
                remembered = PermissionRequester(permission, context, current)
                composer.updateRememberedValue(remembered)
                break
            }
            current = current.baseContext
        }
    }
    composer.endReplaceableGroup()
    val permissionState = remembered as PermissionRequester
    // From here on, the remembered requester is tied to the lifecycle, to a launcher using the
    // RequestPermission contract with its result routed through ResultCallback, and to a
    // DisposableEffect keyed on the requester and launcher.
    PermissionEffects.observeLifecycle(permissionState, null, composer, 0)
    val launcher = adapters.ComposeBridge.rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission(),
        ResultCallback(25, permissionState),
        composer,
        8
    )
    adapters.ComposeBridge.DisposableEffect(permissionState, launcher, EffectLambda(28, permissionState, launcher), composer, 0)
    composer.endReplaceableGroup()
    composer.endReplaceableGroup()
    return permissionState
}
