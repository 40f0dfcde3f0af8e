package Wf

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.api.Keys
import app.connectivity2.ResourceStrings
import app.dalvolia.FeatureVisibilityResolver
import cleaning.HistoryViewModel
import Jt.HistoryDetails
import wellbeing.WellbeingRvcMidasHistoryCleaning
import Zt.HistoryActions

/** A row of a cleaning's details: its [title], [value], icon ([icon], a drawable id; null: none) and [subtitle]. */
data class DetailRow(val title: String, val value: String?, val icon: Int?, val subtitle: String?)

/**
 * The header of a robot's cleaning history entry (a composable lambda object in its compiled form;
 * kind 0, the only one built): the history title, and the cleaning's area where there is one.
 */
class HistoryHeaderContent(
    private val viewModel: HistoryViewModel,
    private val visibility: FeatureVisibilityResolver,
    private val actions: HistoryActions,
    private val details: HistoryDetails,
    private val cleaning: WellbeingRvcMidasHistoryCleaning?,
    private val state: MutableState<*>,
    private val kind: Int,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    private val content: @Composable LazyItemScope.() -> Unit = { Content() }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        (content as Function3<LazyItemScope, Composer, Int, Unit>).invoke(scope, composer, changed)
    }

    @Composable
    fun Content() {
        Column(Modifier.padding(horizontal = 16.dp, vertical = 16.dp)) {
            Text(ResourceStrings.resolve(Keys.keyOf("History_Title")), style = MaterialTheme.typography.titleLarge)
            val area = cleaning?.areaOriginal
            if (area != null) {
                Text(ResourceStrings.resolve(Keys.keyOf("History_Area"), area.toString()), style = MaterialTheme.typography.bodyMedium)
            }
        }
    }
}

/** The fixed items of a cleaning's details list. */
object HistoryDetailItems {
    /** The space below the detail rows. */
    val trailing: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(48.dp)) }
}
