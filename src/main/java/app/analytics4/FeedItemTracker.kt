package app.analytics4

import app.appliance.ApplianceComponentProvider
import app.connectivity2.TrackingDispatcher
import app.feed12.FeedItem
import app.screens2.SettingsScreens3 as KoinHolder
import app.tracking.FeedTrackerBase
import app.websocket.ApplianceListState
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Holds the analytics state for a [FeedItem].
 */
public class FeedItemTracker(
  val feedItem: FeedItem,
) : FeedTrackerBase(), KoinComponent {

  /**
   * Not read or written within this class.
   */
  public var payload: Any? = null

  /**
   * Resolved eagerly from the shared Koin at construction, so a missing TrackingDispatcher binding
   * fails when the tracker is created.
   */
  val repository: TrackingDispatcher = KoinHolder.getKoin().get<TrackingDispatcher>()

  private val tracker: ApplianceListState =
    inject<ApplianceComponentProvider>().value.component().applianceModule.listState

  val waterFilterLabel = "Feed_WaterFilter_CR"

  val airFilterLabel = "Feed_AirFilter_CR"

  val variantKey = "FeedVariant"

  private val almostFinishedLabel = "Almost_finished"

  private val finishedLabel = "Finished"

  /** The appliances the tracked feed items refer to (the appliance list it reads them from). */
  val applianceRepository: ApplianceListState
    get() = tracker

  /** The analytics value of the water filter notification. */
  val waterFilterValue: String
    get() = almostFinishedLabel

  /** The analytics value of the air filter notification. */
  val airFilterValue: String
    get() = finishedLabel

  /**
   * Routes inject() above to the shared Koin held by KoinHolder.
   */
  override fun getKoin(): Koin = KoinHolder.getKoin()
}
