/*
 * Turns one dispatched action into storage side effects that are emitted to a collector. InitApp
 * emits FetchAppStorage; when that is handled, the fetch runs and emits either SetAppStorages or a
 * cleared fetching flag. SetAppStorages then clears the flag and starts a feed load. The Set*
 * actions each write one fixed key through StorageMiddleware, using the AppStorageState read on
 * entry. The reducer then applies the SetAppStorage emitted after a successful write.
 */
package app.settings.commands

import app.care.debugmenu.AppState
import app.core2.UpdateFilterTypeAction
import app.feed3.FeedLoad
import app.flow.CommandChannel
import kotlinx.coroutines.flow.FlowCollector
import app.startup.InitApp
import app.wellbeing.reducer.Action2
import app.feed3.FeedLoad.instance as FeedLoad

/**
 * StorageMiddleware.handle builds a new instance for every action, so the action and state never
 * change for its lifetime.
 */
class StorageEffectHandler(
    private val action: Action2,
    private val storageApi: StorageMiddleware,
    private val state: AppState,
    private val effectSink: CommandChannel
) {
    /**
     * Any action that no branch matches falls to else and emits nothing.
     */
    suspend operator fun invoke(collector: FlowCollector<Any>) {
        // Read once up front, so each write below merges its key into the record from this
        // snapshot, not from a fresh fetch.
        val storageState = state.appStorageState
        // Each Set* branch writes one fixed key. Review dates and other text go through setValue,
        // and flags go through setFlag, always with true. The feed date passes a null pncId, so it
        // lands in the record keyed by null.
        when (val action = action) {
            is InitApp -> collector.emit(FetchAppStorage)
            is FetchAppStorage -> fetchAndDispatch(collector)
            is SetAppStorages -> {
                // Clears the flag that fetchAndDispatch set to true and left on when the fetch
                // succeeded.
                collector.emit(FetchingAction(false))
                collector.emit(FeedLoad)
            }

            is SetPurifierInAppReviewDate -> storageApi.setValue(
                action.pncId,
                storageState,
                "purifier_last_review_date",
                action.date,
                collector
            )

            is SetRvcInAppReviewDate -> storageApi.setValue(
                action.pncId,
                storageState,
                "rvc_last_review_date",
                action.date,
                collector
            )

            is SetAcInAppReviewDate -> storageApi.setValue(
                action.pncId,
                storageState,
                "ac_last_review_date",
                action.date,
                collector
            )

            is SetHobInAppReviewDate -> storageApi.setValue(
                action.pncId,
                storageState,
                "hob_last_review_date",
                action.date,
                collector
            )

            is SetHoodInAppReviewDate -> storageApi.setValue(
                action.pncId,
                storageState,
                "hood_last_review_date",
                action.date,
                collector
            )

            is SetOvenInAppReviewDate -> storageApi.setValue(
                action.pncId,
                storageState,
                "oven_last_review_date",
                action.date,
                collector
            )

            is SetFridgeInAppReviewDate -> storageApi.setValue(
                action.pncId,
                storageState,
                "fridge_last_review_date",
                action.date,
                collector
            )

            is SetMidasFirstTimeMopping -> storageApi.setFlag(
                action.pncId,
                storageState,
                "midas_first_mopping_flow_shown",
                true,
                collector
            )

            is SetZalbeLioGoodToKnowTip -> storageApi.setFlag(
                action.pncId,
                storageState,
                "caldatiaGoodToKnowTipVisibleKey",
                true,
                collector
            )

            is SetZalbeLioTip -> storageApi.setFlag(
                action.pncId,
                storageState,
                "caldatiaTipVisibleKey",
                true,
                collector
            )

            is SetFeedLastSeenItemDate -> storageApi.setValue(
                null,
                storageState,
                "feed_last_seen_item_date",
                action.feedLastSeenItemCreatedDate.toString(),
                collector
            )

            is SetRobotFirstTimeCleaning -> storageApi.setFlag(
                action.pncId,
                storageState,
                "robot_first_cleaning_flow_shown",
                true,
                collector
            )

            is SetWebShopInterstitialLastShown -> storageApi.setValue(
                action.pncId,
                storageState,
                "web_shop_interstitial_last_shown",
                action.date,
                collector
            )

            is SetHoodEvsaTec -> {
                // The filter type is stored by its enum name; getHoodEvsaTecType later reads it
                // back as that plain string.
                storageApi.setValue(
                    action.pncId,
                    storageState,
                    "hood_odor_filter_type_new",
                    action.type.name,
                    collector
                )
                // Sent after setValue returns whether or not the server write succeeded, because
                // setValue reports a failure only by emitting nothing.
                effectSink.send(UpdateFilterTypeAction(action.type))
            }

            else -> {}

        }
    }

    /**
     * Sets the fetching flag before the network call. On failure the flag is cleared here; on
     * success it stays on until SetAppStorages comes back through invoke.
     */
    private suspend fun fetchAndDispatch(collector: FlowCollector<Any>) {
        collector.emit(FetchingAction(true))
        // The outer storageApi is the middleware; its public storageApi field is the client that
        // does the fetch.
        val fetchAppStoragesResponse = storageApi.storageApi.fetchAppStorages()
        if (fetchAppStoragesResponse.success) {
            // The data may be null, and the reducer then stores an empty map rather than null.
            collector.emit(SetAppStorages(fetchAppStoragesResponse.data))
        } else {
            // A failed fetch leaves appStorages unchanged, so it stays null if nothing was ever
            // loaded, and setFlag and setValue keep returning early.
            collector.emit(FetchingAction(false))
        }
    }
}
