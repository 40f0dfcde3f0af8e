/*
 * Shows the before-mopping tutorial for a robot cleaner as a full panel with a horizontal pager.
 * BeforeMopSheet finds the appliance in the view model's state and builds four pages. Their texts
 * come from string keys, and their illustrations depend on the appliance type. TutorialPager then
 * draws each page with MoppingItem. The pager state drives the step title, the dot indicator and
 * the footer, which offers the start action only on the last page. The file also holds small
 * extensions and a reader for a length-prefixed list of ints.
 */
package app.ui11

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.testTag
import cleaning.ApplianceWrapper
import cleaning.RvcMoppingFlow as MoppingFlow
import app.appliance.model.ApplianceType
import java.io.DataInputStream
import java.io.InputStream
import app.api.Keys
import kotlinx.coroutines.flow.asStateFlow
import app.connectivity2.ResourceStrings
import app.connectivity2.StringProvider
import kotlin.reflect.jvm.internal.impl.metadata.builtins.BuiltInsBinaryVersion as BinaryVersion
import mopping.MoppingStepsProvider
import options.OptionType
import org.koin.core.context.GlobalContext
import panels.ClosePanelAction
import app.ui5.FullPanel
import app.ui5.FullPanel as FullPanelStyle
import tokens.AppSpacing
import theme.AppTheme
import app.actions2.ActionViewModel
import widgets.AppImage
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.wellbeing.reducer.State
import components.AppButton
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Lays out one page: an illustration at full width in a 4:3 box, then the title, then the body in
 * the secondary color. The column takes 80% of the available height.
 */
@Composable
internal fun MoppingItem(moppingItem: MoppingFlow) {
    Column(
        modifier = Modifier
            .padding(top = AppSpacing.top(), bottom = AppSpacing.bottom())
            .fillMaxWidth()
            .fillMaxHeight(0.8f)
    ) {
        AppImage(
            name = moppingItem.illustration,
            contentDescription = "",
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.3333334f)
                .align(Alignment.CenterHorizontally),
        )
        AppText(
            text = moppingItem.title,
            modifier = Modifier.padding(top = AppSpacing.titleTop()),
            style = AppTheme.typography.body(),
        )
        AppText(
            text = moppingItem.body,
            modifier = Modifier.padding(top = AppSpacing.top()),
            color = AppTheme.colors.secondaryContent(),
        )
    }
}

/**
 * enabled affects only the start button on the last page. Each state change recomposes this
 * function, which rebuilds the page list.
 */
@Composable
internal fun BeforeMopSheet(
    viewModel: ActionViewModel,
    applianceId: String,
    enabled: Boolean,
    onClose: () -> Unit,
    onStartCleaningCommand: () -> Unit,
) {
    val state by viewModel.viewState.asStateFlow().collectAsState()
    // If applianceId is absent or maps to something other than ApplianceWrapper, the function
    // returns before drawing anything, so no panel appears at all.
    val appliance = state.appliances[applianceId] as? ApplianceWrapper ?: return
    // The provider is resolved so that its definition gets created; the steps are built below.
    GlobalContext.get().get<MoppingStepsProvider>()
    val type = appliance.applianceType
    val items = ArrayList<MoppingFlow>()
    val header = ResourceStrings.getString(Keys.keyOf("Feed_BeforeMop_Header"))

    // Only GORDIAS and MIDAS get intro text and art. MIDAS joins its intro body and webshop note
    // with a blank line between them, and every other type gets empty text and no illustration.
    val (body, illustration) = when (type) {
        ApplianceType.GORDIAS -> Pair(ResourceStrings.getString(Keys.keyOf("Feed_BeforeMop_Gordias_Body")), "RVC_Gordias_Mopping")
        ApplianceType.MIDAS -> {
            val bodyText = ResourceStrings.getString(Keys.keyOf("Feed_BeforeMop_Intro_Body"))
            val noteText = ResourceStrings.getString(Keys.keyOf("BeforeMop_Note_Webshop"))
            val combined = "$bodyText\n\n$noteText"
            combined to "RVC_Midas_Mopping"
        }
        else -> "" to ""
    }
    // The page order is fixed: the intro, then steps one to three. The list therefore always holds
    // four items.
    items.add(MoppingFlow(header, body, illustration))

    val step1Header = ResourceStrings.getString(Keys.keyOf("Feed_BeforeMop_Step1_Header"))
    val step1Body = ResourceStrings.getString(Keys.keyOf("Feed_BeforeMop_Step1_Body"))
    val step1Illustration = when (type) {
        ApplianceType.GORDIAS -> "RVC_Gordias_Station_Dustinbin"
        ApplianceType.MIDAS -> "RVC_Midas_WaterShield"
        else -> ""
    }
    items += MoppingFlow(step1Header, step1Body, step1Illustration)

    val step2Header = ResourceStrings.getString(Keys.keyOf("Feed_BeforeMop_Step2_Header"))
    val step2Body = ResourceStrings.getString(Keys.keyOf("Feed_BeforeMop_Step2_Body"))
    val step2Illustration = when (type) {
        ApplianceType.GORDIAS -> "RVC_Gordias_Watertank"
        ApplianceType.MIDAS -> "RVC_Midas_FillWaterTank"
        else -> ""
    }
    items += MoppingFlow(step2Header, step2Body, step2Illustration)

    val step3Header = ResourceStrings.getString(Keys.keyOf("Feed_BeforeMop_Step3_Header"))
    val step3Body = ResourceStrings.getString(Keys.keyOf("Feed_BeforeMop_Step3_Body"))
    val step3Illustration = when (type) {
        ApplianceType.GORDIAS -> "RVC_Gordias_Remove_Tank_Flipped"
        ApplianceType.MIDAS -> "RVC_Midas_DetachMop"
        else -> ""
    }
    items += MoppingFlow(step3Header, step3Body, step3Illustration)

    // The count lambda reads items.size, giving one page per item. TutorialPager indexes items by
    // page and relies on that match.
    val pagerState = rememberPagerState { items.size }
    val strings = GlobalContext.get().get<StringProvider>()
    // The title shows the 1-based page. For example, on the first of four pages currentPage is 0,
    // so the arguments are "1" and "4".
    val title = strings.getFormattedString(
        Keys.keyOf("Steps_Indicator"),
        (pagerState.currentPage + 1).toString(),
        pagerState.pageCount.toString(),
    )

    FullPanel(
        title = title,
        onClose = ClosePanelAction(onClose = onClose),
        style = FullPanelStyle,
        content = {
            TutorialPager(
                items = items,
                pagerState = pagerState,
                modifier = Modifier
                    .fillMaxSize()
                    .testTag("BeforeMopSheet"),
            ) { item -> MoppingItem(item) }
        },
        footer = {
            val startCleaningText = strings.getFormattedString(Keys.keyOf("BeforeMop_Start_Action"))
            val laterText = strings.getFormattedString(Keys.keyOf("BeforeMop_Later_Action"))
            if (pagerState.currentPage == items.lastIndex) {
                // Only the last page, index 3 of four, shows the start button, the dots and the
                // later link that closes the sheet. When enabled is false, the button is drawn at
                // 60% opacity.
                Button(
                    text = startCleaningText,
                    modifier = Modifier
                        .fillMaxWidth()
                        .alpha(1f.takeIf { enabled } ?: 0.6f),
                    useRegularFont = true,
                    enabled = enabled,
                ) {
                    onStartCleaningCommand()
                }
                PagerIndicator(pagerState.pageCount, pagerState.currentPage, modifier = Modifier.fillMaxWidth())
                Link(laterText, alignment = Alignment.CenterHorizontally, onClick = onClose)
            } else {
                // Every page before the last shows only the dots, so the start action cannot be
                // reached before the final step.
                PagerIndicator(pagerState.pageCount, pagerState.currentPage, modifier = Modifier.fillMaxWidth())
            }
        },
    )
}

/**
 * True only for the ANTICREASE option type.
 */
fun OptionType.isAnticrease(): Boolean = this == OptionType.ANTICREASE

/**
 * Reads a count n as a big-endian int, then reads n more ints. For example, ints 3, 1, 4, 0 give
 * the numbers 1, 4, 0. A count of zero or less yields no numbers, and a stream that ends early
 * makes readInt throw EOFException. The stream is left open.
 */
fun readBinaryVersion(stream: InputStream): BinaryVersion {
    val dataInput = DataInputStream(stream)
    // The first int is the count of version numbers that follow.
    val numbers = (1..dataInput.readInt()).map { dataInput.readInt() }.toIntArray()
    return BinaryVersion(*numbers)
}

/** The page's illustration name; a page without one names none (an empty name draws nothing). */
private val MoppingFlow.illustration: String
    get() = illustrationToken ?: ""

/** The app store's state flow, as the sheet collects it. */
private val ActionViewModel.viewState: MutableStateFlow<State>
    get() = flowViewModel.stateFlow

/** The account's appliances by their id. */
private val State.appliances: Map<String, Any>
    get() = coreState.applianceListState.appliances.orEmpty().associateBy { it.id }

/**
 * The design system's button labelled [text]: the label is bold unless [useRegularFont]; taps
 * reach [onClick] only while [enabled].
 */
@Composable
private fun Button(
    text: String,
    modifier: Modifier = Modifier,
    useRegularFont: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // BeforeMopSheet passes useRegularFont = true, so its start button is not marked important.
    AppButton(modifier = modifier, text = text, enabled = enabled, important = !useRegularFont, onClick = onClick)
}

/** A horizontal pager over [items], one page per item, each drawn by [page]. */
@Composable
private fun <T> TutorialPager(
    items: List<T>,
    pagerState: PagerState,
    modifier: Modifier = Modifier,
    page: @Composable (T) -> Unit,
) {
    // Each page index reads items directly, so the pager state's page count must not exceed
    // items.size.
    HorizontalPager(state = pagerState, modifier = modifier) { index -> page(items[index]) }
}

/** One dot per page of [pageCount], the [currentPage]'s dot drawn solid and the others faded. */
@Composable
private fun PagerIndicator(pageCount: Int, currentPage: Int, modifier: Modifier = Modifier) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.Center) {
        val color = LocalContentColor.current
        // For example, with pageCount 4 and currentPage 1, the second dot uses the content color
        // and the other three use that color at 30% alpha.
        repeat(pageCount) { index ->
            Box(
                Modifier
                    .padding(4.dp)
                    .size(8.dp)
                    .clip(CircleShape)
                    .background(if (index == currentPage) color else color.copy(alpha = 0.3f)),
            )
        }
    }
}

/** A text link reading [text], placed by [alignment] across the width; a tap runs [onClick]. */
@Composable
private fun Link(text: String, alignment: Alignment.Horizontal, onClick: () -> Unit) {
    // The column spans the full width so the alignment has room to place the button, for example
    // centered with CenterHorizontally.
    Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = alignment) {
        TextButton(onClick = onClick) { Text(text) }
    }
}
