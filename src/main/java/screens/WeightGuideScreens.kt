package screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.feed.model.WeightGuideData

/** The weight guide screen, called with an explicit composer. */
object WeightGuideScreens {

    /**
     * The appliance's weight guide: a back button, its header, the current and maximum load with
     * the guide's title and text (when it gives them), and each guideline's title and content.
     */
    @JvmStatic
    fun weightGuide(navController: NavHostController, guide: WeightGuideData, composer: Composer, changed: Int) =
        compose(composer, changed) { WeightGuide(navController, guide) }

    @Composable
    private fun WeightGuide(navController: NavHostController, guide: WeightGuideData) {
        Column(Modifier.fillMaxWidth()) {
            IconButton(onClick = { navController.popBackStack() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
            if (guide.hasHeaderText) Text(guide.headerText, Modifier.padding(16.dp))
            guide.weightGuideInfo?.let { info ->
                Text(info.weightGuideTitle, Modifier.padding(horizontal = 16.dp))
                Text("${info.currentLoad} / ${info.maxLoad}", Modifier.padding(horizontal = 16.dp, vertical = 4.dp))
                Text(info.bodyContent, Modifier.padding(horizontal = 16.dp))
            }
            guide.listOfGuidelines.forEach { line ->
                Text(line.title, Modifier.padding(start = 16.dp, end = 16.dp, top = 12.dp))
                Text(line.content, Modifier.padding(horizontal = 16.dp))
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun compose(composer: Composer, changed: Int, body: @Composable () -> Unit) {
        (body as Function2<Composer, Int, Unit>).invoke(composer, changed or 1)
    }
}
