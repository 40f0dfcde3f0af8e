/*
 * Composables for a step-by-step filter-care guide for a dehumidifier, plus a tabbed host and a
 * pass-through wrapper. showStepsScreen reads the appliance from the action view model's store
 * state and builds a filter set for it. It then starts observing filter-reset results and shows
 * one pager page per guide step, each drawn by showStepContent. A step's button calls resetFilter.
 * The observer launched earlier handles the outcome and is given the navigation and snackbar
 * controllers it needs for that.
 */
@file:JvmName("FilterNavScreens")
package app.ui10

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.actions2.ActionViewModel
import app.product.ProductLine as Brand
import app.button.ButtonStyle
import app.connectivity2.LabelResolver
import app.connectivity2.ScheduledWorkHolder as UserSession
import app.screens2.core
import app.dehumidifier.DehumidifierFilterSet
import app.dehumidifier.FilterSetFactory
import app.filter.FilterType
import app.home3.FeedItem
import app.home3.HomeItem
import app.home3.ProfileItem
import app.home3.TasksItem
import app.api.textKey as TranslationKey
import navigation.backNavigationIcon
import app.panel.PanelBackground
import app.snackbar.AppSnackbarHost
import app.snackbar.rememberSnackbarController
import theme.AppTheme
import app.ui5.TitleMode
import app.ui5.FullPanel
import app.ui5.PanelInsets
import app.ui11.AppText
import components.AppButton as Button
import components.DisplayContentScreen
import androidx.compose.foundation.verticalScroll as appVerticalScroll
import app.widgets.rememberScreenScrollState as rememberAppScrollState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asStateFlow
import org.koin.compose.koinInject
import wellbeing.WellbeingDehumidifier
import app.ui10.observeFilterReset
import app.ui10.resetFilter

@Composable
fun showStepsScreen(
    actionViewModel: ActionViewModel,
    applianceId: String,
    filterType: FilterType,
    navController: NavController,
    onResetFiltersSuccess: (String) -> Unit
) {
    // State is collected on the main dispatcher, so the screen recomposes with each store update
    // and the appliance lookup below is redone.
    val appState by actionViewModel.store.state.asStateFlow().collectAsState(Dispatchers.Main)
    val userSession: UserSession = koinInject()
    // The lookup yields null when the id is absent, and the type check below treats null the same
    // as a non-dehumidifier.
    val appliance = appState.core.appliances[applianceId]

    // Leave the screen when the appliance is missing or not a dehumidifier
    if (appliance !is WellbeingDehumidifier) {
        // Returning right after scheduling the pop skips the rest of the screen, so later code can
        // treat the appliance as a WellbeingDehumidifier.
        LaunchedEffect(Unit) {
            navController.popBackStack()
        }
        return
    }

    val snackbarController = rememberSnackbarController()
    val labelResolver = LabelResolver()
    val dehumidifierFilterSetFactory: FilterSetFactory = koinInject()
    // The guide steps of this set drive the pager, its clean-filter CTA feeds the header, and the
    // same set is passed to each page for the reset call.
    val filterSet = dehumidifierFilterSetFactory.createFilterSet(
        dehumidifier = appliance,
        brand = userSession.users.current(),
        filterType = filterType,
    )
    // Only the model is uppercased before comparing with Brand.Yushan.code; a null calneTec or
    // model gives a null company, so isYushanDust is false.
    val company = appliance.calneTec?.model?.uppercase()
    val isYushanDust = company == Brand.Yushan.code && filterType == FilterType.Dust

    val lifecycleOwner = LocalLifecycleOwner.current

    // Keyed on the lifecycle owner, the observation restarts only when the owner changes and is
    // cancelled when this screen leaves composition.
    LaunchedEffect(lifecycleOwner) {
        actionViewModel.observeFilterReset(
            onResetFiltersSuccess,
            labelResolver,
            navController,
            snackbarController,
            appliance
        )
    }

    val stepCount = filterSet.filterGuideSteps.size
    // The page count equals the number of guide steps, so an empty step list gives a pager with no
    // pages.
    val pagerState = rememberPagerState(pageCount = { stepCount })
    // Pages are zero-based while the indicator is one-based: on the second of four pages,
    // currentPage is 1 and the header reads step 2 of 4.
    val stepNumber = pagerState.currentPage + 1

    // Yushan dust filters keep the fixed clean-filter CTA in the header instead of the step
    // counter.
    val currentCTA = if (isYushanDust) {
        filterSet.cleanFilterCTA
    } else {
        labelResolver.resolve(
            TranslationKey("Steps_Indicator"),
            stepNumber.toString(),
            stepCount.toString()
        )
    }

    val navigationIcon = backNavigationIcon(false, navController::popBackStack, "TopNavBar back button")

    // The panel itself does not scroll because each pager page has its own vertical scroll state.
    FullPanel(
        scrollable = false,
        titleMode = TitleMode.INLINE,
        stepsText = currentCTA,
        navigationIcon = navigationIcon,
        snackbarHost = { AppSnackbarHost(snackbarController) },
        background = PanelBackground,
        insets = PanelInsets,
        content = {
            HorizontalPager(state = pagerState) { page ->
                showStepContent(
                    filterSet = filterSet,
                    filterType = filterType,
                    stepIndex = page,
                    navController = navController,
                    actionViewModel = actionViewModel,
                    wellbeing = appliance
                )
            }
        })
}

/**
 * stepIndex must be a valid index into filterGuideSteps, which holds when it comes from the pager
 * because its page count is that list's size.
 */
@Composable
fun showStepContent(
    filterSet: DehumidifierFilterSet,
    filterType: FilterType,
    stepIndex: Int,
    navController: NavController,
    actionViewModel: ActionViewModel,
    wellbeing: WellbeingDehumidifier
) {
    val scrollState = rememberAppScrollState()

    val step = filterSet.filterGuideSteps[stepIndex]

    Column(
        modifier = Modifier
            .padding(vertical = AppTheme.dimensions.verticalSpacing)
            .fillMaxSize()
            .appVerticalScroll(scrollState)
    ) {
        // A step image is shown full width with an empty title, and the block is skipped when the
        // step has no image.
        step.image?.let { painter ->
            IconTextContent(
                image = painter,
                title = "",
                imageModifier = Modifier.fillMaxWidth()
            )
        }
        if (step.title.isNotEmpty()) {
            // The top gap shrinks to 2.dp when no image sits above the title, and the semantics
            // are replaced so screen readers announce only the title text.
            AppText(
                modifier = Modifier
                    .padding(top = if (step.image == null) 2.dp else 48.dp)
                    .padding(horizontal = 24.dp)
                    .clearAndSetSemantics { contentDescription = step.title },
                text = step.title,
                style = AppTheme.typography.title,
                color = AppTheme.colors.textPrimary
            )
        }

        // Each description becomes its own text block, kept in list order.
        step.descriptions.forEach { description ->
            AppText(
                modifier = Modifier.padding(
                    horizontal = AppTheme.dimensions.horizontalSpacing,
                    vertical = AppTheme.dimensions.verticalSpacing
                ),
                text = description,
                style = AppTheme.typography.body,
                color = AppTheme.colors.textSecondary
            )
        }
        // Only steps marked hasCTA get the button; its reset result is handled by the observer
        // started in showStepsScreen, not here.
        if (step.hasCTA) {
            Spacer(Modifier.weight(1f))
            Button(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                text = step.ctaText,
                style = ButtonStyle.EMPHASIS,
                onClick = {
                    actionViewModel.resetFilter(wellbeing, filterSet, filterType, navController)
                }
            )
        }
    }
}


@Composable
fun showFilterNavHost(
    navController: NavController
) {
    // The four tabs appear in this fixed order; FeedItem is built fresh on each call while the
    // others use shared instances.
    val tabs = listOf(
        TasksItem.INSTANCE,
        FeedItem(),
        HomeItem.INSTANCE,
        ProfileItem.INSTANCE
    )

    DisplayContentScreen(navController, false, false, false, tabs)
}

/**
 * The content is invoked directly with no wrapper layout, so it is placed in whatever layout calls
 * this.
 */
@Composable
fun showComposableContent(content: @Composable () -> Unit
) {
    content()
}
