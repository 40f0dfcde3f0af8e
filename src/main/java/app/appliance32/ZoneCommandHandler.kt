/*
 * Single callable whose four untyped captures are cast differently depending on kind, so each kind
 * needs its values in a fixed arrangement or the casts throw ClassCastException. Kind 0 copies an
 * ApplianceWrapper using values read from refs. Kinds 1 and 2 forward a Boolean toggle to captured
 * callbacks. Every other kind draws a rounded, bordered square with a tinted image into a
 * DrawScope.
 */
package app.appliance32

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import app.cleaning3.AltaRoMidas
import cleaning.ApplianceWrapper
import app.appliance32.ZoneDrawSizes as ProvisioningInstructions
import app.appliance32.ZoneDrawCorners as PermissionScreens
import app.appliance32.ZoneDrawOffsets as SignInScreenKt
import kotlinx.datetime.LocalDateTime as DateTimeValue
import wellbeing.Identifier
import kotlin.jvm.internal.Ref
import wellbeing.ApplianceValueItem
import wellbeing.OnOffState3
import appliance.ZoneRvc

class ZoneCommandHandler(
    val target: Any,
    val source: Any,
    val state: Any,
    val extra: Any,
    val kind: Int,
) : (Any?) -> Any? {
    /**
     * Any kind other than 0, 1 or 2, negatives included, takes the drawing branch.
     */
    override fun invoke(p: Any?): Any? = when (kind) {
        0 -> {
            val it = p as ApplianceWrapper
            it.copy(
                isTergetTemperatureStored = (source as Ref.BooleanRef).element,
                isPresetVisible = (extra as Ref.ObjectRef<DateTimeValue>).element,
                presetCommand = target as Identifier,
                appliance = state as AltaRoMidas,
            )
        }
        1 -> {
            val it = p as Boolean
            (state as MutableState<Boolean>).value = it
            // Only true writes "On"; false leaves extra unchanged.
            if (it) (extra as MutableState<String>).value = "On"
            (target as (String, OnOffState3) -> Unit).invoke((source as ApplianceValueItem).id, if (it) OnOffState3.On else OnOffState3.Off)
        }
        2 -> {
            val it = p as Boolean
            (target as (String, String, ZoneRvc, Boolean) -> Unit).invoke(source as String, state as String, extra as ZoneRvc, it)
        }
        else -> {
            val it = p as DrawScope
            // Stroke width is floored to whole pixels, e.g. 2.6 px becomes 2.
            val widthPx = kotlin.math.floor(with(it) { Dimens.strokeWidth.toPx() })
            val borderC = (source as androidx.compose.runtime.State<Color>).value
            val fillC = (state as androidx.compose.runtime.State<Color>).value
            val radius = with(it) { Dimens.cornerRadius.toPx() }
            val sw = widthPx
            val stroke = Stroke(width = sw)
            // The smaller side is used for both sides, so the shape is square and anchored at the
            // top-left.
            val d = it.size.minDimension
            // Matching colors draw one filled square with no visible border.
            if (borderC == fillC) {
                it.drawRoundRect(color = borderC, size = ProvisioningInstructions.packSize(d, d), cornerRadius = PermissionScreens.packFloats(radius, radius), style = Fill)
            } else {
                // Fill is inset by the full stroke width, e.g. d=40, sw=2 gives 36×36 at (2,2),
                // with the radius reduced by sw and clamped at zero.
                it.drawRoundRect(color = fillC, topLeft = SignInScreenKt.packFloats(sw, sw), size = ProvisioningInstructions.packSize(d - sw * 2, d - sw * 2), cornerRadius = PermissionScreens.packFloats(kotlin.math.max(0f, radius - sw), kotlin.math.max(0f, radius - sw)), style = Fill)
                // A stroke is centred on its path, so a half-width inset keeps it inside, e.g.
                // (1,1) with size 38 covers 0 to 40.
                it.drawRoundRect(color = borderC, topLeft = SignInScreenKt.packFloats(sw / 2f, sw / 2f), size = ProvisioningInstructions.packSize(d - sw, d - sw), cornerRadius = PermissionScreens.packFloats(radius - sw / 2f, radius - sw / 2f), style = stroke)
            }
            val tint = (extra as androidx.compose.runtime.State<Color>).value
            // SrcIn tints only the image's opaque pixels; the image is drawn at the origin.
            it.drawImage(target as ImageBitmap, colorFilter = ColorFilter.tint(tint, BlendMode.SrcIn))
        }
    }
}
