/*
 * Compose pager helpers plus a few unrelated extension functions. PageIndicator draws one inactive
 * dot per page in a Row and slides a single active dot over them by the pager's fractional
 * position; tapping a dot animates the pager to that page. PagerControls wraps HorizontalPager
 * with a hidden accessibility node whose text comes from pageIndicatorDescription. That function
 * resolves its formatter from the Koin global context, so Koin must be started before these
 * composables run. The remaining functions map appliance state to Visibility, query an EventBus,
 * and write an OutgoingContent body into a ktor channel, wrapping streamed bodies in
 * LoggedContent.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui10

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import io.ktor.client.plugins.logging.LoggedContent
import io.ktor.http.content.OutgoingContent
import io.ktor.util.copyToBoth
import io.ktor.utils.io.ByteChannel
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.close
import io.ktor.utils.io.writeFully
import io.ktor.utils.io.writer
import kotlin.math.roundToInt
import org.koin.core.context.GlobalContext
import theme.AppTheme
import app.connectivity2.ResourceStrings
import J8.StringFormat
import app.connectivity2.StringResolver
import app.appliance.model.ApplianceType
import app.dalvolia.ApplianceStateMapper
import wellbeing.Visibility
import wellbeing.WellbeingCapabilities
import wellbeing.FanMode
import wellbeing.PurifierCapabilities
import wellbeing.FilterModel
import appliance.oven.OvenStatus
import app.events.EventBus

@Composable
fun PageIndicator(
    pagerState: PagerState,
    modifier: Modifier,
    activeColor: Color,
    inactiveColor: Color,
    indicatorWidth: Dp,
    indicatorHeight: Dp,
    spacing: Dp,
    shape: Shape = CircleShape
) {
    val scope = rememberCoroutineScope()
    // Pixel values are needed because the offset lambda below returns an IntOffset in pixels
    // rather than Dp.
    val indicatorWidthPx = with(LocalDensity.current) { indicatorWidth.roundToPx() }
    val spacingPx = with(LocalDensity.current) { spacing.roundToPx() }
    // The active dot is declared after the Row so it draws on top, and CenterStart puts both at
    // the left edge, so offset zero lines it up with the first dot.
    Box(modifier = modifier, contentAlignment = Alignment.CenterStart) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(spacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Built once per Row composition and shared by every dot; only the per-page
            // pointerInput and semantics differ.
            val indicatorModifier = Modifier.size(indicatorWidth, indicatorHeight).background(inactiveColor, shape)
            for (page in 0 until pagerState.pageCount) {
                val isSelected = pagerState.currentPage == page
                Box(
                    indicatorModifier
                        .pointerInput(Unit) {
                            // The key is Unit, so the gesture block is not restarted on
                            // recomposition; each Box captures its own loop value of page.
                            detectTapGestures { scope.launch { pagerState.animateScrollToPage(page) } }
                        }
                        .semantics {
                            // Reading currentPage here makes the descriptions recompose on a page
                            // change; the selected dot is the only one that gets the default alt
                            // text appended.
                            contentDescription = pageIndicatorDescription(page + 1, isSelected, pagerState.pageCount)
                        }
                )
            }
        }
        // The active indicator slides over the inactive ones following the pager position
        Box(
            Modifier
                .offset {
                    // The stride is one dot width plus one gap, matching spacedBy. For example,
                    // 8dp dots and 8dp spacing at density 2 give a 32px stride, so page 1 with
                    // offset fraction 0.5 yields 1.5 × 32 = 48px.
                    IntOffset(
                        ((pagerState.currentPage + pagerState.currentPageOffsetFraction) * (spacingPx + indicatorWidthPx)).roundToInt(),
                        0
                    )
                }
                .size(indicatorWidth, indicatorHeight)
                .background(activeColor, shape)
        )
    }
}

@Composable
fun PagerControls(
    pagerState: PagerState,
    modifier: Modifier = Modifier,
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
    pageSpacing: Dp = 0.dp,
    pageContent: @Composable PagerScope.(page: Int) -> Unit
) {
    // Stays empty until the first effect below runs.
    var description by remember { mutableStateOf("") }
    // Each of the two effects recomputes the text when its key changes, always passing false, so
    // the default alt-text suffix is never added here.
    LaunchedEffect(pagerState.currentPage) {
        description = pageIndicatorDescription(pagerState.currentPage + 1, false, pagerState.pageCount)
    }
    LaunchedEffect(pagerState.pageCount) {
        description = pageIndicatorDescription(pagerState.currentPage + 1, false, pagerState.pageCount)
    }
    // Invisible node that carries the page description for accessibility services
    Box(Modifier.semantics { contentDescription = description }.size(1.dp).alpha(0.0F))
    HorizontalPager(
        state = pagerState,
        modifier = modifier,
        pageSpacing = pageSpacing,
        verticalAlignment = verticalAlignment,
        pageContent = pageContent
    )
}

@Composable
fun PageIndicatorWithDefaults(
    pagerState: PagerState,
    modifier: Modifier = Modifier,
    indicatorWidth: Dp = 8.dp,
    indicatorHeight: Dp = 8.dp,
    spacing: Dp = 8.dp
) {
    // Uses the theme's primary color for the active dot and surface for the inactive ones, with
    // the default CircleShape.
    PageIndicator(pagerState, modifier, AppTheme.colors.primary, AppTheme.colors.surface, indicatorWidth, indicatorHeight, spacing)
}

/**
 * For example, currentPage 2 and pageCount 5 pass "2" and "5" into the PageIndicator_Title
 * template; when the flag is true, ", " and the resolved default alt text are appended.
 */
fun pageIndicatorDescription(currentPage: Int, hasOtherPages: Boolean, pageCount: Int): String =
    GlobalContext.get().get<StringFormat>().format(
        ResourceStrings.getString("PageIndicator_Title"), currentPage.toString(), pageCount.toString()
    ) + if (hasOtherPages) ", " + StringResolver.resolve(ResourceStrings.getString("Alttext_PageIndicator_Default")) else ""

internal fun ApplianceStateMapper.resolveVisibility(applianceType: ApplianceType, humidificationCapabilities: WellbeingCapabilities): Visibility =
    getPowerVisibility(applianceType, humidificationCapabilities, true)

/**
 * WellbeingVerbier is always Invisible. For any other type, a filterType equal to the TM9, TM12 or
 * TM13 string gives Visible without consulting getHumidificationVisibility, because ||
 * short-circuits.
 */
internal fun ApplianceStateMapper.resolveVisibilityWithCode(
    applianceType: ApplianceType,
    humidificationStatus: FanMode,
    filterType: String,
    humidificationCapabilities: WellbeingCapabilities,
    humidificationReduction: PurifierCapabilities
): Visibility =
    if (applianceType != ApplianceType.WellbeingVerbier &&
        (filterType in arrayOf(FilterModel.TM9.toString(), FilterModel.TM12.toString(), FilterModel.TM13.toString()) ||
                getHumidificationVisibility(applianceType, humidificationCapabilities, humidificationReduction, true) == Visibility.Visible)
    ) Visibility.Visible else Visibility.Invisible

/**
 * The result is whatever isFailed returns on the EventBus that Koin's global context provides.
 */
fun isOvenCapable(oven: OvenStatus): Boolean =
    GlobalContext.get().get<EventBus>().isFailed(oven)

/**
 * Returns either this same content, when the body was written or nothing was written, or a
 * LoggedContent that reads its copy of the streamed bytes from a fresh ByteChannel.
 */
suspend fun OutgoingContent.writeBody(channel: ByteWriteChannel): Any? = when (this) {
    is OutgoingContent.ByteArrayContent -> {
        // The body is written to the channel before the channel is closed, and the same object is
        // returned.
        channel.writeFully(bytes())
        channel.close()
        this
    }
    is OutgoingContent.ReadChannelContent -> {
        // copyToBoth moves the body into the given channel and this new one, and the wrapped
        // result reads from the new one.
        val internalChannel = ByteChannel(false)
        readFrom().copyToBoth(channel, internalChannel)
        LoggedContent(this, internalChannel)
    }
    is OutgoingContent.WriteChannelContent -> {
        val internalChannel = ByteChannel(false)
        // This branch builds its source through a writer coroutine, then pipes it the same way as
        // the ReadChannelContent branch.
        val content = this
        GlobalScope.writer(Dispatchers.Default, false) { content.writeTo(this.channel) }.channel.copyToBoth(channel, internalChannel)
        LoggedContent(this, internalChannel)
    }
    else -> {
        // Any other body type writes no content and only closes the channel.
        channel.close()
        this
    }
}
