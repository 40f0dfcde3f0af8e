/*
 * Renders one draggable preset row for a reorderable list. While the row is dragged, it raises an
 * animated shadow and swaps its layer transform, and it wraps the preset card content in an
 * AppCard that has no elevation of its own.
 */
package app.ui4

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import cards.AppCard
import cards.CardStyle
import app.cards.NoElevation
import drag.ItemSpec
import app.navigation13.SchedulerAction
import app.presets.PresetItem
import app.screens.draggableItem
import theme.AppTheme
import app.theme.LayerTransform
import app.uikit.elevatedShadow

class ReorderableItemContent(
    private val action: SchedulerAction,
    private val navController: NavController
) : ReorderableContentFunction {

    @Composable
    override fun invoke(
        item: PresetItem,
        isDragging: Boolean,
        reorderState: ItemSpec
    ) {
        // Lift the dragged item by animating its shadow elevation
        val animatedDp by animateDpAsState(
            if (isDragging) AppTheme.dimensions.draggedElevation else 0.dp
        )

        val modifier = Modifier
            .fillMaxWidth()
            .padding(top = AppTheme.dimensions.itemSpacing)
            .draggableItem(reorderState)
            .elevatedShadow(animatedDp)

        // Keyed on isDragging, the transform is rebuilt only when the drag state flips, not on
        // every recomposition.
        val layerBlock = remember(isDragging) { LayerTransform(13, isDragging) }

        AppCard(
            modifier = modifier.graphicsLayer(layerBlock),
            style = CardStyle(NoElevation),
            content = { PresetItemCardContent(item, action, navController) }
        )
    }
}
