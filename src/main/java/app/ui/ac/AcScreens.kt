/*
 * Holds two unrelated groups of code: composables in the companion object that draw the AC
 * expanded view and a web shop page, and instance methods that do binary field arithmetic, where
 * variant picks the field width. showExpandedView looks up the appliance and records a screen
 * view. It then gives ControlSheetLayout a sheet built by ShowTabContent and a page built by
 * showScaffold, and both share the activeScreen and sheetOpen state it remembers. The web shop
 * page lets showMessage act on any pending navigation request before it draws. For the arithmetic,
 * multiply and square pass their results to reduce, and inverse chains them into a fixed power of
 * its argument.
 */
package app.ui.ac

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import app.analytics.AnalyticsEvent
import app.capabilities2.WellbeingAc
import app.appliance.settings.SleepMode
import app.home.HomeViewModel
import app.home.status.homeStatus
import app.home.status.statusIcon
import app.analytics.AnalyticsTracker
import app.connectivity2.DatadogLogger
import app.connectivity2.FeatureArea
import app.monitoring.UsageTracker
import app.shared.ControlSheetLayout
import app.analytics.TrackScreenView
import app.shared.applyApplianceParams
import app.shared.applyScreenName
import app.ui11.spreadBits
import wellbeing.ControlSource
import app.navigation4.ScreenType
import app.ui.appliance.AcControlList
import app.ui.appliance.ApplianceHeader
import app.ui.controls.AirDirectionControl
import app.ui.controls.FanSpeedControl
import app.ui.controls.GalriRixControl
import app.ui.controls.ModeControl
import app.ui.controls.SelfCleanControl
import app.ui.controls.SleepControl
import app.ui.controls.TimerControl
import app.ui5.NoInsets
import app.ui5.Panel
import app.ui.theme.DefaultBackground
import app.ui.topbar.NavigationIcon
import topbar.TitleStyle
import app.ui.topbar.TopBarAction
import app.ui.webshop.WebShopContent
import app.ui.webshop.WebShopHeader
import webshop.ui.WebShopNavigator
import app.ui.webshop.WebShopViewModel
import kotlinx.coroutines.flow.asStateFlow
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.context.GlobalContext
import app.ui5.NoInsets.INSTANCE as NoInsets

/**
 * variant is read only by the arithmetic methods: 0 selects the 12-bit branch and any other value
 * the 13-bit branch. The companion composables never touch it.
 */
class AcScreens(val variant: Int) {
    companion object {
        /**
         * Renders the control for the selected AC screen.
         *
         * @param navController Controller used to leave the control.
         * @param appliance The AC appliance to display the control for.
         * @param screenType The screen to display.
         * @param onSelectScreen Callback to switch to another screen.
         * @param showPickerIfNeeded Whether finishing the control returns through the back stack.
         */
        @JvmStatic
        @Composable
        private fun ShowTabContent(
            navController: NavController,
            appliance: WellbeingAc,
            screenType: ScreenType,
            onSelectScreen: (ScreenType) -> Unit,
            showPickerIfNeeded: Boolean
        ) {
            // Each control calls onDone when it finishes. With showPickerIfNeeded true it leaves
            // by popping the back stack; otherwise it switches back to the Mode tab.
            val onDone: () -> Unit = {
                if (showPickerIfNeeded) {
                    navController.popBackStack()
                } else {
                    onSelectScreen(ScreenType.Mode)
                }
            }

            when (screenType) {
                ScreenType.Mode -> {
                    ModeControl(appliance, navController, onDone)
                }

                ScreenType.FanSpeed -> {
                    FanSpeedControl(appliance, onDone)
                }

                ScreenType.AirDirection -> {
                    AirDirectionControl(appliance, onDone)
                }

                ScreenType.Timer -> {
                    TimerControl(appliance, onDone, onSelectScreen)
                }

                ScreenType.Sleep -> {
                    // sleepSetting must hold a SleepMode here, or the cast fails.
                    val sleepState = appliance.sleepSetting.value as SleepMode
                    val sleepCallbacks = appliance.remoteState()
                    val sleepGroup = appliance.sleepOptions
                    SleepControl(
                        appliance.device,
                        sleepGroup,
                        sleepState,
                        sleepCallbacks,
                        onDone,
                        onSelectScreen
                    )
                }

                ScreenType.SelfClean -> {
                    val selfCleanGroup = appliance.selfCleanSetting
                    SelfCleanControl(
                        appliance.device,
                        selfCleanGroup,
                        onDone,
                        onSelectScreen
                    )
                }

                ScreenType.GalriRix -> {
                    val galriRixCallbacks = appliance.remoteState()
                    // The GalriRix control is told that changes come from ControlSource.Remote,
                    // and null is passed for its sixth argument.
                    val remote = ControlSource.Remote
                    val galriRixGateway = appliance.galriRixSetting
                    GalriRixControl(
                        appliance.device,
                        appliance.galriRixOptions,
                        galriRixGateway,
                        galriRixCallbacks,
                        remote,
                        null,
                        onDone
                    )
                }

                // The remote and its task list are the sheet's own pages, not setting pickers.
                ScreenType.Remote, ScreenType.Task -> Unit
            }
        }

        /**
         * Shows the expanded view for the AC with the given id.
         *
         * Navigates home when the appliance is missing or is not an AC.
         */
        @JvmStatic
        @Composable
        fun showExpandedView(
            navController: NavController,
            applianceId: String
        ) {
            val logger = koinInject<DatadogLogger>()
            val homeViewModel = koinViewModel<HomeViewModel>()
            val homeState = homeViewModel.repository.state.asStateFlow().collectAsState()
            // The safe cast also yields null when the id belongs to a different kind of appliance,
            // so a missing id and a non-AC id both take the early exit below.
            val appliance = homeState.value.data.home.applianceById(applianceId) as? WellbeingAc
            if (appliance == null) {
                logger.logWarning(
                    "AcExpandedView: ac is null",
                    FeatureArea.Wellbeing
                )
                // Returning right after navigating skips all analytics and sheet setup for an
                // appliance that cannot be shown.
                navController.navigate(
                    "home",
                    null
                )
                return
            }

            GlobalContext.get().get<AnalyticsTracker>()
            applyScreenName(AnalyticsEvent("screen_view"), "Home.ExpandedView.")

            // The model code travels as APPLIANCE_MODEL, and applyApplianceParams adds further
            // appliance fields before TrackScreenView sends the event.
            val screenViewEvent = AnalyticsEvent(
                "screen_view",
                mapOf("APPLIANCE_MODEL" to appliance.model.code())
            )
            applyScreenName(screenViewEvent, "Home.ExpandedView.[applianceCode]")
            applyApplianceParams(screenViewEvent, appliance)
            TrackScreenView(screenViewEvent)

            // Mode is the default tab.
            val activeScreen = remember { mutableStateOf(ScreenType.Mode) }
            // A row of the page opens the sheet again on its tab.
            val sheetOpen = remember { mutableStateOf(true) }
            // Remembered without keys, this lambda is built once; it still works across
            // recompositions because it writes to the remembered state holders. It both selects
            // the tab and reopens the sheet, so tapping a row on the page shows that tab's picker.
            val onSelectScreen: (ScreenType) -> Unit = remember {
                { screen: ScreenType -> activeScreen.value = screen; sheetOpen.value = true }
            }

            ControlSheetLayout(
                {
                    // Inside the sheet, changing tabs only updates activeScreen; the sheet is
                    // already open. The true flag makes finishing a control pop the back stack.
                    ShowTabContent(navController, appliance, activeScreen.value, { activeScreen.value = it }, true)
                },
                {
                    // The same callback is passed for both onSelectScreen and onOpenScreen, so
                    // both paths in AcControlList select the tab and open the sheet.
                    showScaffold(navController, appliance, onSelectScreen, onSelectScreen)
                },
                onDismiss = {
                    homeViewModel.onControlClosed(applianceId, activeScreen.value)
                },
                open = sheetOpen,
            )
        }

        /**
         * Scaffold with top bar for the AC expanded view.
         *
         * The title stays empty while the header is shown.
         */
        @JvmStatic
        @Composable
        fun showScaffold(
            navController: NavController,
            appliance: WellbeingAc,
            onSelectScreen: (ScreenType) -> Unit,
            onOpenScreen: (ScreenType) -> Unit
        ) {
            // Reads the same HomeViewModel state as showExpandedView, so the panel reacts to
            // refreshes and status changes.
            val homeViewModel = koinViewModel<HomeViewModel>()
            val homeState = homeViewModel.repository.state.asStateFlow().collectAsState()
            // Starts true, so the title is empty while the header is visible. The state holder is
            // passed to AcControlList, and the title shows appliance.name only once the value
            // turns false.
            val isTitleHidden = remember { mutableStateOf(true) }
            // The status action navigates up, while the navigation icon below pops the back stack.
            val onAction: () -> Unit = { navController.navigateUp() }
            val title = if (isTitleHidden.value) "" else appliance.name
            // The panel is disabled while the home data is refreshing.
            Panel(
                isEnabled = !homeState.value.data.home.isRefreshing,
                title = title,
                navigationIcon = NavigationIcon(navController::popBackStack),
                action = TopBarAction(statusIcon(homeStatus(homeState.value)), onAction),
                insets = NoInsets,
                header = { ApplianceHeader(appliance) },
                content = {
                    AcControlList(navController, appliance, isTitleHidden, onSelectScreen, onOpenScreen, false)
                }
            )
        }

        /**
         * Screen with a TopNavBar back button.
         *
         * @param navController Controller for navigation operations.
         */
        @JvmStatic
        @Composable
        fun showTopNavBar(
            navController: NavController
        ) {
            val usageTracker = koinInject<UsageTracker>()
            // WebShopViewModel is used only through its WebShopNavigator interface.
            val webShopNavigator: WebShopNavigator = viewModel<WebShopViewModel>()
            val uiState = webShopNavigator.uiState()
            // Runs on every composition before the panel is drawn, so a pending navigation request
            // is carried out as soon as it becomes visible.
            showMessage(webShopNavigator, navController)
            Panel(
                showDivider = false,
                titleStyle = TitleStyle.INLINE,
                navigationIcon = NavigationIcon(webShopNavigator::onBackButtonTapped, "TopNavBar back button"),
                background = DefaultBackground,
                insets = NoInsets,
                header = { WebShopHeader(uiState, webShopNavigator) },
                content = { WebShopContent(uiState, usageTracker, webShopNavigator) }
            )
        }

        /**
         * Returns the start destination of this graph, descending into nested graphs.
         */
        @JvmStatic
        fun NavGraph.findStartDestination(): NavDestination {
            // If the start id matches no node, the sequence starts from null and is empty, and
            // last() throws NoSuchElementException.
            val startNode = findNode(startDestinationId)
            // Each step descends into a nested graph's start node; the sequence stops after the
            // first node that is not a graph, and last() returns that node.
            return generateSequence(startNode) {
                if (it is NavGraph) it.findNode(it.startDestinationId) else null
            }.last()
        }

        /**
         * Performs a pending navigation request of the view model.
         *
         * Pops the back stack when the route is empty, otherwise navigates to the route,
         * then clears the request.
         */
        @JvmStatic
        @Composable
        private fun showMessage(
            viewModel: WebShopNavigator,
            navController: NavController
        ) {
            if (viewModel.navigation.isVisible) {
                if (viewModel.navigation.route.isEmpty()) {
                    navController.popBackStack()
                } else {
                    navController.navigate(viewModel.navigation.route)
                }

                // Clearing isVisible through mutableNavigation stops the next recomposition from
                // navigating again.
                val clearedState = viewModel.navigation.copy(isVisible = false)
                viewModel.mutableNavigation.value = clearedState
            }
        }
    }

    /**
     * Multiplicative inverse; the field is GF(2^12) when [variant] is 0, otherwise GF(2^13).
     */
    fun inverse(value: Short): Short {
        when (variant) {
            0 -> {
                // The exponents build up as value^3, then value^15. Later steps reach value^255,
                // value^1023 and value^2047, and the final square gives value^4094, which is 2^12
                // − 2. Zero stays zero through every multiply, so inverse(0) returns 0.
                val cube = multiply(square(value), value)
                val power15 = multiply(square(square(cube)), cube)
                return square(
                    multiply(
                        square(multiply(square(square(multiply(square(square(square(square(power15)))), power15))), cube)),
                        value
                    )
                )
            }

            else -> {
                // The same chain uses the combined helpers: squareMultiply(value, value) gives
                // value^3, and squareTwiceMultiply(cube, cube) gives value^12 · value^3 =
                // value^15. The next steps reach value^255 and then value^4095, and squareMultiply
                // with 1 squares once more to value^8190, which is 2^13 − 2.
                val cube = squareMultiply(value, value)
                val power15 = squareTwiceMultiply(cube, cube)
                return squareMultiply(
                    squareTwiceMultiply(square(square(squareTwiceMultiply(square(square(power15)), power15))), power15),
                    1.toShort()
                )
            }
        }
    }

    fun multiply(a: Short, b: Short): Short {
        when (variant) {
            0 -> {
                // Carry-less shift-and-add: for each set bit of b, a copy of a shifted by that bit
                // is XORed into product. For example, a = 3 and b = 5 give 3 xor 12 = 15, and
                // reduce leaves 15 unchanged because no bit lies above bit 11.
                var product = (b.toInt() and 1) * a.toInt()
                for (bit in 1 until 12) {
                    product = product xor (((1 shl bit) and b.toInt()) * a.toInt())
                }
                return reduce(product)
            }

            else -> {
                var product = (b.toInt() and 1) * a.toInt()
                // Same loop over 13 bits of b for the wider field.
                for (bit in 1 until 13) {
                    product = product xor (((1 shl bit) and b.toInt()) * a.toInt())
                }
                return reduce(product)
            }
        }
    }

    /**
     * Reduces a polynomial product back into the field.
     */
    fun reduce(value: Int): Short {
        when (variant) {
            // Folds every bit above bit 11 back down with shifted XORs in a single expression; a
            // value that already fits in 12 bits passes through unchanged.
            0 -> return ((value and 0xfff) xor (value ushr 12) xor ((value and 0x1ff000) ushr 9) xor
                    ((value and 0xe00000) ushr 18) xor (value ushr 21)).toShort()

            else -> {
                // Two-pass fold: the bits above bit 12 are XORed back in directly and at three
                // shifted positions. Any overflow of that fold past 13 bits (carry) is folded the
                // same way a second time. For input 15, high, folded and carry are all 0, so 15 is
                // returned.
                val high = value ushr 13
                val folded = (high shl 4) xor (high shl 3) xor (high shl 1)
                val carry = folded ushr 13
                return ((value and 0x1fff) xor high xor carry xor (folded and 0x1fff) xor
                        ((carry shl 4) xor (carry shl 3) xor (carry shl 1))).toShort()
            }
        }
    }

    fun square(value: Short): Short {
        // Squaring skips the multiply loop: spreadBits expands the bits of value, and reduce
        // brings the result back into the field.
        return reduce(spreadBits(value.toInt()))
    }

    /**
     * Squares [a] twice and multiplies the result by [b].
     */
    fun squareTwiceMultiply(a: Short, b: Short): Short {
        // Does two squarings and a multiply in one pass. inverse calls this only in its non-zero
        // variant branch.
        val x = a.toLong()
        val m = b.toLong()
        // spread holds two copies of x, 21 bits apart. Partial products are formed by multiplying
        // masked bits of spread by shifted copies of b, then XORed together.
        val spread = x xor (x shl 21)
        val product = ((m shl 15) * (spread and 0x200000020L)) xor (((m shl 18) * (0x40L and x)) xor
                ((0x10000001L and spread) * m) xor ((m shl 3) * (0x20000002L and spread)) xor
                ((m shl 6) * (0x40000004L and spread)) xor ((m shl 9) * (0x80000008L and spread)) xor
                ((m shl 12) * (0x100000010L and spread)))
        // The highest product bits are folded down twice, top and then middle, before the result
        // is cut to 26 bits and passed to reduce.
        val top = 0x1ffff80000000000L and product
        val partial = product xor ((top ushr 26) xor ((top ushr 18) xor (top ushr 20) xor (top ushr 24)))
        val middle = 0x7fffc000000L and partial
        return reduce(
            (partial xor ((middle ushr 26) xor ((middle ushr 18) xor (middle ushr 20) xor (middle ushr 24)))).toInt() and 0x3ffffff
        )
    }

    /**
     * Squares [a] and multiplies the result by [b].
     */
    fun squareMultiply(a: Short, b: Short): Short {
        val x = a.toLong()
        val m = b.toLong()
        // One squaring and a multiply in one pass, using two copies of x that are 7 bits apart.
        // inverse calls this only in its non-zero variant branch.
        val spread = x xor (x shl 7)
        val product = ((m shl 5) * (spread and 0x80020L)) xor (((m shl 6) * (0x40L and x)) xor
                ((0x4001L and spread) * m) xor ((m shl 1) * (0x8002L and spread)) xor
                ((m shl 2) * (0x10004L and spread)) xor ((m shl 3) * (0x20008L and spread)) xor
                ((m shl 4) * (0x40010L and spread)))
        // The high bits are folded down once before the result is cut to 26 bits and passed to
        // reduce.
        val top = 0x1ffc000000L and product
        return reduce(
            (product xor ((top ushr 26) xor ((top ushr 18) xor (top ushr 20) xor (top ushr 24)))).toInt() and 0x3ffffff
        )
    }
}
