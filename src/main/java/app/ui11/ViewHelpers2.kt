/*
 * Draws a map-style marker and wraps a few unrelated conversions. showIcon resolves a drawable and
 * theme sizes and colours, then animates x, y and angle toward each new pose. Inside its Canvas it
 * calls drawCircleBackground, which paints a shadowed circle and moves the canvas origin to that
 * circle's center, so the rotation and centering that follow happen around the marker.
 * parseResourceEvent turns three kinds of parse failure into JsonParseException.
 */
package app.ui11

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import appliance.config.Pose
import app.errors2.ErrorInfo
import app.setup2.ErrorResult
import app.wrapper.LabelData
import com.datadog.android.rum.model.ResourceEvent
import com.datadog.android.rum.model.ResourceEvent.ResourceEventSource
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import kotlinx.coroutines.launch
import theme.AppTheme
import tokens.AppSpacing
import tokens.AppTypography

/**
 * Subclasses supply only getLabel; every helper is in the companion and exposed to Java as static
 * through JvmStatic.
 */
abstract class ViewHelpers2 {

    abstract fun getLabel(): String

    companion object {
        @JvmStatic
        fun DrawScope.drawCircleBackground(
            x: Float,
            y: Float,
            radius: Float,
            color: Int,
            labelRadius: Float
        ) {
            val offset = Offset(x, y)
            // labelRadius is in dp, halved in pixels, then divided by radius: 40dp at density 2
            // gives 80px, halved to 40, and with radius 2 the circle is 20px.
            val glowRadius = (labelRadius.dp.toPx() / 2f) / radius

            val paint = Paint()
            paint.asFrameworkPaint().apply {
                this.color = color
                // The shadow is set on the framework paint: 3dp blur, no horizontal shift, 2dp
                // downward, in translucent black.
                setShadowLayer(
                    3.dp.toPx(),
                    0.dp.toPx(),
                    2.dp.toPx(),
                    Color(0x24000000L).toArgb()
                )
            }
            // Draws through the raw canvas so the framework paint, with its shadow layer, is used
            // as is.
            drawContext.canvas.drawCircle(offset, glowRadius, paint)
            // Leaves the canvas origin at the circle's center for the drawing that follows
            drawContext.canvas.translate(
                offset.x,
                offset.y
            )
        }

        @JvmStatic
        @Composable
        fun showLabel(label: LabelData) {
            Text(
                text = label.text,
                color = AppTheme.colors().labelText(),
                style = (AppTheme.AppThemeDefaults.typography as AppTypography).labelStyle()
            )
        }

        @JvmStatic
        @Composable
        fun showIcon(
            rvcIcon: String,
            position: Pose?,
            hasLabel: Boolean,
            radius: Float
        ) {
            // Returning here, before the remember calls, means no Animatables exist until a pose
            // is present.
            if (position == null) return

            val resId = resolveDrawableId(rvcIcon)
            val painter = painterResource(resId)
            val size = (AppTheme.AppThemeDefaults.spacing as AppSpacing).iconSize()
            // The padding is taken as a plain float of dp, so size + padding * 2 stays in dp until
            // drawCircleBackground converts it.
            val padding = (AppTheme.AppThemeDefaults.spacing as AppSpacing).iconPadding().value

            val tint = when {
                hasLabel -> AppTheme.colors().iconActive()
                else -> AppTheme.colors().iconInactive()
            }

            val labelState = AppTheme.colors().markerBackground().toArgb()

            // The remembered Animatables start at the first pose; later poses animate from the
            // current value instead of jumping.
            val animX = remember { Animatable(position.x) }
            val animY = remember { Animatable(position.y) }
            val animAngle = remember { Animatable(position.angle) }

            // Any key change cancels the running animations and starts three concurrent ones
            // toward the new x, y and angle.
            LaunchedEffect(position.angle, position) {
                launch { animAngle.animateTo(position.angle) }
                launch { animX.animateTo(position.x) }
                launch { animY.animateTo(position.y) }
            }

            Canvas(modifier = Modifier.fillMaxSize()) {
                // The canvas origin is left at the animated center, so rotating about Offset.Zero
                // spins the icon around the circle, with the angle in degrees.
                drawCircleBackground(animX.value, animY.value, radius, labelState, size + padding * 2f)
                rotate(animAngle.value, pivot = Offset.Zero) {
                    val iconPx = size.dp.toPx()
                    // Shifting by half the icon size centers it: 24dp at density 2 is 48px, so the
                    // offset is -24, -24.
                    translate(-iconPx / 2f, -iconPx / 2f) {
                        with(painter) {
                            draw(Size(iconPx, iconPx), colorFilter = ColorFilter.tint(tint))
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun wrapError(error: ErrorInfo): ErrorResult = ErrorResult(error)

        @JvmStatic
        fun parseResourceEvent(jsonObject: JsonObject): ResourceEvent {
            // Only these three exception types are rewrapped with the original as cause; any other
            // exception propagates unchanged.
            try {
                return ResourceEvent.fromJsonObject(jsonObject)
            } catch (e: IllegalStateException) {
                throw JsonParseException("Unable to parse json into type ResourceEvent", e)
            } catch (e: NumberFormatException) {
                throw JsonParseException("Unable to parse json into type ResourceEvent", e)
            } catch (e: NullPointerException) {
                throw JsonParseException("Unable to parse json into type ResourceEvent", e)
            }
        }
    }
}
