/*
 * Renders one feed entry as a lazy list item: an instance is passed where a composable item lambda
 * on LazyItemScope is expected, and invoke hands the call on to Content. Content stacks an
 * optional full-width image above a padded column that always holds the header and body, then adds
 * chart, text, card, animation and button blocks. Each block has its own string test on
 * feedEntry.feedType or feedEntry.action, with no else chain between them, so one entry can show
 * several blocks. Some blocks select an appliance through dispatcher or read uiState, and taps are
 * reported back through onAction and onRegister.
 */
package app.feed10

import app.actions2.ActionViewModel
import app.api.FeedItemLabels
import app.brightness.HoodModel
import app.button.ButtonStyle
import cards.CardStyle
import app.card.FeedCard
import app.card.FilledCard
import app.chart.ChartType
import app.chart.GraphRange2 as GraphRange
import app.connectivity2.LogTag
import app.connectivity2.ResourceStrings
import app.core2.SelectAppliance
import app.feed.model.FeedComparisonBarChartValues
import app.feed.model.FeedItem
import app.feed12.FeedContent
import app.feed12.FeedItem as FeedItemEntry
import app.hob.Hob
import theme.AppTheme
import app.image.ResizeTransformation
import com.airbnb.lottie.compose.LottieCompositionSpec as CompositionSpec
import app.state.FridgiesUiState
import app.ui10.ActionBanner
import app.ui10.AirFilterLifeContent
import app.ui10.DustFilterMaintenanceContent
import app.ui10.FeedImage
import app.ui10.FeedItemBody
import app.ui10.FilterLifeContent
import app.ui10.HepaFilterCleanContent
import app.ui10.HumidityFilterMaintenanceContent
import app.ui10.ItemList
import app.ui10.LabeledCard
import app.ui10.StatusCard
import app.ui10.currentAppliance
import components.AppButton
import app.ui11.AppText
import app.ui11.BooleanConverter
import app.ui11.FeedItemHeader
import app.ui11.clipTo
import com.airbnb.lottie.compose.LottieAnimation as AnimationView
import app.widgets.BarChart
import app.screens2.VerticalSpacer
import com.airbnb.lottie.compose.animateLottieCompositionAsState as animateCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition as rememberAnimationComposition
import app.wrapper.ConnectivityTrigger

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Content of a feed item: image, header, comparison chart, description, filter cards and actions.
 */
internal class FeedItemContent(
	private val item: FeedContent,
	private val title: String,
	private val contentList: List<String>,
	private val state: FeedItem,
	private val dispatcher: ActionViewModel,
	private val feedEntry: FeedItemEntry,
	private val navigator: ConnectivityTrigger,
	private val navController: LogTag,
	private val onAction: (String) -> Unit,
	private val subtitle: String,
	private val onRegister: (FeedItemEntry) -> Unit,
	private val uiState: MutableState<FridgiesUiState>,
) : Function3<LazyItemScope, Composer, Int, Unit> {
	// Handed on as a composable lambda object, the class is that compiled form: its body (Content) runs
	// in the caller's composition (a composable function type as a supertype gives no such entry).
	private val content: @Composable (LazyItemScope) -> Unit = { scope -> Content(scope) }

	/**
	 * The cast depends on the composable lambda taking the composer and change flags as extra
	 * arguments at run time, which the plain function type cannot express, so the unchecked
	 * warning is suppressed; all three arguments are passed through untouched.
	 */
	@Suppress("UNCHECKED_CAST")
	override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
		(content as Function3<LazyItemScope, Composer, Int, Unit>).invoke(scope, composer, changed)
	}

	/**
	 * Builds the item's UI in a fixed top-to-bottom order; moving a block moves it on screen,
	 * since everything sits in one Column.
	 */
	@Composable
	fun Content(scope: LazyItemScope) {
		// Every type test below compares this string exactly, so a type with different casing or
		// spelling matches no block and shows only the image, header, body and optional texts.
		val feedType = feedEntry.feedType

		// The image sits outside the padded inner Column so it spans the full width, while
		// everything after it gets the medium horizontal padding.
		Column {
			// Header image, scaled to the screen width
			if (!item.imageId.isNullOrBlank()) {
				// The screen width in dp is taken as a Dp; its value, rounded, is the
				// resize target in dp units, e.g. a 411dp wide screen gives 411.
				val screenWidth = LocalConfiguration.current.screenWidthDp.dp
				FeedImage(
					title,
					item.imageUrl,
					modifier = Modifier.fillMaxWidth().heightIn(min = 280.dp),
					transformation = ResizeTransformation(screenWidth.value.roundToInt()),
				)
			}

			Column(Modifier.padding(horizontal = AppTheme.dimens.medium)) {
				// The header gets both the headline and the whole item, plus contentList, and has
				// extra horizontal and small top padding on top of the column's own.
				FeedItemHeader(
					Modifier.padding(horizontal = AppTheme.dimens.contentHorizontal).padding(top = AppTheme.dimens.small),
					item.headline,
					item,
					contentList,
				)
				// Body is drawn for every entry, before any of the type-specific blocks.
				FeedItemBody(state, dispatcher, feedEntry, navigator)

				// Global comparison bar chart
				if (feedType == "AspenMonthlyJobDoneGlobalComparison" ||
					feedType == "HimalayaMonthlyJobDoneGlobalComparison" ||
					feedType == "OsirisMonthlyJobDoneGlobalComparison" ||
					feedType == "AspenBusierWeekJobDone" ||
					feedType == "HimalayaBusierWeekJobDone" ||
					feedType == "OsirisBusierWeekJobDone"
				) {
					// All six comparison types are expected to carry FeedComparisonBarChartValues;
					// any other values type makes this cast throw a ClassCastException.
					val values = item.values as FeedComparisonBarChartValues
					// Each data point becomes one bar, in the same order as values.entries.
					val chartItems = values.entries.map { dataPoint ->
						var firstPrice = dataPoint.firstPrice
						// Only labels flagged as country codes go through BooleanConverter; all
						// other labels are used as given.
						if (dataPoint.isAxisLabelCountryCode) {
							firstPrice = BooleanConverter.convert(firstPrice)
						}
						GraphRange(firstPrice, dataPoint.value, null)
					}
					VerticalSpacer(AppTheme.dimens.large)
					// The title and chart both use rectangular backgrounds, so this clip gives the
					// pair rounded outer corners as one block.
					Column(Modifier.clipTo(RoundedCornerShape(AppTheme.shapes.medium))) {
						AppText(
							modifier = Modifier
								.fillMaxWidth()
								.background(AppTheme.colors.surfaceVariant, RectangleShape)
								.padding(start = AppTheme.dimens.small, top = AppTheme.dimens.medium, bottom = AppTheme.dimens.medium),
							text = values.title,
							style = AppTheme.typography.titleSmall,
							color = AppTheme.colors.onSurfaceVariant,
						)
						// The bar heights are scaled against maxYAxisValue converted to Float, and
						// onBarClick is empty, so tapping a bar does nothing.
						BarChart(
							modifier = Modifier
								.fillMaxWidth()
								.height(256.dp)
								.background(AppTheme.colors.surfaceVariant, RectangleShape)
								.padding(horizontal = AppTheme.dimens.contentHorizontal)
								.padding(vertical = AppTheme.dimens.medium),
							entries = chartItems,
							maxValue = values.maxYAxisValue.toFloat(),
							type = ChartType.FEED_COMPARISON,
							selectedIndex = -1,
							barColor = AppTheme.colors.primary,
							showValues = true,
							valueFormatter = { it.toString() },
							onBarClick = {},
						)
					}
				}

				// Description
				if (!item.details.isNullOrBlank()) {
					// Web shop items use the smaller body style, which matches the bodySmall
					// subtitle text further down.
					val textStyle = if (item.hasWebShop) AppTheme.typography.bodySmall else AppTheme.typography.bodyMedium
					// The web shop check comes first, so a FujiLastWeekAirJobDone item with a web
					// shop gets extraSmall plus xxSmall rather than large.
					val topPadding = if (item.hasWebShop) {
						AppTheme.dimens.extraSmall + AppTheme.dimens.xxSmall
					} else if (feedType == "FujiLastWeekAirJobDone") {
						AppTheme.dimens.large
					} else {
						AppTheme.dimens.small
					}
					AppText(
						modifier = Modifier.padding(horizontal = AppTheme.dimens.contentHorizontal).padding(top = topPadding),
						text = item.details,
						style = textStyle,
						color = AppTheme.colors.onSurface,
					)
				}

				if (feedType == "VerbierHumidityFilterMaintenance") {
					FeedCard(
						modifier = Modifier.padding(top = AppTheme.dimens.cardTop, bottom = AppTheme.dimens.medium),
						style = CardStyle(FilledCard),
					) {
						HumidityFilterMaintenanceContent(navController, navigator)
					}
				}
				if (feedType == "Push_FujiAirFilter1LifeMsg2" || feedType == "Push_FujiAirFilter2LifeMsg2") {
					FeedCard(
						modifier = Modifier.padding(top = AppTheme.dimens.cardTop, bottom = AppTheme.dimens.medium),
						style = CardStyle(FilledCard),
					) {
						AirFilterLifeContent(navController, dispatcher, feedEntry, navigator)
					}
				}
				if (feedType == "YushanDustFilterMaintenance") {
					// Id of the first appliance whose model is Yushan, or empty
					val applianceId = uiState.value.applianceState.appliances.items
						?.firstOrNull {
							// Both sides are uppercased with Locale.ROOT, so "yushan" or "YUSHAN"
							// also match and the result does not depend on the device language.
							it.calneTec?.model?.uppercase(Locale.ROOT) == "Yushan".uppercase(Locale.ROOT)
						}
						?.id ?: ""
					FeedCard(
						modifier = Modifier.padding(top = AppTheme.dimens.cardTop, bottom = AppTheme.dimens.medium),
						style = CardStyle(FilledCard),
					) {
						DustFilterMaintenanceContent(navController, feedEntry, navigator, applianceId)
					}
				}

				if (feedType == "ApplianceBirthday") {
					// Lottie loads the composition from a raw resource id and keeps it across
					// recompositions; its value stays null until loading finishes, so nothing is
					// drawn before then.
					val composition = rememberAnimationComposition(CompositionSpec.RawRes(2131755026))
					// With Int.MAX_VALUE iterations the animation keeps repeating for as long as
					// the item is shown.
					val animationState = animateCompositionAsState(composition.value, iterations = Int.MAX_VALUE)
					// Progress is passed as a lambda, so the animation view reads the animated
					// value itself and this Content does not read it directly.
					AnimationView(
						composition.value,
						{ animationState.value },
						Modifier
							.fillMaxWidth()
							.height(280.dp)
							.padding(horizontal = AppTheme.dimens.contentHorizontal)
							.padding(top = AppTheme.dimens.large)
							.align(Alignment.CenterHorizontally),
					)
				}

				// Filter cards
				if (feedType == "Push_FilterlifeMujuMsg2") {
					// Here the spacing sits on a wrapping Column rather than on the FeedCard
					// modifier.
					Column(Modifier.padding(top = AppTheme.dimens.cardTop, bottom = AppTheme.dimens.medium)) {
						FeedCard(style = CardStyle(FilledCard)) {
							FilterLifeContent(navController, navigator)
						}
					}
				}
				// This card appears only when both the feed type and the action match; a
				// PushNotificationFeed with any other action skips it.
				if (feedType == "PushNotificationFeed" &&
					feedEntry.action == "notification_dh_clean_hepa_filter"
				) {
					FeedCard(
						modifier = Modifier.padding(top = AppTheme.dimens.cardTop, bottom = AppTheme.dimens.medium),
						style = CardStyle(FilledCard),
					) {
						HepaFilterCleanContent(navController, navigator, feedEntry, onAction)
					}
				}
				// The banner receives the same dispatcher, navigator and state that were given to
				// FeedItemBody.
				if (feedType == "Push_FilterRunTimeAzul") {
					ActionBanner(dispatcher, navigator, state)
				}

				// Push notification actions
				if (feedEntry.action == "notification_cr_waterfilter_finished" ||
					feedEntry.action == "notification_cr_airfilter_finished"
				) {
					// This dispatch runs once per display and again only when the appliance id
					// changes, because it sits in an effect keyed on that id.
					LaunchedEffect(feedEntry.pncId) {
						dispatcher.dispatch(SelectAppliance(feedEntry.pncId))
					}
					// The list is built from feedEntry.details, and its callbacks go out through
					// onAction.
					ItemList(navigator, navController, feedEntry.details, onAction)
				}
				if (feedEntry.action == "notification_hb_clean_filter") {
					// Unlike the block above, this dispatch is not inside an effect and runs on
					// each composition of this block.
					dispatcher.dispatch(SelectAppliance(feedEntry.pncId))
					// The entry's appliance must be a Hob for this action; any other type makes
					// the cast throw.
					val hob = feedEntry.appliance as Hob
					StatusCard(navigator, navController, hob.appliance)
				}
				if (feedEntry.action == "notification_hd_clean_filter" ||
					feedEntry.action == "notification_hd_tvoc_clean_filter" ||
					feedEntry.action == "notification_hd_charcoal_clean_filter"
				) {
					dispatcher.dispatch(SelectAppliance(feedEntry.pncId))
					// The current appliance is read from the dispatcher's state value after the
					// dispatch above.
					val currentAppliance = currentAppliance(dispatcher.state.value)
					// productTier is passed only for a HoodModel; any other appliance type gives
					// null.
					val productTier = if (currentAppliance is HoodModel) currentAppliance.productTier else null
					LabeledCard(navigator, navController, feedEntry.details, feedEntry.pncId, productTier)
				}

				// The text shown is the constructor's subtitle, not item.subtitle, and it appears
				// only when item.subtitle is non-blank and the item has a web shop.
				if (!item.subtitle.isNullOrBlank() && item.hasWebShop) {
					AppText(
						modifier = Modifier.padding(horizontal = AppTheme.dimens.contentHorizontal).padding(top = AppTheme.dimens.large),
						text = subtitle,
						style = AppTheme.typography.bodySmall,
						color = AppTheme.colors.onSurface,
					)
				}

				// Appliance registration
				if (feedType == "ApplianceRegistry") {
					// The button label is looked up through FeedItemLabels and ResourceStrings
					// using the Register_Button key.
					val buttonLabel = ResourceStrings.getString2(FeedItemLabels.of("Register_Button"))
					// A tap passes the whole feedEntry to onRegister, and the registration flow
					// itself is handled by the caller.
					AppButton(
						modifier = Modifier
							.padding(horizontal = AppTheme.dimens.contentHorizontal)
							.padding(top = AppTheme.dimens.large, bottom = AppTheme.dimens.medium)
							.align(Alignment.CenterHorizontally),
						text = buttonLabel,
						style = ButtonStyle.EMPHASIS,
						onClick = { onRegister(feedEntry) },
					)
				}
			}
		}
	}
}
