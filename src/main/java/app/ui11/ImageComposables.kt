/*
 * Draws images in Compose, builds a consent-management screen, and adds small helpers that test
 * whether a point lies in a rectangle and read Gson JSON objects into RUM event parts. The bitmap
 * Image wraps its bitmap in a remembered painter and passes it to the painter Image, which does
 * the layout and drawing. Both parsers read their fields directly and rethrow low-level Gson
 * failures as JsonParseException, keeping the original as the cause.
 */
package app.ui11

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.paint
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import app.ui.topbar.backNavigation
import common.labelText
import app.connectivity2.LabelResolver
import org.koin.compose.koinInject
import routes.consentState
import screen.ScreenScaffold
import styles.ScreenStyles
import topbar.TitleAlignment
import com.datadog.android.rum.model.ResourceEvent
import com.datadog.android.rum.model.ErrorEvent

object ImageComposables {
        /**
         * The image is clipped to the layout bounds before it is painted, so a scale such as
         * ContentScale.Crop cannot draw outside the node. The measure policy reports the minimum
         * width and height of the incoming constraints, so the size comes entirely from the
         * constraints shaped by the modifier chain, including the paint modifier.
         */
        @Composable
        fun Image(
            painter: Painter,
            contentDescription: String?,
            modifier: Modifier = Modifier,
            alignment: Alignment = Alignment.Center,
            contentScale: ContentScale = ContentScale.Fit,
            alpha: Float = 1.0f,
            colorFilter: ColorFilter? = null,
        ) {
            // A non-null description adds a semantics node with that text and the Image role. With
            // null, nothing is added, so accessibility services get no entry for the image.
            val semantics = if (contentDescription != null) {
                Modifier.semantics {
                    this.contentDescription = contentDescription
                    this.role = Role.Image
                }
            } else {
                Modifier
            }
            // The image draws through the paint modifier; the layout itself has no children.
            Layout(
                modifier = modifier.then(semantics).clipToBounds().paint(
                    painter,
                    alignment = alignment,
                    contentScale = contentScale,
                    alpha = alpha,
                    colorFilter = colorFilter,
                ),
                measurePolicy = { _, constraints -> layout(constraints.minWidth, constraints.minHeight) {} },
            )
        }

        /**
         * Turns a bitmap into a painter and uses the painter overload, so both overloads share one
         * drawing path.
         */
        @Composable
        fun Image(
            bitmap: ImageBitmap,
            contentDescription: String?,
            modifier: Modifier,
            contentScale: ContentScale,
            colorFilter: ColorFilter? = null,
        ) {
            // Keyed on the bitmap instance, so the same painter is kept across recompositions and
            // is rebuilt only when a different bitmap is passed.
            val painter = remember(bitmap) {
                // The source region is the whole bitmap, from offset zero to its full width and
                // height, sampled with low filter quality.
                BitmapPainter(bitmap, IntOffset.Zero, IntSize(bitmap.width, bitmap.height), FilterQuality.Low)
            }
            // Alignment is fixed at centre and alpha at full opacity; only the scale and colour
            // filter come from the caller.
            Image(painter, contentDescription, modifier, Alignment.Center, contentScale, 1.0f, colorFilter)
        }

        @Composable
        fun ManageConsentScreen(
            navController: androidx.navigation.NavHostController,
            showInfoSnackbar: (String) -> Unit,
            showErrorSnackbar: (String) -> Unit,
        ) {
            val labelResolver = koinInject<LabelResolver>()
            // A null consent state ends this composable here, so no effects, title or scaffold are
            // emitted until a state is available.
            val state = consentState(navController) ?: return
            ConsentEffects(state, navController, showInfoSnackbar, showErrorSnackbar, null)
            val title = labelText(labelResolver, "ManageConsent_Title")
            // Back navigation pops the nav back stack. The content and the bottom bar both resolve
            // their labels through the same injected resolver.
            ScreenScaffold(
                titleAlignment = TitleAlignment.CENTRED,
                title = title,
                navigation = backNavigation(onBack = navController::popBackStack),
                style = ScreenStyles.Default,
                content = { ConsentContent(labelResolver, state) },
                bottomBar = { ConsentFooter(labelResolver) },
            )
        }

    /**
     * All four edges are inclusive. For example, a rect from (0,0) to (10,10) contains (10,10) and
     * (0,5), but not (10.1,5).
     */
    fun containsPoint(rect: Rect, x: Float, y: Float): Boolean =
        x >= rect.left && x <= rect.right && y >= rect.top && y <= rect.bottom

    /**
     * Reads "duration" and then "start" as Longs. A missing key makes get return null, so the call
     * throws NullPointerException. That exception, IllegalStateException and NumberFormatException
     * are each rethrown as JsonParseException with the original as the cause.
     */
    fun parseDownload(jsonObject: JsonObject): ResourceEvent.Download =
        try {
            ResourceEvent.Download(
                jsonObject.get("duration").asLong,
                jsonObject.get("start").asLong,
            )
        } catch (e: IllegalStateException) {
            throw JsonParseException("Unable to parse json into type Download", e)
        } catch (e: NumberFormatException) {
            throw JsonParseException("Unable to parse json into type Download", e)
        } catch (e: NullPointerException) {
            throw JsonParseException("Unable to parse json into type Download", e)
        }

    /**
     * The viewport is optional: an absent key gives a Display with a null viewport. A key present
     * but not holding a JSON object makes asJsonObject throw IllegalStateException, which is
     * rethrown as JsonParseException.
     */
    fun parseDisplay(jsonObject: JsonObject): ErrorEvent.Display =
        try {
            ErrorEvent.Display(
                jsonObject.get("viewport")?.let { ErrorEvent.Viewport.fromJsonObject(it.asJsonObject) },
            )
        } catch (e: IllegalStateException) {
            throw JsonParseException("Unable to parse json into type Display", e)
        } catch (e: NumberFormatException) {
            throw JsonParseException("Unable to parse json into type Display", e)
        } catch (e: NullPointerException) {
            throw JsonParseException("Unable to parse json into type Display", e)
        }
}
