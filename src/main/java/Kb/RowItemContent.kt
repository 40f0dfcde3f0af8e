package Kb

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.appliance.model.Appliance
import app.connectivity2.LabelResolver
import androidx.navigation.NavController

/**
 * A row of the device list's second list (a composable lambda object in its compiled form; kind 2,
 * the only one built): the item at the row's index of [items], by name.
 */
class RowItemContent(
    private val items: List<*>,
    private val labels: LabelResolver,
    private val navController: NavController,
    private val kind: Int,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    private val content: @Composable LazyItemScope.(Int) -> Unit = { index -> Content(index) }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        (content as Function4<LazyItemScope, Int, Composer, Int, Unit>).invoke(scope, index, composer, changed)
    }

    @Composable
    fun Content(index: Int) {
        val item = items[index]
        Text(
            text = (item as? Appliance)?.name ?: item?.toString() ?: "",
            style = MaterialTheme.typography.bodyMedium,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        )
    }
}
