/*
 * Composables for a food storage screen. They render an article section: an image sized to the
 * screen width, plus tabbed content that a two-way selector can switch. They also render storage
 * details: time intervals side by side and packing methods with localized bodies. Effect handlers
 * read flags on message and navigation state to show snackbars or navigate. Each handler writes
 * back a copy of that state with its flag set to false, so the action does not repeat on the next
 * recomposition. The overloads of showNavigationEffect serve different state sources: the
 * flag-driven one pops, routes or opens a route, while the view-state one pops only when a read
 * error appears.
 */
@file:JvmName("FoodStorageScreenKt")
package app.ui11

import components.AppDivider as DividerComposable
import app.hood.ui.SemanticsTextLambda
import kotlinx.coroutines.CoroutineScope as ActionHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import buttons.ButtonBar
import app.divider.DividerOrientation
import widgets.ImageSize as StringFormat
import app.connectivity2.LabelResolver
import listitems.ItemRows
import localization.localizedString
import app.hood.ui.ListItem
import selector.SelectionListHolder as ListItems
import org.koin.compose.koinInject
import packitems.PackItemContent
import app.consent.onboarding.PollenViewModel
import app.callbacks.SelectionLambda
import app.animation.LogLevel2
import snackbar.SnackbarAction
import app.snackbar.SnackbarController
import sanity.model.ArticleData
import sanity.model.ListSelection
import storage.PackMethod
import sanity.model.RecipeData
import tabcontent.ScreenContentLambda
import app.api.Keys as PetSearchData
import theme.AppTheme
import app.uievent.CookingStateHolder
import widgets.IndexedContent
import widgets.ItemSelector
import widgets.TokenImage
import widgets.packMethodTitle
import kotlin.math.roundToInt
import androidx.compose.runtime.collectAsState

/**
 * Shows the article image across the full width at an aspect ratio of 1.89, with tab content below
 * it. A null article shows a centered divider in place of the whole section, and an article
 * without tabs shows only the image.
 */
@Composable
fun showPackSection(article: ArticleData?, list: List<ListItem>, title: String) {
    val labelResolver: LabelResolver = koinInject()
    val screenWidth = with(LocalDensity.current) {
        LocalConfiguration.current.screenWidthDp.dp
    }
    // screenWidthDp is an integer, so the rounding keeps it unchanged; a 411 dp screen asks the
    // image format for width 411.
    val imageWidth = screenWidth.value.roundToInt()
    // Remembered across recompositions and starting at 0. The selector and IndexedContent share
    // it, so picking an option recomposes the content for the new index.
    val selectedIndex = remember { mutableIntStateOf(0) }
    if (article != null) {
        Column {
            TokenImage(
                article.articleImage,
                title,
                Modifier.fillMaxWidth().aspectRatio(1.89F),
                format = StringFormat(imageWidth)
            )
            val tabs = article.tabs
            if (!tabs.isEmpty()) {
                Column(Modifier.padding(horizontal = AppTheme.spacing.tabHorizontal)) {
                    // The selector appears only for exactly two tabs. With any other count nothing
                    // can change selectedIndex, so IndexedContent always gets 0.
                    if (tabs.size == 2) {
                        showSelectableOption(
                            list,
                            selectedIndex.intValue,
                            remember { { index: Int -> selectedIndex.intValue = index } }
                        )
                    }
                    IndexedContent(
                        selectedIndex.intValue,
                        content = rememberComposableLambda(-1933123276, true, ScreenContentLambda(9, labelResolver, article))
                    )
                }
            }
        }
    } else {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            DividerComposable()
        }
    }
}

/**
 * For every pack method in list order, builds a title and a localized body and shows them in one
 * row. An empty list emits nothing.
 */
@Composable
fun showPackItems(labelResolver: LabelResolver, list: ArrayList<PackMethod>) {
    for (method in list) {
        val title = packMethodTitle(method, labelResolver)
        // The when is used as a value, so it must cover every PackMethod; a new constant needs its
        // own body key here before this compiles.
        val bodyText = when (method) {
            PackMethod.LET_BREATHE -> PetSearchData.text("FoodStorage_Pack_Breathe_Body")
            PackMethod.AIR_TIGHT -> PetSearchData.text("FoodStorage_Pack_AirTight_Body")
            PackMethod.FREEZER_SAFE -> PetSearchData.text("FoodStorage_Pack_FreezerSafe_Body")
        }
        val body = bodyText.resolve(labelResolver)
        // Rebuilt only when the title or body text changes. clearAndSetSemantics then replaces the
        // row's child semantics, so accessibility services read the row as this one title-and-body
        // pair.
        val semantics = remember(title, body) {
            SemanticsTextLambda(4, title, body)
        }
        ItemRows(
            Modifier.clearAndSetSemantics(semantics as SemanticsPropertyReceiver.() -> Unit),
            content = rememberComposableLambda(-1313637030, true, PackItemContent(method, labelResolver, title, body, 11))
        )
    }
}

/**
 * Builds a localized duration for one selection and shows it under the selection's title, both
 * limited to three lines.
 */
@Composable
fun showTimeInterval(labelResolver: LabelResolver, modifier: Modifier, item: ListSelection, isSingle: Boolean) {
    val duration: String
    val unit = item.unit
    val from = item.from
    val to = item.to
    if (from == null) {
        duration = when (unit) {
            storage.Unit.DAYS -> {
                PetSearchData.plural("Time_Days_Plural").resolve(labelResolver, to, to.toString())
            }
            storage.Unit.WEEKS -> {
                PetSearchData.plural("Time_Weeks").resolve(labelResolver, to, to.toString())
            }
            storage.Unit.MONTHS -> {
                PetSearchData.plural("Time_Months").resolve(labelResolver, to, to.toString())
            }
        }
    } else {
        // With both bounds, an interval string is used: from = 2, to = 4 with WEEKS resolves
        // Time_Weeks_Interval with quantity 4 and the arguments "2" and "4".
        val interval = when (unit) {
            storage.Unit.DAYS -> {
                PetSearchData.plural("Time_Days_Interval")
            }
            storage.Unit.WEEKS -> {
                PetSearchData.plural("Time_Weeks_Interval")
            }
            storage.Unit.MONTHS -> {
                PetSearchData.plural("Time_Months_Interval")
            }
        }
        // The upper bound alone picks the plural form, so the range 1 to 2 uses the plural for 2.
        duration = interval.resolve(labelResolver, to, from.toString(), to.toString())
    }
    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        val titleColor = AppTheme.colors.titleColor
        val titleStyle = AppTheme.typography.itemTitle
        TextComposable(text = item.title, style = titleStyle, color = titleColor, maxLines = 3)
        val textColor = AppTheme.colors.textColor
        // A lone interval in the row gets the emphasized value style; two or more share the plain
        // style.
        val durationStyle = if (isSingle) {
            AppTheme.typography.itemValueEmphasized
        } else {
            AppTheme.typography.itemValue
        }
        TextComposable(text = duration, style = durationStyle, color = textColor, maxLines = 3)
    }
}

/**
 * Lays out the where-to-store header and the recipe body, then the intervals row, then the
 * how-to-pack header, optional instructions and pack items, from top to bottom.
 */
@Composable
fun showStorageDetails(labelResolver: LabelResolver, recipe: RecipeData) {
    val mod: Modifier.Companion = Modifier
    Column(mod.padding(vertical = AppTheme.spacing.gap)) {
        val header = PetSearchData.text("FoodStorageWhereToStore_Header").resolve(labelResolver)
        val headerColor = AppTheme.colors.textColor
        TextComposable(
            modifier = mod.padding(start = AppTheme.spacing.horizontal, end = AppTheme.spacing.horizontal, bottom = AppTheme.spacing.small),
            text = header,
            style = AppTheme.typography.header,
            color = headerColor
        )
        val body = recipe.body
        val bodyColor = AppTheme.colors.textColor
        TextComposable(
            modifier = mod.padding(start = AppTheme.spacing.horizontal, end = AppTheme.spacing.horizontal, bottom = AppTheme.spacing.bodyBottom),
            text = body,
            style = AppTheme.typography.body,
            color = bodyColor
        )
        val rowBottom = AppTheme.spacing.rowBottom
        Row(
            mod.fillMaxWidth().padding(bottom = AppTheme.spacing.medium + rowBottom),
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            val selections = recipe.listSelections
            // Each interval takes weight 1 so the row splits evenly. Dividers go only between
            // items, so three selections give two dividers, and a single selection sets isSingle.
            selections.forEachIndexed { index, item ->
                showTimeInterval(labelResolver, mod.fillMaxWidth().weight(1.0F, true), item, selections.size == 1)
                if (index != selections.lastIndex) {
                    DividerComposable(mod.height(AppTheme.spacing.gap).align(Alignment.CenterVertically), DividerOrientation.Vertical)
                }
            }
        }
        val packMethods = recipe.packMethods
        val packInstructions = recipe.packInstructions
        // The packing header shows when there is at least one method or any instructions. Its
        // bottom padding is small when instructions follow directly and medium otherwise.
        if (!packMethods.isEmpty() || packInstructions != null) {
            val packHeader = PetSearchData.text("FoodStorageHowToPack_Header").resolve(labelResolver)
            val packHeaderColor = AppTheme.colors.textColor
            TextComposable(
                modifier = mod.padding(
                    start = AppTheme.spacing.horizontal,
                    end = AppTheme.spacing.horizontal,
                    bottom = if (packInstructions != null) AppTheme.spacing.small else AppTheme.spacing.medium
                ),
                text = packHeader,
                style = AppTheme.typography.header,
                color = packHeaderColor
            )
        }
        if (packInstructions != null) {
            val instructionsColor = AppTheme.colors.textColor
            TextComposable(
                modifier = mod.padding(start = AppTheme.spacing.horizontal, end = AppTheme.spacing.horizontal, bottom = AppTheme.spacing.medium),
                text = packInstructions,
                style = AppTheme.typography.body,
                color = instructionsColor
            )
        }
        // Pack rows are spaced by the medium gap; with no methods this column stays empty.
        Column(verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.medium)) {
            showPackItems(labelResolver, packMethods)
        }
    }
}

/**
 * Shows a selector over list with the label at selectedIndex marked. selectedIndex must be a valid
 * index into list, or the lookup throws.
 */
@Composable
fun showSelectableOption(list: List<ListItem>, selectedIndex: Int, onSelect: Function1<Int, Unit>) {
    val selectedLabel = list[selectedIndex].label
    ItemSelector(
        modifier = Modifier.padding(top = AppTheme.spacing.medium),
        items = ListItems(list),
        selected = selectedLabel,
        onSelect = remember(onSelect, list) { SelectionLambda(1, onSelect as (Any?) -> Any?, list) }
    )
}

/**
 * A non-empty resultKey first stores "selectedOption" under that key in the previous back stack
 * entry's saved state, for the screen below to read. Then an empty route pops, a top-level route
 * goes through FeedRouter, and any other route opens with its args.
 */
@Composable
fun showNavigationEffect(stateHolder: CookingStateHolder, navController: NavController) {
    val length = stateHolder.navigateState.resultKey.length
    if (length > 0) {
        val entry = navController.previousBackStackEntry
        if (entry != null) {
            val savedStateHandle = entry.savedStateHandle
            if (savedStateHandle != null) {
                savedStateHandle.set(stateHolder.navigateState.resultKey, "selectedOption")
            }
        }
    }
    if (stateHolder.navigateState.route.length == 0) {
        navController.popBackStack()
    } else if (stateHolder.navigateState.isTopLevel) {
        FeedRouter.navigateTo(navController, stateHolder.navigateState.route)
    } else {
        ZoneComposables.openRoute(navController, stateHolder.navigateState.route, stateHolder.navigateState.args)
    }
    // Clearing navigate stops the caller's flag check from navigating again on the next
    // recomposition.
    stateHolder.updateNavigateState(stateHolder.navigateState.copy(navigate = false))
}

/**
 * On error, an empty message is replaced by the localized snackbar_save_failed text before onError
 * runs. On success, the message goes to onSuccess as is, even when empty.
 */
@Composable
fun handleSaveResult(viewModel: PollenViewModel, onSuccess: Function1<String, Unit>, onError: Function1<String, Unit>, labelResolver: LabelResolver) {
    if (viewModel.messageState.isError) {
        val message = viewModel.messageState.message
        onError.invoke(if (message.length == 0) {
            localizedString(labelResolver, "snackbar_save_failed")
        } else {
            message
        })
    } else {
        onSuccess.invoke(viewModel.messageState.message)
    }
    val cleared = viewModel.messageState.copy(show = false)
    // Writes show = false back so showScreen stops calling this until a new message is posted.
    viewModel.mutableMessageState.value = cleared
}

/**
 * An error message always shows at WARNING level without an action, even if withAction is set.
 * Otherwise withAction adds SnackbarAction to an INFO snackbar.
 */
@Composable
fun showSnackbarMessage(stateHolder: CookingStateHolder, hostState: SnackbarHostState, actionHandler: ActionHandler) {
    val message = stateHolder.messageState.message
    if (stateHolder.messageState.isError) {
        SnackbarController.show(actionHandler, hostState, LogLevel2.WARNING, message)
    } else if (stateHolder.messageState.withAction) {
        SnackbarController.show(actionHandler, hostState, LogLevel2.INFO, message, action = SnackbarAction)
    } else {
        SnackbarController.show(actionHandler, hostState, LogLevel2.INFO, message)
    }
    // Resetting show keeps the same snackbar from being queued again on recomposition.
    stateHolder.updateMessageState(stateHolder.messageState.copy(show = false))
}

/**
 * Handles a pending save message before any pending navigation, and both can run in the same
 * composition.
 */
@Composable
fun showScreen(
    viewModel: PollenViewModel,
    navController: NavHostController,
    showSnackbar: Function1<String, Unit>,
    showSnackbarError: Function1<String, Unit>,
    labelResolver: LabelResolver = koinInject()
) {
    if (viewModel.messageState.show) {
        handleSaveResult(viewModel, showSnackbar, showSnackbarError, labelResolver)
    }
    if (viewModel.navigateState.navigate) {
        showNavigationEffect(viewModel, navController)
    }
}

/**
 * The message, dismiss and navigation flags are checked independently, so one pass can show a
 * snackbar, dismiss the host and navigate.
 */
@Composable
fun showContent(stateHolder: CookingStateHolder, navController: NavController, hostState: SnackbarHostState, actionHandler: ActionHandler) {
    if (stateHolder.messageState.show) {
        showSnackbarMessage(stateHolder, hostState, actionHandler)
    }
    if (stateHolder.dismissState.show) {
        SnackbarController.dismiss(actionHandler, hostState)
    }
    if (stateHolder.navigateState.navigate) {
        showNavigationEffect(stateHolder, navController)
    }
}

/**
 * The navigation effect of the food library item screen (app.navigation.ComposeContentLambda kind
 * 24): an item whose record could not be read ([app.foodstorage.FoodStorageViewState.error])
 * leaves the screen, as an empty route does in the other form.
 */
@Composable
fun showNavigationEffect(viewModel: app.foodstorage.FoodStorageViewModel, navController: NavController) {
    // collectAsState recomposes this composable whenever the view state emits.
    val state = viewModel.viewState.collectAsState().value
    // Keyed on the error, the effect restarts only when the error value changes; a null error does
    // nothing, and each new non-null error pops once.
    androidx.compose.runtime.LaunchedEffect(state.error) {
        if (state.error != null) navController.popBackStack()
    }
}
