/*
 * Composables that draw routine icons, rows and cards, plus non-UI helpers for layout binding,
 * typeface resolution and session parsing. Row and card clicks reach callers with the routine they
 * show, and the enabled flag picks the weight handed to the row content. bindLayoutNodes connects
 * each measurable to a reference found in a LayoutState by its layout id. The remaining helpers
 * stand alone: one assembles a TypefaceResolver from a loader and an SDK-dependent interceptor,
 * and one builds a DdSession from a JSON "plan" field.
 */
package app.ui11

import android.content.Context
import android.os.Build
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.appliance9.LayoutKey
import app.appliance9.LayoutState
import app.automation.Routine
import app.automation.RoutineTrigger
import app.ui11.RoutineCardContent
import app.ui11.RoutineTexts as SnackBarHost
import app.ui10.ActionIcon as Image
import app.ui4.ButtonBar
import cards.CardDefaults
import app.ui4.ClickHandler2 as ClickHandler
import json.JsonObject
import json.JsonParseException
import platform.ContextLoader
import com.datadog.android.rum.model.ViewEvent.DdSession
import com.datadog.android.rum.model.ViewEvent.Plan
import androidx.compose.ui.draw.alpha
import theme.AppTheme
import typefaces.TypefaceInterceptor
import typefaces.TypefaceResolver
import typefaces.WeightAdjustment

@Composable
fun DrawIcon(icon: String, size: Int, color: Color) {
    // The SrcIn tint paints the color only where the icon has pixels, so the icon keeps its shape
    // but takes the given color; size is a dp count used for both width and height.
    Image(
        icon,
        null,
        Modifier
            .padding(end = 12.dp, bottom = 16.dp)
            .size(size.dp),
        ColorFilter.tint(color, BlendMode.SrcIn)
    )
}

@Composable
fun RoutineItem(
    routineContent: Routine,
    onClick: (Routine) -> Unit,
    onEnabled: (Routine) -> Unit,
    modifier: Modifier
) {
    val enabled = routineContent.enabled
    // An enabled routine gets 1f and a disabled one 0.6f, passed on together with the enabled flag
    // and the toggle callback.
    val weight = if (enabled) 1f else 0.6f

    ButtonBar.Container(
        modifier,
        ClickHandler(CardDefaults) { onClick(routineContent) }
    ) {
        RoutineCardContent(weight, routineContent, enabled, onEnabled)
    }
}


@Composable
fun RoutineCard(
    routineEvent: RoutineTrigger,
    alpha: Float
) {
    Column(
        Modifier
            .padding(bottom = 8.dp)
            .alpha(alpha),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SnackBarHost.RoutineSetting(
            Modifier.testTag("RoutineCard routine setting" + routineEvent.title),
            routineEvent.title,
            style = AppTheme.textStyles.caption,
            color = AppTheme.colors.secondaryText,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

// Links every measurable to the reference registered under its layout id.
fun bindLayoutNodes(
    state: LayoutState,
    measurables: List<Measurable>
) {
    for (i in measurables.indices) {
        val measurable = measurables[i]
        // A measurable with no layout id gets a fresh LayoutKey, and its string form is used for
        // the lookup; ids with no registered reference are skipped by the null-safe assignments
        // below.
        val id = measurable.layoutId ?: run {
            measurable.parentData
            LayoutKey()
        }
        val reference = state.reference(id.toString())
        reference?.view = measurable
        reference?.widget?.boundMeasurable = measurable
        measurable.parentData
    }
}

fun createPlatformBridge(context: Context): TypefaceResolver {
    val loader = ContextLoader(context, 26)
    // Below API 31 the adjustment is 0, so on API 30 the interceptor is built with 0.
    val adjustment = if (Build.VERSION.SDK_INT >= 31) WeightAdjustment.of(context) else 0
    val interceptor = TypefaceInterceptor(adjustment)
    val resolver = TypefaceResolver(loader, interceptor)
    return resolver
}

fun parseSession(aJson: JsonObject): DdSession {
    try {
        // plan is the only field read and it is required; the caught exception kinds become
        // JsonParseException with the cause kept.
        val plan = Plan.fromJson(aJson.get("plan").asString)
        return DdSession(plan)
    } catch(ex:IllegalStateException ) {
        throw JsonParseException("Unable to parse json into type DdSession", ex)
    } catch(ex:NumberFormatException ) {
        throw JsonParseException("Unable to parse json into type DdSession", ex)
    } catch(ex:NullPointerException ) {
        throw JsonParseException("Unable to parse json into type DdSession", ex)
    }
}
