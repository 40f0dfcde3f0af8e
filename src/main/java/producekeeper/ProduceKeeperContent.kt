package producekeeper

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.connectivity2.LabelResolver
import app.filter.ui.FilterPresenterBase

/**
 * The produce keeper screen's body (as the purifier's produce keeper drawer shows it): its
 * description, the webshop note and the button that opens the webshop through [presenter].
 */
@Composable
fun ProduceKeeperContent(labelResolver: LabelResolver, presenter: FilterPresenterBase) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Text(labelResolver.formatLabel("PureAir_ProduceKeeper_Desc"), style = MaterialTheme.typography.bodyMedium)
        Text(
            labelResolver.formatLabel("No_Filter_PureAir_Webshop"),
            style = MaterialTheme.typography.bodyMedium,
            modifier = Modifier.padding(top = 8.dp),
        )
        Button(onClick = { presenter.openWebshop() }, modifier = Modifier.fillMaxWidth().padding(top = 24.dp)) {
            Text(labelResolver.formatLabel("Button_Webshop"))
        }
    }
}
