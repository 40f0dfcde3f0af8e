package app.ui11

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.ui.graphics.Color
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.foundation.layout.padding
import androidx.navigation.NavController
import app.actions2.ActionViewModel
import app.api.Keys
import app.appliance.model.Appliance
import app.appliance.model.ApplianceType
import app.appliance.task.FeatureToggles
import app.connectivity2.LabelResolver
import app.dalvolia.model.FilterStep as GuideStep
import app.dehumidifier.FilterGuide2
import app.dehumidifier.FilterGuideFactory
import app.dehumidifier.FilterStep
import app.filter.FilterType
import app.viewmodel2.FlowViewModel
import branding.TopBarConfig
import components.AppButton
import kotlinx.coroutines.launch
import oneapp.border.Brand2
import topbar.TitleMode

// What the change-filter screen (ApplianceScreens2.changeFilterScreen) reads under other names.

/** The store the change-filter screen reads the selected appliance from. */
val ActionViewModel.applianceStore: FlowViewModel
    get() = dispatcher

/** The brand the app runs as. */
class BrandProvider {
    fun currentBrand(): Brand2 = TopBarConfig.currentBrand
}

/** The signed-in session's settings that the screens read: the app's [brandProvider]. */
class SessionRepository(val brandProvider: BrandProvider = BrandProvider())

/** The text resolver the factory formats its texts with. */
val FilterGuideFactory.labels: LabelResolver
    get() = resources

/**
 * The [appliance]'s filter guide for [filterType] (the factory's [FilterGuideFactory.buildGuide])
 * in the change-filter screen's shape: the guide's steps to change and to clean the filter, and
 * its clean title as the clean screen's call to action.
 */
fun FilterGuideFactory.guideFor(appliance: Appliance, brand: Brand2, filterType: FilterType, toggles: FeatureToggles?): FilterGuide2 {
    val guide = buildGuide(appliance, brand, filterType, toggles)
    return FilterGuide2(
        changeSteps = guide.guideStepList.map { it.toGuideStep() },
        cleanSteps = guide.cleanGuideStepList.map { it.toGuideStep() },
        cleanCta = guide.cleanTitle.orEmpty(),
    )
}

private fun FilterStep.toGuideStep(): GuideStep =
    GuideStep(header = stepTitle, image = imageLocal, steps = stepDetails ?: listOfNotNull(stepText))

/** The name an appliance of this type goes by before it is named: its type's name. */
fun ApplianceType.defaultName(): String = name

/** The back button of a scaffold's top bar: [onClick] on a tap; [testTag] names it for tests. */
class NavigationAction(val onClick: () -> Unit, val testTag: String? = null)

/** The colours of a top bar: its [container] and its [content] (titles and icons). */
class TopBarColors(val container: Color, val content: Color)

/** The colours of the app's top bars: the theme's. */
val DefaultTopBarColors: TopBarColors? = null

/**
 * A screen with a top bar ([title], the [navigationAction] back button and [actions], in
 * [colors]; a divider under it when [showDivider]), the [content] and the [bottomBar].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppScaffold(
    showDivider: Boolean = false,
    titleMode: TitleMode = TitleMode.INLINE,
    title: String,
    navigationAction: NavigationAction? = null,
    colors: TopBarColors? = DefaultTopBarColors,
    actions: @Composable RowScope.() -> Unit = {},
    bottomBar: (@Composable () -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    Scaffold(
        topBar = {
            Column {
                TopAppBar(
                    title = { Text(title) },
                    navigationIcon = {
                        if (navigationAction != null) {
                            IconButton(
                                onClick = navigationAction.onClick,
                                modifier = navigationAction.testTag?.let { Modifier.testTag(it) } ?: Modifier,
                            ) {
                                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                            }
                        }
                    },
                    actions = actions,
                    colors = if (colors == null) {
                        TopAppBarDefaults.topAppBarColors()
                    } else {
                        TopAppBarDefaults.topAppBarColors(
                            containerColor = colors.container,
                            titleContentColor = colors.content,
                            navigationIconContentColor = colors.content,
                            actionIconContentColor = colors.content,
                        )
                    },
                )
                if (showDivider) HorizontalDivider()
            }
        },
        bottomBar = bottomBar ?: {},
    ) { padding ->
        Column(Modifier.padding(padding)) { content() }
    }
}

/** The foot of the change-filter guide: next page, or back from the last page. */
@Composable
fun ChangeFilterFooter(pagerState: PagerState, labelResolver: LabelResolver, navController: NavController) {
    val scope = rememberCoroutineScope()
    val last = pagerState.currentPage >= pagerState.pageCount - 1
    AppButton(
        modifier = Modifier.fillMaxWidth(),
        text = labelResolver.getString(Keys.keyOf(if (last) "Done_Button" else "Next_Button")),
        onClick = {
            if (last) navController.popBackStack() else scope.launch { pagerState.animateScrollToPage(pagerState.currentPage + 1) }
        },
    )
}
