/*
 * Applies one captured list to a receiver, and the kind chosen at construction decides which
 * receiver type and which change are used. Most kinds cast the receiver to a state class and
 * return a copy with the list in one field. Kinds 7–20 return a Boolean key match. Kinds 3 and 21
 * act on a Compose scope and return Unit. A receiver of the wrong type for the kind throws
 * ClassCastException.
 */
package app.appliance2

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.collectionInfo
import app.device.HistoryContinuation
import app.coldstorage.FridgeAppliance2 as FridgeAppliance
import app.hood.ui.PelrovoMode
import app.meatball.MeatballViewState
import app.pricing.ProductDetails as ProductItem
import app.reader.ListItemSpec2 as ListItemSpec
import app.selection.SelectionState
import app.ui.actions.ApplianceLambda
import wellbeing.ListItemState2 as ListItemState
import shortcut2.FavoriteSelectionViewState

/**
 * items is read by every branch, but its element type differs per kind: ProductItem for kind 0,
 * HistoryContinuation for kinds 7–20, and untyped elsewhere.
 */
class EvlaTor(
    val kind: Int,
    val items: List<Any?>,
) : Function1<Any?, Any?> {

    override fun invoke(receiver: Any?): Any? {
        return when (kind) {
            0 -> {
                val stateHolderChannel = receiver as ConnectivityState

                // The receiver is only cast, never read. Duplicates by code keep their first
                // occurrence, so codes [A, B, A] give [A, B]. Any element that is not a
                // ProductItem throws.
                ApplianceStateChange(items.distinctBy { (it as ProductItem).code })
            }

            1 -> {
                val stateHolderChannel = receiver as FavoriteSelectionViewState

                // isScrolling follows the raw list, but favorites keeps only Favorite elements. A
                // list of one Favorite and one other value therefore gives isScrolling true and a
                // single favorite.
                stateHolderChannel.copy(
                    isLoading = false,
                    isScrolling = items.isNotEmpty(),
                    favorites = items.filterIsInstance<app.favorite.Favorite>()
                )
            }

            2 -> {
                val stateHolderChannel = receiver as SelectionState

                // Only the nested selectionState changes: loading stops, any error is cleared, and
                // the list becomes searchQuery.
                stateHolderChannel.copy(
                    selectionState = stateHolderChannel.selectionState.copy(
                        isLoading = false,
                        error = null,
                        searchQuery = items
                    )
                )
            }

            3 -> {
                val stateHolderChannel = receiver as LazyGridScope

                // The arguments follow LazyGridScope.items(count, key, span, contentType,
                // itemContent): one cell per element, no keys or spans, PelrovoMode(5, items) as
                // content type, and ApplianceLambda(1, items) drawing each index.
                stateHolderChannel.items(
                    items.size,
                    null,
                    null,
                    PelrovoMode(5, items),
                    androidx.compose.runtime.internal.composableLambdaInstance(699646206, true, ApplianceLambda(1, items)) as @androidx.compose.runtime.Composable androidx.compose.foundation.lazy.grid.LazyGridItemScope.(Int) -> Unit
                )
                Unit
            }

            4 -> {
                val stateHolderChannel = receiver as MeatballViewState

                stateHolderChannel.copy(
                    trackers = items
                )
            }

            5 -> {
                val entity = receiver as FridgeAppliance

                // Replacing cooklistDto resets selectedIndex to 0, so the first entry is selected.
                entity.copy(
                    cooklistDto = items,
                    selectedIndex = 0,
                    isLoading = false
                )
            }

            6 -> {
                val entity = receiver as FridgeAppliance

                // For this list, selection is cleared to -1 and paging restarts at page 0.
                entity.copy(
                    managedExtendedCustomers = items,
                    customersPage = 0,
                    selectedIndex = -1,
                    isLoading = false
                )
            }

            // Kinds 7–20 compare the receiver with the key of one fixed element. Kinds 7 and 20
            // both read index 0, and 8 and 14 read index 6. The list needs at least index + 1
            // elements, so kind 8 with six items throws IndexOutOfBoundsException.
            7 -> {
                val stateHolderChannel = receiver as String

                stateHolderChannel == (items[0] as HistoryContinuation).key()
            }

            8 -> {
                val stateHolderChannel = receiver as String

                stateHolderChannel == (items[6] as HistoryContinuation).key()
            }

            9 -> {
                val stateHolderChannel = receiver as String

                stateHolderChannel == (items[5] as HistoryContinuation).key()
            }

            10 -> {
                val stateHolderChannel = receiver as String

                stateHolderChannel == (items[4] as HistoryContinuation).key()
            }

            11 -> {
                val stateHolderChannel = receiver as String

                stateHolderChannel == (items[3] as HistoryContinuation).key()
            }

            12 -> {
                val stateHolderChannel = receiver as String

                stateHolderChannel == (items[2] as HistoryContinuation).key()
            }

            13 -> {
                val stateHolderChannel = receiver as String

                stateHolderChannel == (items[1] as HistoryContinuation).key()
            }

            14 -> {
                val stateHolderChannel = receiver as String

                stateHolderChannel == (items[6] as HistoryContinuation).key()
            }

            15 -> {
                val stateHolderChannel = receiver as String

                stateHolderChannel == (items[5] as HistoryContinuation).key()
            }

            16 -> {
                val stateHolderChannel = receiver as String

                stateHolderChannel == (items[4] as HistoryContinuation).key()
            }

            17 -> {
                val stateHolderChannel = receiver as String

                stateHolderChannel == (items[3] as HistoryContinuation).key()
            }

            18 -> {
                val stateHolderChannel = receiver as String

                stateHolderChannel == (items[2] as HistoryContinuation).key()
            }

            19 -> {
                val stateHolderChannel = receiver as String

                stateHolderChannel == (items[1] as HistoryContinuation).key()
            }

            20 -> {
                val stateHolderChannel = receiver as String

                stateHolderChannel == (items[0] as HistoryContinuation).key()
            }

            21 -> {
                val stateHolderChannel = receiver as SemanticsPropertyReceiver

                // CollectionInfo takes rowCount then columnCount, so the semantics describe a
                // single-column list of items.size rows.
                stateHolderChannel.collectionInfo = CollectionInfo(items.size, 1)
                Unit
            }

            22 -> {
                val stateHolderChannel = receiver as ListItemSpec

                stateHolderChannel.copy(
                    separator = items
                )
            }

            23 -> {
                val stateHolderChannel = receiver as ListItemState

                // The safe call leaves enrichedStamps null when no stampEnricher is set. Any
                // previous stamp selection is dropped because the active list changed.
                stateHolderChannel.copy(
                    enrichedStamps = stateHolderChannel.stampEnricher?.enrich(items),
                    active = items,
                    selectedStamps = emptyList()
                )
            }

            else -> {
                val stateHolderChannel = receiver as ListItemState

                // Any other kind, including negative values, replaces only active and leaves the
                // rest of the state untouched.
                stateHolderChannel.copy(
                    active = items
                )
            }
        }
    }
}
