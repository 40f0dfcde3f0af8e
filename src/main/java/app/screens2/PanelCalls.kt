package app.screens2

import app.ui5.FullPanel as Ui5FullPanel
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.appliance5.DishProgramAssistantViewModel
import app.appliance5.DishProgramAssistantViewState
import app.navigation.ActionHandler2
import app.ui5.DefaultInsets
import app.ui5.InsetsProvider
import lorvevo.model.SuggestedSettings
import topbar.ActionHandler
import topbar.BackHandlerState
import topbar.TopBarType

/**
 * The panel functions of app.ui5 (file facade PanelKt) under the parameter names that the
 * screens of this package call them by.
 */
object PanelCalls {

    /**
     * A full panel laid out by [navType] under [title]: [rightButton] is its back action,
     * [leftButton2] its close action, [topContent] its header and [lambda] its body. A header or
     * body that gives back a composable lambda object is drawn.
     */
    @Composable
    fun FullPanel(
        navType: TopBarType = TopBarType.INLINE,
        title: String? = null,
        rightButton: BackHandlerState? = null,
        leftButton2: ActionHandler2? = null,
        topBarStyle: Any? = null,
        insets: InsetsProvider = DefaultInsets.INSTANCE,
        topContent: (@Composable () -> Any?)? = null,
        lambda: @Composable () -> Any?,
    ) {
        Ui5FullPanel(
            topBarType = navType,
            title = title,
            backHandlerState = rightButton,
            actionHandler = leftButton2?.let { handler ->
                ActionHandler({ handler.action.invoke() }, handler.contentDescription)
            },
            insets = insets,
            header = topContent?.let { header -> { drawContent(header()) } },
            content = { drawContent(lambda()) },
        )
    }
}

/** Draws [content] when it is a composable lambda object (the compiled form of `@Composable () -> Unit`). */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun drawContent(content: Any?) {
    if (content is Function2<*, *, *>) {
        (content as Function2<Composer, Int, Any?>).invoke(currentComposer, 0)
    }
}

/** The title the dish program assistant's panel shows for these settings. */
val SuggestedSettings.title: String
    get() = navigationTitle ?: header

/** The dish program assistant's header: the navigation title of its suggested settings. */
class DishAssistantTopContent(
    val viewModel: DishProgramAssistantViewModel,
    val state: State<DishProgramAssistantViewState>,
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
        val title = state.value.suggestedSettings?.navigationTitle ?: return
        Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
            Text(text = title, style = MaterialTheme.typography.titleMedium)
        }
    }
}
