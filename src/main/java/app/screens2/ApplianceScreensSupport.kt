package app.screens2

import app.ui5.FullPanel as Ui5FullPanel
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import app.bottombar.BottomBarVisibility
import cards.CardStyle
import datepicker.ComposeUtils
import kotlin.reflect.KClass
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import topbar.BackHandlerState
import topbar.TopBarType

/**
 * A button bar in [params]'s style whose [content] gives back the composable lambda object it
 * draws; [item] marks a bar that stands as a list item (drawn the same).
 */
@Composable
fun ButtonBar(
    modifier: Modifier = Modifier,
    params: CardStyle,
    item: Boolean,
    content: @Composable () -> Any?,
) {
    buttons.ButtonBar(modifier = modifier, params = params) {
        drawContent(content())
    }
}

/** [resolveViewModel] under the parameter names of the Koin view model lookup. */
fun resolveViewModel(
    modelClass: KClass<*>,
    viewModelStore: ViewModelStore,
    key: String?,
    extras: CreationExtras,
    qualifier: Qualifier?,
    scope: Scope,
    parameters: Any?,
): ViewModel {
    @Suppress("UNCHECKED_CAST")
    val state = parameters as Function0<ParametersHolder>?
    return resolveViewModel(modelClass, viewModelStore, key, extras, qualifier, scope, state)
}

/** The back action of a screen: [onBack] runs on the back icon and on system back while [enabled] is not asked for. */
fun ComposeUtils.createEntry(
    enabled: Boolean,
    onBack: () -> Boolean,
    onNavigate: (() -> Any?)?,
): BackHandlerState = BackHandlerState({ onBack() })

/**
 * A full panel under the names of the scaffold it stands for: [title] in a [topBarType] top bar
 * with [backHandlerState]; [content] (a composable lambda object) is the body, drawn with a
 * progress indicator while [loading]; [bottomBarContent] (also a lambda object) or [bottomBar]
 * stands at the bottom unless [bottomBarVisibility] hides it.
 */
@Composable
fun FullPanel(
    modifier: Modifier? = null,
    showBackground: Boolean = false,
    loading: Boolean = false,
    topBarType: TopBarType = TopBarType.INLINE,
    title: String? = null,
    backHandlerState: BackHandlerState? = null,
    actions: Any? = null,
    onCancelLoading: (() -> Unit)? = null,
    message: Any? = null,
    menuItems: Any? = null,
    bottomBarVisibility: BottomBarVisibility = BottomBarVisibility.Default,
    bottomBar: (@Composable () -> Unit)? = null,
    content: Any?,
    bottomBarContent: Any? = null,
    floatingActionButton: (@Composable () -> Unit)? = null,
    contentWindowInsets: WindowInsets? = null,
) {
    val bottom: (@Composable () -> Unit)? = when {
        bottomBar != null -> bottomBar
        bottomBarContent != null -> { { drawContent(bottomBarContent) } }
        else -> null
    }
    Ui5FullPanel(
        modifier = modifier ?: Modifier,
        isLoading = loading,
        topBarType = topBarType,
        title = title,
        backHandlerState = backHandlerState,
        bottomBar = bottom,
        content = {
            Column {
                drawContent(content)
                floatingActionButton?.invoke()
            }
        },
    )
}
