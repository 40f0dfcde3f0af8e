/*
 * Builds the top bars of a remote-control screen in Compose. expandedViewScreen reads the view
 * model's store state, looks up the appliance by id, reports a screen view and hands bar and body
 * to ScreenScaffold, while the RemoteAppliance topNavBar wraps a CollapsingScaffold whose inline
 * title appears once isHeaderVisible turns false. CollapsingTopAppBar sizes and fades its header
 * and title from an optional TopBarScrollState, which rememberTopBarState keeps across recreation.
 * backButton, Title and badgedIcon are its pieces, and badgedIcon passes each click through a
 * remembered ClickDebouncer. pickEnum chooses an enum value for single or multi selection, and a
 * second topNavBar lays out a plain text-button bar for a dehumidifier.
 */
@file:JvmName("TopNavBarKt")
package app.ui10

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.coerceAtMost
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import analytics.AnalyticsService
import appliance.RemoteAppliance
import click.ClickDebouncer
import common.ScreenScaffold
import app.analytics.TrackScreenView
import app.ui10.addApplianceParams
import androidx.compose.ui.graphics.Color as colorFromLong
import androidx.compose.ui.draw.alpha as fadeAlpha
import app.tracking.setScreenName as withScreenName
import app.ui11.AppText
import components.BadgeBox
import app.screens2.OnLifecycleEvent
import control.RemoteActions
import fontscale.FontScaleLimit
import kotlinx.coroutines.flow.asStateFlow
import navbar.BackAction
import navbar.MeatballAction
import topbar.TopBarType
import org.koin.core.context.GlobalContext
import remote.RemoteViewModel2 as RemoteViewModel
import remote.SheetType
import scaffold.CollapsingScaffold
import scaffold.PinnedTopBarBehavior
import styles.ExpandedTopBarColors
import theme.AppTheme
import app.ui.background.BackgroundType
import topbar.TopBarType as HeaderStyle
import topbar.TitleStyle
import topbar.TopBarScrollState
import topbar.TopBarScrollStateSaver
import app.analytics.AnalyticsEvent
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Draws the back icon button, always enabled when shown, or else a 1.dp Spacer in its place.
 */
@Composable
fun backButton(
    leftButtonEnabled: Boolean,
    @DrawableRes leftButtonIcon: Int,
    leftButtonTint: Color,
    onLeftClick: () -> Unit,
) {
    if (leftButtonEnabled) {
        AppIconButton(
            modifier = Modifier.testTag("TopNavBar back button"),
            icon = leftButtonIcon,
            tint = leftButtonTint,
            enabled = true,
            onClick = { onLeftClick() },
        )
    } else {
        Spacer(Modifier.size(1.dp))
    }
}

@Composable
fun expandedViewScreen(
    viewModel: RemoteViewModel,
    navController: NavController,
    remoteActions: RemoteActions,
    applianceId: String,
    onMeatballMenuClick: () -> Unit,
    onOpenSensorValueClick: (String) -> Unit,
) {
    // Collects the store's state flow as Compose state, so each new state recomposes this screen
    // and runs the appliance lookup again.
    val uiState by viewModel.store.state.asStateFlow().collectAsState(EmptyCoroutineContext)
    // A null lookup result and an entry of another type both give null through the safe cast, and
    // both take the fallback branch.
    val appliance = uiState.data.appliances.byId(applianceId) as? RemoteAppliance
    if (appliance == null) {
        // The appliance is gone, fall back to the home screen
        LaunchedEffect(Unit) { navController.navigate("home") }
        // The early return keeps the rest of the screen from reading a missing appliance; the
        // LaunchedEffect keyed on Unit navigates once rather than on every recomposition.
        return
    }
    val analyticsService: AnalyticsService = GlobalContext.get().get()
    AnalyticsEvent("screen_view").withScreenName("Remote.ExpandedView.")
    // The model comes from modelDetails when present, else from the identifier's modelCode(), and
    // is sent as APPLIANCE_MODEL with the screen view.
    val model = appliance.modelDetails?.model ?: appliance.identifier.modelCode()
    val screenViewEvent = AnalyticsEvent("screen_view", mapOf("APPLIANCE_MODEL" to model))
    screenViewEvent.withScreenName("Remote.ExpandedView.[applianceCode]")
    screenViewEvent.addApplianceParams(appliance)
    TrackScreenView(screenViewEvent)
    val showSensorValues = uiState.data.appliances.showSensorValues
    // rememberSaveable keeps the sheet's visibility across configuration changes; the top bar gets
    // the state object itself, while the content only gets the setter.
    val isSheetVisible = rememberSaveable { mutableStateOf(false) }
    val setSheetVisible: (Boolean) -> Unit = { isSheetVisible.value = it }
    // Each lifecycle event of this screen is passed to the view model together with the appliance
    // id.
    OnLifecycleEvent { _, event -> viewModel.onLifecycleEvent(applianceId, event) }
    ScreenScaffold(
        topBar = {
            ExpandedViewTopBar(navController, appliance, viewModel, isSheetVisible)
        },
        content = {
            ExpandedViewContent(
                viewModel,
                navController,
                appliance,
                remoteActions,
                showSensorValues,
                onMeatballMenuClick,
                setSheetVisible,
                onOpenSensorValueClick,
            )
        },
    )
}

/**
 * Puts the appliance header and the expanded body in a CollapsingScaffold whose back action pops
 * the back stack and whose meatball action is enabled by isMeatballEnabled.
 */
@Composable
fun topNavBar(
    viewModel: RemoteViewModel,
    navController: NavController,
    appliance: RemoteAppliance,
    isMeatballEnabled: Boolean,
    showSensorValues: Boolean,
    onMeatballMenuClick: () -> Unit,
    setSheetState: (Boolean) -> Unit,
    onCurrentSheetType: (SheetType) -> Unit,
    onOpenSensorValueClick: (String) -> Unit,
) {
    // Plain remember, not saveable, so after recreation the header counts as visible again;
    // ExpandedViewBody receives this same state object.
    val isHeaderVisible = remember { mutableStateOf(true) }
    // The inline title only shows once the large header has scrolled away
    val title = if (!isHeaderVisible.value) appliance.name else ""
    CollapsingScaffold(
        topBarType = TopBarType.INLINE,
        title = title,
        navigationAction = BackAction(onClick = navController::popBackStack, testTag = "TopNavBar back button"),
        menuAction = MeatballAction(isMeatballEnabled, onMeatballMenuClick, "TopNavBar meatball button"),
        colors = ExpandedTopBarColors,
        scrollBehavior = PinnedTopBarBehavior,
        header = {
            ApplianceHeader(viewModel, appliance)
        },
        content = {
            ExpandedViewBody(
                showSensorValues,
                appliance,
                viewModel,
                navController,
                isHeaderVisible,
                onOpenSensorValueClick,
                onCurrentSheetType,
                setSheetState,
            )
        },
    )
}

/**
 * Draws nothing when title is null.
 */
@Composable
fun Title(
    textAlign: TextAlign,
    hasBackButton: Boolean,
    title: String?,
    style: TitleStyle,
    alpha: Float,
    modifier: Modifier,
) {
    // 32.dp start padding applies only to start-aligned text beside a back button; other
    // alignments beside a back button get 24.dp end padding, and without a back button the
    // modifier stays as given.
    val isStartAligned = textAlign == TextAlign.Start && hasBackButton
    if (title != null) {
        var titleModifier = modifier
        if (isStartAligned) {
            titleModifier = modifier.padding(start = 32.dp)
        } else if (hasBackButton) {
            titleModifier = modifier.padding(end = 24.dp)
        }
        // Caps the title at two lines and limits font scaling to the EXTRA_LARGE level.
        AppText(
            modifier = titleModifier.fadeAlpha(alpha).testTag("TopNavBar title"),
            text = title,
            textAlign = textAlign,
            style = style.textStyle(),
            color = style.color(),
            maxLines = 2,
            minLines = 1,
            maxFontScale = FontScaleLimit.EXTRA_LARGE.scale(),
        )
    }
}

/**
 * Without scrollState the bar is a fixed 56.dp with the inline title at full opacity; with it, the
 * bar shrinks from 128.dp towards 56.dp as the offset grows and swaps a large bottom header for
 * the inline title.
 */
@Composable
fun CollapsingTopAppBar(
    title: String? = null,
    titleStyle: TitleStyle = TitleStyle.SCREEN,
    titleAlign: TextAlign = TextAlign.Start,
    headerStyle: HeaderStyle = HeaderStyle.LARGE,
    showBackButton: Boolean = false,
    @DrawableRes backIcon: Int = 2131165762,
    backIconTint: Color = AppTheme.colors.iconDefault,
    onBackClick: () -> Unit = {},
    showActions: Boolean = true,
    @DrawableRes actionIcon: Int? = null,
    actionIconTint: Color = AppTheme.colors.iconDefault,
    showActionBadge: Boolean = false,
    onActionClick: () -> Unit = {},
    actionContentDescription: String? = null,
    showSecondAction: Boolean = false,
    @DrawableRes secondActionIcon: Int? = null,
    onSecondActionClick: () -> Unit = {},
    background: BackgroundType = BackgroundType.OnBackground,
    backgroundColor: Long? = null,
    scrollState: TopBarScrollState? = null,
    headerMaxLines: Int = 1,
) {
    val offset = scrollState?.offset?.value
    val maxOffset = 72.dp
    if (scrollState != null) {
        // Writes the 72.dp collapse distance in pixels into the shared state on each
        // recomposition, before the fraction below divides by it; at density 2 this is 144px.
        scrollState.maxOffsetPx = with(LocalDensity.current) { maxOffset.toPx() }
    }
    // A null state counts as an offset of 0.
    val offsetDp = with(LocalDensity.current) { (offset ?: 0f).toDp() }
    val heightModifier: Modifier
    val headerAlpha: Float
    val titleAlpha: Float
    val isExpanded: Boolean
    if (scrollState != null) {
        // Cross-fade between the large header and the inline title while scrolling
        val fraction = scrollState.offset.value / scrollState.maxOffsetPx
        // At fraction 0.5 the bar is expanded, titleAlpha is 3*0.5-2 = -0.5 clamped to 0 and
        // headerAlpha is 2-1.5 = 0.5; at 0.8 it is collapsed, titleAlpha is 0.4 and headerAlpha
        // -0.4 clamps to 0. Both alphas reach 0 at 2/3, where the switch happens.
        isExpanded = fraction < 0.667f
        titleAlpha = (3 * fraction - 2).coerceIn(0f, 1f)
        headerAlpha = (2f - fraction * 3f).coerceIn(0f, 1f)
        val expandedHeight = 128.dp
        // An offset of 40.dp gives 128 - 40 = 88.dp; past 72.dp the lower clamp holds 56.dp, and a
        // negative offset is capped at 128.dp.
        heightModifier = Modifier.height((expandedHeight - offsetDp).coerceAtLeast(56.dp).coerceAtMost(expandedHeight))
    } else {
        heightModifier = Modifier.height(56.dp)
        titleAlpha = 1f
        isExpanded = false
        headerAlpha = 1f
    }
    // OnSurface always takes the theme surface colour and ignores backgroundColor; any other type
    // uses backgroundColor as a packed ARGB Long if given, else the theme background.
    val barBackground = when (background) {
        BackgroundType.OnSurface -> AppTheme.colors.surface
        else -> backgroundColor?.let { colorFromLong(it) } ?: AppTheme.colors.background
    }
    Box(
        modifier = heightModifier
            .background(barBackground, RectangleShape)
            .fillMaxWidth()
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp),
    ) {
        // The 32.dp row gives the back button and inline title the weighted share, so the action
        // icons keep their own width at the end.
        Row(
            modifier = Modifier.fillMaxWidth().height(32.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Row(
                modifier = Modifier.weight(1f, true),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                backButton(showBackButton, backIcon, backIconTint, onBackClick)
                // The inline title is left out while expanded, so only one copy of the title is
                // drawn at a time.
                if (!isExpanded) {
                    Title(titleAlign, showBackButton, title, titleStyle, titleAlpha, Modifier.weight(1f, true))
                }
            }
            badgedIcon(showActions, showActionBadge, actionIcon, actionIconTint, onActionClick, actionContentDescription)
            // The second action reuses the first one's visibility flag, badge flag, tint and
            // content description; only its icon and click handler are its own.
            if (showSecondAction) {
                Spacer(Modifier.width(AppTheme.dimensions.spacingSmall))
                badgedIcon(
                    showActions,
                    showActionBadge,
                    secondActionIcon,
                    actionIconTint,
                    onSecondActionClick,
                    actionContentDescription,
                )
            }
        }
        // The large header sits at the bottom of the Box, below the 32.dp row, and fades with
        // headerAlpha as the bar collapses.
        if (isExpanded && title != null) {
            AppText(
                modifier = Modifier
                    .padding(start = 8.dp)
                    .align(Alignment.BottomStart)
                    .fadeAlpha(headerAlpha)
                    .fillMaxWidth()
                    .testTag("TopBar Header"),
                text = title,
                style = headerStyle.textStyle(),
                color = AppTheme.colors.textPrimary,
                maxLines = headerMaxLines,
            )
        }
    }
}

/**
 * Restores the scroll state through TopBarScrollStateSaver after recreation; the result is meant
 * to be passed as scrollState to CollapsingTopAppBar.
 */
@Composable
fun rememberTopBarState(): TopBarScrollState =
    rememberSaveable(saver = TopBarScrollStateSaver) { TopBarScrollState() }

/**
 * Single selection returns current, or when current is null the first of first and second found in
 * options. Multi selection returns the first element of options without current, and first()
 * throws NoSuchElementException when nothing is left.
 */
fun <T : Enum<T>> pickEnum(
    options: Set<T>,
    first: T,
    second: T,
    current: T?,
    singleSelection: Boolean,
): Any? {
    if (singleSelection) {
        val available = when {
            options.contains(first) -> first
            options.contains(second) -> second
            else -> null
        }
        // With options {A, B}, first A and second B: current B gives null, current null gives A,
        // and current A stays A; if only B is in options, current null gives B.
        return if (available == first && current == second) null else current ?: available
    }
    // With options {A, B} and current A this yields B; order follows the set's iteration order, so
    // the pick depends on how options was built.
    return (if (current != null) (options - current).toList() else options).first()
}

@Composable
fun badgedIcon(
    visible: Boolean,
    showBadge: Boolean,
    @DrawableRes icon: Int?,
    tint: Color,
    onclick: () -> Unit,
    label: String?,
) {
    // Nothing is drawn when icon is null or visible is false.
    if (icon != null && visible) {
        // Remembered so one debouncer serves every recomposition of this icon; each tap reaches
        // onclick only through its processClick.
        val debouncer = remember { ClickDebouncer() }
        val onDebouncedClick = { debouncer.processClick(onclick) }
        Box(modifier = Modifier, contentAlignment = Alignment.Center) {
            BadgeBox(
                badgeOffset = PaddingValues(horizontal = (-5).dp, vertical = 5.dp),
                showBadge = showBadge,
            ) {
                IconButton(onClick = onDebouncedClick) {
                    // label becomes the icon's content description for accessibility services.
                    Icon(painter = painterResource(icon), contentDescription = label, tint = tint)
                }
            }
        }
    }
}

/**
 * The top bar of the dehumidifier's remote screen as ClimateContentLambda (variant 0) calls it: back, the
 * appliance's name, its menu (while [isMeatballEnabled]), its sensor values (while [showSensorValues]) and its
 * settings sheet. [onCurrentSheetType] takes a remote.SheetType, of which the tree has none to hand it.
 */
@Composable
fun topNavBar(
    viewModel: app.actions2.ActionViewModel,
    navController: NavController,
    appliance: wellbeing.WellbeingDehumidifier,
    isMeatballEnabled: Boolean,
    showSensorValues: Boolean,
    onMeatballMenuClick: () -> Unit,
    setSheetState: (Boolean) -> Unit,
    onCurrentSheetType: (SheetType) -> Unit,
    onOpenSensorValueClick: (String) -> Unit,
) {
    // A padded Column holds a row with a back text button, the appliance name taking the remaining
    // width and the optional menu button, then the optional sensor button and the sheet button.
    androidx.compose.foundation.layout.Column(Modifier.fillMaxWidth().padding(8.dp)) {
        Row(Modifier.fillMaxWidth()) {
            androidx.compose.material3.TextButton(onClick = { navController.popBackStack() }) { androidx.compose.material3.Text("←") }
            androidx.compose.material3.Text(appliance.name, Modifier.weight(1f).padding(8.dp))
            if (isMeatballEnabled) androidx.compose.material3.TextButton(onClick = onMeatballMenuClick) { androidx.compose.material3.Text("⋮") }
        }
        // The sensor button shows the appliance id and passes that id to onOpenSensorValueClick.
        if (showSensorValues) androidx.compose.material3.TextButton(onClick = { onOpenSensorValueClick(appliance.id) }) { androidx.compose.material3.Text(appliance.id) }
        // Tapping this button calls setSheetState with true.
        androidx.compose.material3.TextButton(onClick = { setSheetState(true) }) { androidx.compose.material3.Text("…") }
    }
}
