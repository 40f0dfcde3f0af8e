package app.navigation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.api.TextKey
import app.connectivity2.LabelResolver
import app.ui11.TextCodec

/**
 * Composable bodies of the library notice and timer screens; [kind] picks the body:
 * 1 the notice of a library ([first] its TextCodec, [fourth] the brand), 2 the notice's bottom
 * bar (a close button that pops [third], a NavController), any other the timer's settings
 * section ([second] its sub-header key, [third] the appliance name).
 */
class ScreenContentLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int,
) : Function2<Composer, Int, Unit> {

    /** The timer's settings section: [labelResolver], its sub-header key, the appliance name and the timer. */
    constructor(labelResolver: LabelResolver, subHeader: TextKey, applianceName: String, state: Any?) :
        this(labelResolver, subHeader, applianceName, state, 0)

    // Handed on as a composable lambda object, the class is that compiled form: its body (Content) runs
    // in the caller's composition (a composable function type as a supertype gives no such entry).
    private val content: @Composable () -> Unit = { Content() }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (content as Function2<Composer, Int, Unit>).invoke(composer, changed)
    }

    @Composable
    fun Content() {
        when (kind) {
            1 -> {
                val codec = second as? TextCodec ?: first as? TextCodec
                Column(
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    if (codec != null) {
                        Text(text = codec.getTag(), style = MaterialTheme.typography.titleMedium)
                        Text(text = codec.getVersion(), style = MaterialTheme.typography.bodyMedium)
                    }
                    Text(text = fourth?.toString().orEmpty(), style = MaterialTheme.typography.bodySmall)
                }
            }
            2 -> {
                val navController = third as? NavController
                IconButton(onClick = { navController?.popBackStack() }) {
                    Icon(Icons.Filled.Close, contentDescription = null)
                }
            }
            else -> {
                val resolver = first as? LabelResolver
                Column(
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    Text(text = resolver?.getString(second as? TextKey).orEmpty(), style = MaterialTheme.typography.titleMedium)
                    Text(text = third?.toString().orEmpty(), style = MaterialTheme.typography.bodyMedium)
                }
            }
        }
    }
}
