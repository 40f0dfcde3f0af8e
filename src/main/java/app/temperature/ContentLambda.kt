package app.temperature

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.appliance5.DishProgramAssistantViewModel
import app.connectivity2.LabelResolver
import app.screens2.DishProgramAssistantFooter
import org.koin.compose.koinInject

/**
 * Composable bodies that several screens build with a [kind] and the two values they capture.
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
            else -> Unit
        }
    }
}
