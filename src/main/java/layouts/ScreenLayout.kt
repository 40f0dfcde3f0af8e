package layouts

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.components.AppTopBar
import app.ui11.composeInline
import app.ui11.invokeContent
import topbar.BackHandlerState
import topbar.TitleStyle

/** Screen layouts in the compiled form that the hand-compiled screens call. */
object ScreenLayout {
    /**
     * A screen with a top bar ([title], a back button from [backAction], which also takes the
     * system back) over its [content] (a composable lambda object), padded by [contentPadding];
     * with a [scroll] behaviour the content scrolls. The other slots (actions, header, footer) are
     * not used by the screens that call this form. [defaults] bit 1 asks for the default modifier.
     */
    @JvmStatic
    fun topBarScreen(
        modifier: Modifier?,
        @Suppress("UNUSED_PARAMETER") isLoading: Boolean,
        @Suppress("UNUSED_PARAMETER") isLarge: Boolean,
        @Suppress("UNUSED_PARAMETER") titleStyle: TitleStyle?,
        title: String?,
        backAction: BackHandlerState?,
        @Suppress("UNUSED_PARAMETER") actionHandler: Any?,
        @Suppress("UNUSED_PARAMETER") navigationIcon: Any?,
        @Suppress("UNUSED_PARAMETER") onClose: Any?,
        @Suppress("UNUSED_PARAMETER") snackbarHost: Any?,
        scroll: Any?,
        contentPadding: PaddingValues?,
        @Suppress("UNUSED_PARAMETER") header: Any?,
        content: Any?,
        @Suppress("UNUSED_PARAMETER") footer: Any?,
        @Suppress("UNUSED_PARAMETER") bottomBar: Any?,
        composer: Composer,
        changed: Int,
        @Suppress("UNUSED_PARAMETER") changed1: Int,
        defaults: Int,
    ) {
        val base = if (defaults and 1 != 0 || modifier == null) Modifier else modifier
        composeInline(composer, changed) {
            if (backAction != null) {
                BackHandler(enabled = backAction.enabled) { backAction.onClick() }
            }
            Column(base.fillMaxSize()) {
                AppTopBar(
                    title = title.orEmpty(),
                    showNavigationIcon = backAction != null,
                    onNavigationClick = { backAction?.onClick?.invoke() },
                )
                val scrolling = if (scroll != null) Modifier.verticalScroll(rememberScrollState()) else Modifier
                Box(Modifier.fillMaxSize().then(scrolling).padding(contentPadding ?: PaddingValues())) {
                    invokeContent(content, currentComposer, 0)
                }
            }
        }
    }
}
