/*
 * Declares an abstract item query, plus static companion helpers for four tasks: applying font
 * variation settings to a Typeface, parsing an ErrorEvent session from JSON, showing an
 * icon-and-label caption row, and showing a tag row inside a button bar. The helpers share no
 * state of their own. The only shared object is the thread-local Paint held by
 * TypefaceCompatApi26, which applyFontVariations creates on first use in each thread.
 */
package app.ui11

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontVariation
import app.ui11.TypefaceCompatApi26
import androidx.compose.ui.unit.Density
import buttons.ButtonBar
import buttons.ButtonBarLayout
import buttons.ButtonBarMode
import com.datadog.android.rum.model.ErrorEvent
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import java.util.ArrayList
import javax.net.ssl.SSLPeerUnverifiedException
import app.di.lambdas.SuggestedSettingItem
import theme.AppTheme

abstract class SessionApi {
    @Throws(SSLPeerUnverifiedException::class)
    abstract fun queryItems(query: String, types: List<*>): List<*>

    companion object {
        @JvmStatic
        fun applyFontVariations(
            font: Typeface?,
            variationSettings: FontVariation.Settings,
            context: Context
        ): Typeface? {
            // A null font yields null, and an empty settings list returns the font untouched, so a
            // Paint is used only when there are axes to apply.
            if (font == null) return null
            val settings = variationSettings.settings
            if (settings.isEmpty()) return font
            // The Paint is cached per thread and is created and stored on first use. Repeated
            // calls therefore skip the allocation, and no two threads share an instance.
            val paint = TypefaceCompatApi26.threadLocalPaint.get()
                ?: Paint().also(TypefaceCompatApi26.threadLocalPaint::set)
            paint.typeface = font
            val defaultDensity = Density(context)
            // Builds the platform variation string, so weight 700 and width 75 become "'wght'
            // 700.0, 'wdth' 75.0". The Density from the context lets toVariationValue resolve
            // density-dependent values. Reading paint.typeface afterwards returns the typeface the
            // platform derived from these settings.
            paint.fontVariationSettings = settings.joinToString(transform = { setting ->
                "'${setting.axisName}' ${setting.toVariationValue(defaultDensity)}"
            })
            return paint.typeface
        }

        @JvmStatic
        fun parseErrorSession(jsonObject: JsonObject): ErrorEvent.ErrorEventSession {
            return try {
                val id = jsonObject.get("id").asString
                val type = ErrorEvent.ErrorEventSessionType.fromJson(jsonObject.get("type").asString)
                // has_replay is optional, and a missing key leaves hasReplay null. A missing id or
                // type instead throws NullPointerException, which is rethrown as
                // JsonParseException.
                val hasReplay = jsonObject.get("has_replay")?.asBoolean
                ErrorEvent.ErrorEventSession(id, type, hasReplay)
            } catch (e: IllegalStateException) {
                throw JsonParseException("Unable to parse json into type ErrorEventSession", e)
            } catch (e: NumberFormatException) {
                throw JsonParseException("Unable to parse json into type ErrorEventSession", e)
            } catch (e: NullPointerException) {
                throw JsonParseException("Unable to parse json into type ErrorEventSession", e)
            }
        }

        @JvmStatic
        @Composable
        fun ImageCaption(item: SuggestedSettingItem) {
            Row(
                modifier = Modifier.fillMaxWidth(1.0f),
                horizontalArrangement = Arrangement.spacedBy(AppTheme.tokens.dimensions.itemSpacing),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon is optional. Without one the row holds only the caption text; with one,
                // itemSpacing separates icon and label.
                item.icon?.let { iconRes ->
                    val painter = painterResource(iconRes.toInt())
                    Image(
                        painter,
                        item.iconDescription,
                        Modifier.size(AppTheme.tokens.dimensions.iconSize),
                        colorFilter = ColorFilter.tint(AppTheme.colors.contentPrimary)
                    )
                }
                val captionStyle = AppTheme.tokens.typography.caption
                val labelColor = AppTheme.colors.contentPrimary
                AppText(text = item.label, style = captionStyle, color = labelColor)
            }
        }

        @JvmStatic
        @Composable
        fun TagRow(modifier: Modifier = Modifier, tags: String, linkParts: ArrayList<*>) {
            // TagRowContent lays out the tags inside a standard, start-aligned ButtonBar.
            ButtonBar(modifier, ButtonBarLayout(ButtonBarMode.Standard, Alignment.Start)) {
                TagRowContent(tags, linkParts)
            }
        }
    }
}
