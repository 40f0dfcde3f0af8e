/*
 * Draws one sensor card in the lazy grid, padding it by where its reading sits in the grid and
 * wiring its tap to ActionLambda's sensor branch. Grid position comes from the reading's index in
 * allItems, so columns must be positive. When readings are equal, the first match decides the
 * padding.
 */
package app.lambdas

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.airpurifier.ui.Zone
import app.consent.onboarding.FillElementCompanion
import wellbeing.SensorType
import wellbeing.SensorValue
import app.ui.components.SensorCard
import kotlin.jvm.internal.Ref.BooleanRef

class SensorGridItem(private val items: List<SensorValue>, private val allItems: List<SensorValue>, private val columns: Int, private val horizontalSpacing: Dp, private val verticalSpacing: Dp, private val contentPadding: Dp, private val arrangement: MutableState<Zone>, private val flag: BooleanRef, private val onItemClick: ((SensorType) -> Unit)?, private val callbacks: FillElementCompanion?) {

    @Composable
    operator fun invoke(p1: LazyGridItemScope, p2: Int) {
        val position = p2
        val rProfiler = items[position]
        val index = allItems.indexOf(rProfiler)
        val icon = index % columns == 0
        val title = (index + 1) % columns == 0
        val firstOrNull = index < columns
        // True for every cell in the final row. For example, with 5 readings in 2 columns, index 4
        // gives 4/2 = 2 and (5-1)/2 = 2, so the cell gets contentPadding at the bottom; being in
        // column 0, it also gets horizontalSpacing at the start.
        val sortedMap = index / columns == (allItems.size - 1) / columns
        // Outer edges of the grid get the edge spacing, inner edges the regular spacing
        val data = if (icon) horizontalSpacing else verticalSpacing
        val top = if (firstOrNull) contentPadding else verticalSpacing
        val flag1 = if (title) horizontalSpacing else verticalSpacing
        val start = if (sortedMap) contentPadding else verticalSpacing
        SensorCard(
            Modifier.padding(start = data, top = top, end = flag1, bottom = start),
            rProfiler,
            arrangement.value,
            rProfiler.type.icon(),
            onSensorClick = ActionLambda(flag, onItemClick, arrangement, callbacks, 0)
        )
    }

}
