/*
 * Chooses and composes one showcase page for an integer code given at construction, with
 * navigation done through a shared NavController. Calling the instance runs a when over that code,
 * and each branch does one of four things. Some show a top bar whose back action pops the back
 * stack. Some pass a remembered action object, built from the controller and a number, as a back
 * or click handler. Others render tiles or hand off to other screens. Any code outside 0 to 28
 * shows a feed screen instead. The companion's Screen frames content under a top bar with an
 * optional close button; it keeps no state shared with the pages.
 */
package app.feed.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.navigation.NavController
import buttons.Button
import app.screens2.ApplianceScreen
import components.DisplayContentScreen
import components.renderTile
import app.ui10.showFilterNavHost
import components.topBar
import app.api.keyOf
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import app.feed.ui.NavigationAction
import app.screens2.NewRoutineButton
import app.button.ButtonStyle
import app.home3.FeedItem
import app.home3.HomeItem
import app.home3.ProfileItem
import app.home3.TasksItem
import app.progress.MaterialTheme as TextColor
import tile.Header
import viewstate.ViewStateAction
import app.home3.HomeItem.INSTANCE as HomeItem
import app.home3.ProfileItem.INSTANCE as ProfileItem
import app.home3.TasksItem.INSTANCE as TasksItem

/**
 * The page is fixed by pageWaiting for the life of the instance, because it is a val, so every
 * recomposition takes the same branch; navController is the only thing all branches share.
 */
class ShowcasePages(
    private val navController: NavController,
    private val pageWaiting: Int,
) {
    // The label resolver is accepted but not used.
    constructor(labelResolver: LabelResolver, navController: NavController) : this(navController, 16)

    /**
     * Passes pageWaiting through unchanged and, like the two-argument form, keeps only
     * navController; that form instead supplies 16, which lands on the appliance sounds branch.
     */
    constructor(labelResolver: LabelResolver, navController: NavController, pageWaiting: Int) :
        this(navController, pageWaiting)

    /**
     * As an operator, an instance is composed by calling it directly, for example pages().
     */
    @Composable
    operator fun invoke() {

        // Every value from 0 to 28 has its own branch, listed out of numeric order, which is
        // harmless because the values are distinct; anything else, such as -1 or 29, falls through
        // to else.
        when (pageWaiting) {

            // This back lambda is not remembered, so a new one is made on each recomposition; it
            // just pops the back stack.
            1 -> {
                //Card with switch page
                topBar(
                    title = "Card with switch",
                    showBackButton = true,
                    onBack = { navController.popBackStack() }
                )
            }

            // The header title is resolved from string resources by key each time this branch
            // composes.
            21 -> {
                //CleanFilterRecycleViewController-Extended page
                val header = Header(title = ResourceStrings.getString2(keyOf("Feed_CleanFilterRVC_Extended_Header")))
                // Keying remember on navController reuses one action object across recompositions
                // and builds a new one only if a different controller is passed.
                val filter = remember(navController) {
                    ViewStateAction(navController, 13)
                }
                // The remembered action object itself is the click handler, not a lambda wrapping
                // it.
                renderTile(
                    header = header,
                    onClick = filter,
                )
            }

            22 -> {
                //Change filter page
                showChangeFilterPage()
            }

            20 -> {
                //Appliance page
                ApplianceScreen(navController = navController)
            }

            // The cast to () -> Unit is checked at runtime against the function interface, so
            // NavigationAction must implement it or composition throws ClassCastException; the
            // same holds for the branches below that cast.
            5 -> {
                //HeadlineSectionTestingPage
                topBar(
                    title = "HeadlineSectionTestingPage",
                    showBackButton = true,
                    onBack = remember(navController) { NavigationAction(navController, 27) as () -> Unit }
                )
            }
            6 -> {
                //InputTestingPage
                topBar(
                    title = "Input",
                    showBackButton = true,
                    onBack = remember(navController) { NavigationAction(navController, 28) as () -> Unit }
                )
            }
            10 -> {
                //OtherTestingPage
                topBar(
                    title = "Other",
                    showBackButton = true,
                    onBack = remember(navController) { NavigationAction(navController, 29) as () -> Unit }
                )
            }

            13 -> {
                //SnackBarsTestingPage
                topBar(
                    title = "SnackBars",
                    showBackButton = true,
                    onBack = { navController.popBackStack() }
                )
            }

            // This cast throws ClassCastException unless the controller given to the constructor
            // is actually a NavHostController.
            23 -> {
                //NewRoutine page
                NewRoutineButton(
                    navController = navController as androidx.navigation.NavHostController
                )
            }
            // Codes 24 to 28 delegate to the private helpers below.
            24 -> {
                showUiComponentsPage()
            }

            25 -> {
                showMockApiPage()
            }

            26 -> {
                showMockApiWithBack()
            }

            27 -> {
                showSharedScreen()
            }

            28 -> {
                showSharedScreenContent()
            }

            // Unlike the other top bars here, this one takes its title from resources and sets a
            // title style from the theme aliased as TextColor.
            16 -> {
                //Appliance Sounds page
                topBar(
                    title = ResourceStrings.getString2(keyOf("Menuitem_ApplianceSounds")),
                    showBackButton = true,
                    onBack = { navController.popBackStack() },
                    titleStyle = TextColor.OnSurface
                )
            }
            // The column fills the screen so the weighted spacer has height to take.
            17 -> {
                // Change filter done button
                Column(modifier = Modifier.fillMaxSize()) {
                // Weight 1f gives the spacer all leftover height, pushing the button to the bottom
                // of the screen.
                Spacer(modifier = Modifier.weight(1f))
                val done = ResourceStrings.getString2(keyOf("Done_Button"))

                // The test tag lets UI tests find this button; clicking it pops the back stack
                // like the plain back buttons.
                Button(
                    size = ButtonStyle.EMPHASIS,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .testTag("ChangeFilterView done button"),
                    title = done,
                    onClick = { navController.popBackStack() }
                )
                }
            }
            // ShowcaseAction is passed as the back handler without a cast, unlike NavigationAction
            // above.
            18 -> {
                //ButtonTestingPage
                topBar(
                    title = "Button",
                    showBackButton = true,
                    onBack = remember(navController) { ShowcaseAction(navController, 6) }
                )
            }
            19 -> {
                //InvitationReceivedTestingPage
                topBar(
                    title = "Invitation Received",
                    showBackButton = true,
                    onBack = remember(navController) { ShowcaseAction(navController, 27) }
                )
            }
            // Codes 0, 3, 4, 7, 8, 9, 12 and 14 differ only in title; each back button pops the
            // back stack directly.
            0 -> {
                //ButtonsTestingPage
                topBar(
                    title = "Buttons",
                    showBackButton = true,
                    onBack = { navController.popBackStack() }
                )
            }
            2 -> {
                //CardsTestingPage
                topBar(
                    title = "CardsTestingPage",
                    showBackButton = true,
                    onBack = remember(navController) { NavigationAction(navController, 26) as () -> Unit }
                )
            }
            3 -> {
                //FavoriteEntryHeaderTestingPage
                topBar(
                    title = "Favorite Entry",
                    showBackButton = true,
                    onBack = { navController.popBackStack() }
                )
            }
            4 -> {
                //FavoritesCardTestingPage
                topBar(
                    title = "Favourites Cards",
                    showBackButton = true,
                    onBack = { navController.popBackStack() }
                )
            }
            7 -> {
                //LightIntensityPickerTestingPage
                topBar(
                    title = "Light Intensity Picker",
                    showBackButton = true,
                    onBack = { navController.popBackStack() }
                )
            }

            9 -> {
                //ListItemTestingPage
                topBar(
                    title = "ListItem",
                    showBackButton = true,
                    onBack = { navController.popBackStack() }
                )
            }

            15 -> {
                //TabsAndChipsTestingPage
                topBar(
                    title = "Tabs and Chips",
                    showBackButton = true,
                    onBack = remember(navController) { ShowcaseAction(navController, 1) }
                )
            }
            11 -> {
                //RadioListItemTestingPage
                topBar(
                    title = "RadioListItemTestingPage",
                    showBackButton = true,
                    onBack = remember(navController) { ShowcaseAction(navController, 0) }
                )
            }

            8 -> {
                //ListHorizontalTestingPage
                topBar(
                    title = "ListHorizontal",
                    showBackButton = true,
                    onBack = { navController.popBackStack() }
                )
            }
            12 -> {
                //ScalableImageTestingPage
                topBar(
                    title = "Scalable Image",
                    showBackButton = true,
                    onBack = { navController.popBackStack() }
                )
            }
            14 -> {
                //DoubleButtonsTestingPage
                topBar(
                    title = "Double Buttons",
                    showBackButton = true,
                    onBack = { navController.popBackStack() }
                )
            }

            else -> {
                // Only the bottom navigation bar inset is applied, so the feed content stays clear
                // of the system bar without extra top padding.
                Box(
                    modifier = Modifier.windowInsetsPadding(
                        WindowInsets.navigationBars.only(WindowInsetsSides.Bottom)
                    )
                ) {
                    // FeedItem is a new instance on each recomposition, while the other three
                    // entries are singleton INSTANCE objects imported under aliases.
                    val feed = FeedItem()

                    // The list is handed to the screen in this order: home, tasks, feed, profile.
                    val list = arrayListOf(HomeItem, TasksItem, feed, ProfileItem)

                    DisplayContentScreen(navController, false, false, false, list)
                }
            }
        }
    }

    /**
     * Same shape as code 21, but with a different header key and a different number for the
     * action.
     */
    @Composable
    private  fun showChangeFilterPage() {
        val header = Header(
            title = ResourceStrings.getString2(
                keyOf("Change_Filter_Header")
            )
        )
        // Remembered per navController, so the tile keeps the same click handler across
        // recompositions.
        val filter = remember(navController) { ViewStateAction(navController, 14) }
        renderTile(
            header = header,
            onClick = filter,
        )
    }

    /**
     * Emits two tiles one after the other without a layout of its own, so how they stack is up to
     * the caller's container.
     */
    @Composable
    private  fun showUiComponentsPage() {
        val header = Header(
            title = "Show UI components"
        )
        // Only the first tile asks for a chevron; the second leaves it at the default.
        val part1 = remember(navController) { ViewStateAction(navController, 27) }
        renderTile(
            header = header,
            onClick = part1,
            hasChevron = true
        )

        val header2 = Header(
            title = "ShapeUI components"
        )
        val part2 = remember(navController) { ViewStateAction(navController, 28) }
        renderTile(
            header = header2,
            onClick = part2
        )
    }

    /**
     * A single tile whose click handler is a remembered ViewStateAction, as in the other tile
     * pages.
     */
    @Composable
    private  fun showMockApiPage() {
        val header = Header(
            title = "Mock API"
        )
        val navy = remember(navController) { ViewStateAction(navController, 29) }
        renderTile(
            header = header,
            onClick = navy
        )
    }

    /**
     * The same Mock API title as code 25, but shown as a top bar with a back button that pops the
     * back stack.
     */
    @Composable
    private fun showMockApiWithBack() {
        topBar(
            title = "Mock API",
            showBackButton = true,
            onBack = { navController.popBackStack() }
        )
    }

    /**
     * This and showSharedScreenContent make the same call with the same controller, so codes 27
     * and 28 render identically.
     */
    @Composable
    private fun showSharedScreen() {
        showFilterNavHost(
            navController = navController
        )
    }

    @Composable
    private fun showSharedScreenContent() {
        showFilterNavHost(
            navController = navController
        )
    }

    /**
     * JvmStatic exposes Screen to Java callers as a static method on ShowcasePages.
     */
    companion object {
        /**
         * The frame of a showcase page: a top bar with [title], the back button of [navigation] and,
         * when given, the close button of [action]; [content] stands below it.
         */
        @Composable
        @JvmStatic
        fun Screen(
            modifier: Modifier = Modifier,
            title: String?,
            navigation: topbar.BackHandlerState,
            action: topbar.ActionHandler?,
            style: ScreenStyle,
            content: @Composable () -> Unit,
        ) {
            // The column stacks the top bar area above the content.
            androidx.compose.foundation.layout.Column(modifier) {
                // The Box lets the close button overlay the app bar instead of taking a row of its
                // own.
                Box {
                    // A null title becomes an empty string through orEmpty; the navigation icon
                    // shows only when the back handler's enabled is true.
                    app.components.AppTopBar(
                        title = title.orEmpty(),
                        showNavigationIcon = navigation.enabled,
                        onNavigationClick = navigation.onClick,
                    )
                    // With no action, no close button is composed and the bar shows only title and
                    // navigation.
                    if (action != null) {
                        // CenterEnd places the button at the right edge of the bar in
                        // left-to-right layouts, vertically centred.
                        androidx.compose.material3.IconButton(
                            onClick = action.onClick,
                            modifier = Modifier.align(Alignment.CenterEnd),
                        ) {
                            // The action's contentDescription is what accessibility services read
                            // for the close icon.
                            androidx.compose.material3.Icon(
                                androidx.compose.material.icons.Icons.Filled.Close,
                                contentDescription = action.contentDescription,
                            )
                        }
                    }
                }
                // Content is composed after the Box, so it sits directly below the top bar.
                content()
            }
        }
    }
}
