package Uc

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import alexa.ItemSource
import app.actions2.ActionViewModel
import app.analytics4.NumberedEventTwo
import app.appliance.model.Appliance
import app.connectivity2.LabelResolver
import J8.ItemLabels
import androidx.navigation.NavController

/** The name a device row shows: an appliance's name, else the item's text. */
internal fun deviceName(item: Any?): String = (item as? Appliance)?.name ?: item?.toString() ?: ""

/** A row of the device list (a composable lambda object in its compiled form): the device at the row's index of [items]. */
class DeviceItemContent(
    private val items: List<*>,
    private val labels: LabelResolver,
    private val source: ItemSource,
    private val itemLabels: ItemLabels,
    private val event: NumberedEventTwo,
    private val events: ActionViewModel,
    private val navController: NavController,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    private val content: @Composable LazyItemScope.(Int) -> Unit = { index -> Content(index) }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        (content as Function4<LazyItemScope, Int, Composer, Int, Unit>).invoke(scope, index, composer, changed)
    }

    @Composable
    fun Content(index: Int) {
        Text(
            text = deviceName(items[index]),
            style = MaterialTheme.typography.bodyLarge,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
        )
    }
}

/** The device list's section header (a composable lambda object in its compiled form; kind 0, the only one built). */
class SectionHeaderContent(private val labels: LabelResolver, private val kind: Int) : Function3<LazyItemScope, Composer, Int, Unit> {
    private val content: @Composable LazyItemScope.() -> Unit = { Content() }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        (content as Function3<LazyItemScope, Composer, Int, Unit>).invoke(scope, composer, changed)
    }

    @Composable
    fun Content() {
        Text(
            text = labels.getString("DeviceList_Section"),
            style = MaterialTheme.typography.titleSmall,
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 24.dp, bottom = 8.dp),
        )
    }
}
