/*
 * Builds feed-related Compose UI: a sectioned lazy feed list, a single feed item card, a
 * button-bar scaffold and a warning-event collector. Simple checks on an InputState's three fields
 * also live here. FeedList turns the recent and older sections into one flat list of FeedHolder
 * rows, then passes it to FeedItemListener for rendering. FeedHeader and FeedItemCard take a
 * NavController, Composer and change mask directly, and hand them to showPlainDestination.
 */
@file:JvmName("FeedScreens")
package app.ui10

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composable as Cmp
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.actions2.ActionViewModel
import app.api.TextKey
import cards.CardDefaults as ButtonBarLayout
import app.buttonbar.ButtonContainer
import cards.CardStyle as ButtonParams
import app.ui11.FeedItemCard
import app.connectivity2.LocalizedStrings as ResourceStrings
import app.coroutine5.ClickAction2 as ClickAction
import app.coroutine5.SuspendAction
import app.feed10.FeedHolder
import app.feed8.FeedRowType as FeedType
import app.feed12.FeedItem
import feed.model.Feed as FeedSections
import app.feedlist.FeedItemListener
import app.forms.InputState
import app.navigation.ComposeContent2 as ComposeContent
import tokens.AppSpacing
import app.warnings.WarningListener
import org.koin.androidx.compose.koinViewModel
import org.koin.core.context.GlobalContext

@Cmp
fun FeedItemContent(
    feedItem: FeedItem,
    onClick: (FeedItem) -> Unit
) {
    // Keyed on onClick, so FeedItemCard gets the same lambda instance until the caller supplies a
    // different onClick.
    val lambda: (FeedItem) -> Unit = remember(onClick) { { onClick(it) } }
    FeedItemCard(
        feedItem,
        lambda
    )
}

@Composable
fun ContentScaffold(
    textKey: TextKey
) {
    // A fresh ResourceStrings is built on every recomposition and is used only by the secondary
    // button slot.
    val resourceStrings = ResourceStrings()

    ButtonContainer(
        buttonParams = ButtonParams(ButtonBarLayout),
        secondaryButton = {
            ComposeContent(resourceStrings, textKey)
        }
    )
}

@Cmp
fun FeedList(
    feeds: FeedSections,
    resource: ResourceStrings = GlobalContext.get().get(),
    onClick: (FeedItem) -> Unit,
) {
    // The row list is rebuilt on every recomposition. Each section always gets a header row,
    // followed by either one FEED_ITEM row per entry or one empty-section row. Example: two recent
    // items and no older ones give HEADER_RECENT, FEED_ITEM, FEED_ITEM, HEADER_OLDER,
    // EMPTY_FEED_OLDER, which is five rows.
    val feedList = mutableListOf<FeedHolder>()
    feedList.add(FeedHolder(FeedType.HEADER_RECENT, null))
    if (feeds.recent.isNotEmpty()) {
        feeds.recent.forEach {
            feedList.add(FeedHolder(FeedType.FEED_ITEM, it))
        }
    } else {
        feedList.add(FeedHolder(FeedType.EMPTY_FEED_RECENT, null))
    }
    feedList.add(FeedHolder(FeedType.HEADER_OLDER, null))
    if (feeds.older.isNotEmpty()) {
        feeds.older.forEach {
            feedList.add(FeedHolder(FeedType.FEED_ITEM, it))
        }
    } else {
        feedList.add(FeedHolder(FeedType.EMPTY_FEED_OLDER, null))
    }

    // Start, end and top padding share AppSpacing.value(). Only the bottom uses AppSpacing.end().
    LazyColumn(
        contentPadding = PaddingValues(
            start = AppSpacing.value(),
            end = AppSpacing.value(),
            top = AppSpacing.value(),
            bottom = AppSpacing.end()
        ),
        verticalArrangement = Arrangement.spacedBy(AppSpacing.spacing()),
        content = remember(onClick, feedList, resource) {
            // The content lambda is rebuilt only when the click handler, the row list or the
            // strings change between compositions.
            FeedItemListener(feedList, resource, onClick, 2)
        }
    )
}

@Cmp
fun CollectWarningEvents(
    actionViewModel: ActionViewModel = koinViewModel(),
    onWarningWithAction: SuspendAction,
    onWarning: ClickAction,
) {
    // The listener reads its account settings from the view model's dispatcher. Supplying another
    // ActionViewModel changes the settings it sees.
    val dispatcher = actionViewModel.dispatcher
    val accountSettings = dispatcher.accountSettings
    val lifecycleOwner = LocalLifecycleOwner.current
    // Remembered on both callbacks and the settings, so a new WarningListener is built only when
    // one of them changes.
    val warningListener = remember(onWarningWithAction, accountSettings, onWarning) {
        WarningListener(accountSettings, onWarningWithAction, onWarning, null)
    }

    // Restarts the warning collection whenever the lifecycle owner changes
    LaunchedEffect(lifecycleOwner, warningListener)
}

fun hasAllFields(state: InputState): Boolean {
    // True only when the text and both item lists are all non-empty. Example: text "a", no primary
    // items and one secondary item give false here but true in hasAnyField.
    return state.text.isNotEmpty() && state.primaryItems.isNotEmpty() && state.secondaryItems.isNotEmpty()
}

fun hasAnyField(state: InputState): Boolean {
    return state.text.isNotEmpty() || state.primaryItems.isNotEmpty() || state.secondaryItems.isNotEmpty()
}

/** FeedHeader in the compiled form that app.onboarding3.DispatchTask calls. No file gives its content: it shows its title key, with a back button through the controller. */
@Suppress("UNUSED_PARAMETER")
fun FeedHeader(
    navController: androidx.navigation.NavController,
    state: app.state.ScreenState,
    title: String,
    onAction: Function1<*, *>,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
) {
    // Every parameter except the NavController, Composer and change mask is ignored. The
    // destination is named by the fixed string "FeedHeader".
    app.navigation9.showPlainDestination("FeedHeader", navController, composer, changed)
}

/** FeedItemCard in the compiled form that app.onboarding3.DispatchTask calls. No file gives its content: it shows its title key, with a back button through the controller. */
@Suppress("UNUSED_PARAMETER")
fun FeedItemCard(
    item: app.feed.FeedItem,
    viewModel: app.main.MainViewModel,
    link: app.links.LinkTarget,
    navController: androidx.navigation.NavController,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
) {
    // As with FeedHeader, only the controller, composer and mask are passed on, under the fixed
    // name "FeedItemCard".
    app.navigation9.showPlainDestination("FeedItemCard", navController, composer, changed)
}
