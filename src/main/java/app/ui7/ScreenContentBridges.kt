package app.ui7

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.actions2.ActionViewModel
import app.appliance21.OvenExpandedCameraSnapshotViewState
import app.connectivity2.LabelResolver
import app.connectivity2.LocalizedStrings
import app.connectivity2.StringProvider
import app.feed12.FeedItem
import app.feed8.SectionLoader
import app.home.product.HomeProduct
import app.home.product.SmallProduct
import app.map.TileProvider
import app.map.cleaning.CleaningData
import app.metrics.DensityMetrics
import app.navigation9.PlainDestination
import app.navigation9.composeInto
import app.setup.CategoryScreenState
import app.size.Size2
import app.ui10.ScreenMetrics
import cleaning.AltaRo
import cleaning.ApplianceWrapper
import cleaning.CleaningHistory
import feed.model.Feed
import org.koin.androidx.compose.koinViewModel
import wellbeing.Identifier

/**
 * The compiled-form calls (explicit Composer and changed int) that app.ui7.ScreenContentLambda
 * makes, under the class names its imports give, where the screen it names is written in another
 * form (defaults, other parameter types, a member of an object without @JvmStatic) or is not
 * written at all. Each hands on to the tree's own screen: Kotlin compiled with the Compose plugin
 * cannot pass a Composer itself, so each composes its call through app.navigation9.composeInto.
 */
object ScreenContentBridges {

    /** Kind 6: the oven's expanded camera view (app.ui10.CameraScreens), its events to [onEvent]. */
    object ExpandedCameraComposables {
        @JvmStatic
        fun ExpandedCameraOverlay(
            labels: LabelResolver,
            state: OvenExpandedCameraSnapshotViewState,
            onEvent: Function1<Any?, Any?>,
            composer: Composer,
            changed: Int,
        ) {
            app.ui10.CameraScreens.ExpandedCameraContent(labels, state, {}, {}, onEvent, composer, changed)
        }
    }

    /** Kind 7: a robot's cleaning history screen; no file gives its body, so it is the plain destination. */
    object ApplianceScreens {
        @JvmStatic
        fun HistoryContainer(tiles: TileProvider, robot: ApplianceWrapper, data: CleaningData, composer: Composer, changed: Int) {
            composeInto(composer, changed) { PlainDestination("HistoryContainer", null) }
        }
    }

    /** Kinds 8 and 9: the robot's area and charts sections of app.ui10.ScreenComposables. */
    object ScreenComposables {
        @JvmStatic
        fun TotalAreaSection(labels: LabelResolver, area: String, unit: String?, composer: Composer, changed: Int) {
            app.ui10.ScreenComposables.TotalAreaSection(labels, area, unit, composer, changed)
        }

        /** The charts of [history], as the robot's cleaning history (its area, time and sessions). */
        @JvmStatic
        fun ChartsContent(history: Identifier?, areaUnit: String, labels: LabelResolver, composer: Composer, changed: Int) {
            val cleaningHistory = history?.let {
                CleaningHistory(
                    sessions = it.history.filterIsInstance<AltaRo>(),
                    area = it.area.toInt(),
                    duration = it.duration,
                )
            }
            app.ui10.ScreenComposables.ChartsContent(cleaningHistory, areaUnit, labels, composer, changed)
        }
    }

    /** Kinds 12 and 13: the feed item's cards of app.ui10.FeedItemComposeKt. */
    object FeedItemComposeKt {
        /** The item's info card with [text] (app.ui10.InfoCard). */
        @JvmStatic
        fun ActionButton(navController: NavController, labels: LabelResolver, text: String, composer: Composer, changed: Int) {
            composeInto(composer, changed) { app.ui10.InfoCard(navController, labels, text) }
        }

        /** The banner of the item's extra content (its details' additional info). */
        @JvmStatic
        fun ActionBanner(viewModel: ActionViewModel, navController: NavController, item: FeedItem, composer: Composer, changed: Int) {
            composeInto(composer, changed) { app.ui10.ActionBanner(viewModel, navController, item.details.additionalInfo) }
        }
    }

    /** Kind 14: the home feed list; [labels] serve as its strings where they are the localized ones. */
    object FeedScreens {
        @JvmStatic
        fun FeedList(feed: Feed, labels: LabelResolver, onClick: Function1<FeedItem, Unit>, composer: Composer, changed: Int) {
            composeInto(composer, changed) {
                if (labels is LocalizedStrings) {
                    app.ui10.FeedList(feeds = feed, resource = labels, onClick = { onClick.invoke(it) })
                } else {
                    app.ui10.FeedList(feeds = feed, onClick = { onClick.invoke(it) })
                }
            }
        }
    }

    /** Kind 15: the home feed with the given view model. */
    object HomeFeedScreen {
        @JvmStatic
        fun HomeFeedContent(navController: NavController, viewModel: ActionViewModel, onExpandedView: Function1<FeedItem, Unit>, composer: Composer, changed: Int) {
            composeInto(composer, changed) {
                app.feed10.HomeFeedContent(navController, viewModel, { onExpandedView.invoke(it) })
            }
        }
    }

    /** Kinds 16 and 17: a home product card's name row and selectable card. */
    object ProductCardContent {
        @JvmStatic
        fun renderNameRow(modifier: Modifier, product: HomeProduct, labels: LabelResolver, composer: Composer, changed: Int) {
            composeInto(composer, changed) {
                if (labels is StringProvider) {
                    app.ui11.renderNameRow(modifier, product, labels)
                } else {
                    app.ui11.renderNameRow(modifier, product)
                }
            }
        }

        @JvmStatic
        fun renderSelectable(modifier: Modifier, product: HomeProduct, onCardSelected: Function1<HomeProduct, Unit>, composer: Composer, changed: Int) {
            composeInto(composer, changed) { app.ui11.renderSelectable(modifier, product) { onCardSelected.invoke(it) } }
        }
    }

    /** Kind 18: a product card of the model selector. */
    object ModelSelectorHelpers {
        @JvmStatic
        fun ProductCard(modifier: Modifier, product: SmallProduct, onClick: Function1<SmallProduct, Unit>, composer: Composer, changed: Int) {
            composeInto(composer, changed) { app.ui11.ModelSelectorHelpers.ProductCard(modifier, product) { onClick.invoke(it) } }
        }
    }

    /** Kind 19: the resources home screen (it takes the host controller). */
    object ResourceScreens {
        @JvmStatic
        fun HomeScreen(navController: NavController, labels: LabelResolver, loader: SectionLoader, composer: Composer, changed: Int) {
            composeInto(composer, changed) { app.ui11.HomeScreen(navController as NavHostController, labels, loader) }
        }
    }

    /**
     * Kind 20: a description [text] in the text size [size] (small or large; none shows nothing),
     * inside the bounds [modifier] sets.
     */
    object DescriptionParser {
        @JvmStatic
        fun DescriptionText(modifier: Modifier, text: String, size: Size2, composer: Composer, changed: Int) {
            composeInto(composer, changed) {
                when (size) {
                    Size2.SMALL -> Text(text = text, modifier = modifier, style = MaterialTheme.typography.bodySmall)
                    Size2.LARGE -> Text(text = text, modifier = modifier, style = MaterialTheme.typography.bodyLarge)
                    Size2.NONE -> {}
                }
            }
        }
    }

    /** Kinds 23 and 24: the category selector screen and its content. */
    object CategorySelectorUi {
        /** The screen with the given [metrics], or the screen's own (its density) when none. */
        @JvmStatic
        fun CategorySelectorScreen(state: CategoryScreenState, viewModel: ActionViewModel, metrics: ScreenMetrics?, composer: Composer, changed: Int) {
            composeInto(composer, changed) {
                if (metrics != null) {
                    app.ui11.CategorySelectorScreen(state, viewModel, metrics)
                } else {
                    app.ui11.CategorySelectorScreen(state, viewModel)
                }
            }
        }

        /**
         * The selector's content with [labels]; the screen's action view model (Koin's) takes the
         * selections, which it hands on as the screen's own content does. [onSelect] is kept by the
         * caller only.
         */
        @JvmStatic
        fun CategorySelectorContent(state: CategoryScreenState, labels: LabelResolver, onSelect: Function1<Any?, Any?>, composer: Composer, changed: Int) {
            composeInto(composer, changed) {
                val viewModel: ActionViewModel = koinViewModel()
                val density = LocalContext.current.resources.displayMetrics.density
                app.ui11.CategorySelectorContent(state, labels, viewModel, DensityMetrics(density))
            }
        }
    }

    /** Kind 27: a host screen with a [title] and a [subtitle]; no file gives its body, so it is the plain destination. */
    object NavHostScreens {
        @JvmStatic
        fun showTitledHost(navController: NavHostController, title: String, subtitle: String, composer: Composer, changed: Int) {
            composeInto(composer, changed) { PlainDestination(title, navController, listOf(subtitle)) }
        }
    }
}
