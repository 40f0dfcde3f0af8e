package app.temperature

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.appliance5.DishProgramAssistantViewModel
import app.connectivity2.LabelResolver
import app.screens2.DishProgramAssistantFooter
import org.koin.compose.koinInject

/**
 * Composable bodies that several screens build with a [kind] and the two values they capture.
 * Kind 3 is a setup list row's trailing content while the list is disabled ([first] the
 * app.setup.ListItem, [second] its click handler): the row's value, handing the row on when tapped.
 * Kind 21 is the dish program assistant's bar in the expanded view ([first] the advisor view model,
 * [second] the assistant): the footer button that applies the suggested settings. Other kinds draw
 * nothing yet.
 */
class ContentLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Function2<Composer, Int, Unit> {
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
            21 -> {
                val assistant = second as DishProgramAssistantViewModel
                val languageService: LabelResolver = koinInject()
                DishProgramAssistantFooter(languageService, assistant)
            }
            3 -> {
                // A setup list row while the list cannot be changed: its value, which hands the row to onClick.
                val item = first as app.setup.ListItem
                @Suppress("UNCHECKED_CAST")
                val onClick = second as Function1<Any?, Unit>
                androidx.compose.material3.Text(
                    item.value?.toString().orEmpty(),
                    androidx.compose.ui.Modifier.clickable { onClick(item) },
                )
            }
            else -> Unit
        }
    }
}
