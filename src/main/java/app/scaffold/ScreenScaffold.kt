package app.scaffold

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import topbar.ActionHandler
import topbar.BackHandlerState

/** A screen under [title] with a back action ([navigation]) and a top bar [action], whose body is the list [content]. */
@Composable
fun ScreenScaffold(
    title: String?,
    navigation: BackHandlerState?,
    action: ActionHandler?,
    content: LazyListScope.() -> Unit,
) {
    app.ui5.FullPanel(
        title = title,
        backHandlerState = navigation,
        actionHandler = action,
        content = { LazyColumn(content = content) },
    )
}
