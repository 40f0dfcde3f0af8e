package app.ui.actions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chart.ListItem
import app.remote.MainViewModel
import app.ui11.composeInline
import kotlin.jvm.internal.Ref

/**
 * The options of a selector ([ContentLambda] is the chart / menu / entry-row
 * lambda): kind 0 lists the light modes of the hood's auto scheduling (0 automatic, 1 manual) as
 * radio rows, the one at [currentIndex] checked; a tap makes it current and switches the view
 * model's automatic mode on for entry 0, off otherwise.
 */
class ContentLambda2(
    @JvmField val items: List<ListItem>,
    @JvmField val currentIndex: Ref.IntRef,
    @JvmField val viewModel: MainViewModel,
    @JvmField val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        composeInline(composer, changed) {
            Column(Modifier.fillMaxWidth()) {
                items.forEachIndexed { index, item ->
                    val select = {
                        currentIndex.element = index
                        viewModel.updateState { it.copy(lightSelection = it.lightSelection.copy(isOn = index == 0)) }
                    }
                    Row(
                        Modifier.fillMaxWidth().clickable(onClick = select).padding(vertical = 4.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        RadioButton(selected = currentIndex.element == index, onClick = select)
                        Text(item.value, style = MaterialTheme.typography.bodyLarge)
                    }
                }
            }
        }
    }
}
