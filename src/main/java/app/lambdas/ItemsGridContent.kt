/*
 * Fills a lazy grid with one sensor card per reading, handing each cell to a single SensorGridItem
 * built on every call. The full list is passed twice so the item can find each reading's place in
 * the grid. Items get no key, so the grid identifies them by position, and ValueLambda kind 0
 * supplies a null content type for every row.
 */
package app.lambdas

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import app.airpurifier.ui.Zone
import app.consent.onboarding.FillElementCompanion
import wellbeing.SensorType
import wellbeing.SensorValue
import kotlin.jvm.internal.Ref.BooleanRef

class ItemsGridContent(
    private val items: List<SensorValue>,
    private val columns: Int,
    private val horizontalSpacing: Dp,
    private val verticalSpacing: Dp,
    private val contentPadding: Dp,
    private val arrangement: MutableState<Zone>,
    private val flag: BooleanRef,
    private val onItemClick: ((SensorType) -> Unit)?,
    private val callbacks: FillElementCompanion?
) : (LazyGridScope) -> Unit {

    override fun invoke(p1: LazyGridScope) {
        val gridItem = SensorGridItem(items, items, columns, horizontalSpacing, verticalSpacing, contentPadding, arrangement, flag, onItemClick, callbacks)
        p1.items(items.size, null, null, ValueLambda(0, items)) { index -> gridItem(this, index) }
    }
}
