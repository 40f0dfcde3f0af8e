package app.navigation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.connectivity2.ScreenDependencies
import app.ui11.AppText
import app.viewmapper.ProgramGroup
import checkout.SessionHelper
import theme.AppTheme

/**
 * Content of an animated section of the account screen; [kind] 9 shows [group]: its title and
 * description, then each of its text items as a row that hands the item to [handler] when clicked.
 */
class NavigationContent(
    val dependencies: ScreenDependencies,
    val session: SessionHelper,
    val handler: Function1<*, *>,
    val group: ProgramGroup,
    val kind: Int,
) : @Composable AnimatedVisibilityScope.() -> Unit {
    @Composable
    override fun invoke(p1: AnimatedVisibilityScope) {
        when (kind) {
            9 -> {
                @Suppress("UNCHECKED_CAST")
                val onItem = handler as (Any?) -> Any?
                Column(
                    modifier = Modifier.fillMaxWidth().padding(AppTheme.spacing.medium),
                    verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.small),
                ) {
                    group.title?.let { AppText(text = it, style = AppTheme.typography.title) }
                    group.description?.let { AppText(text = it, style = AppTheme.typography.body) }
                    group.items.forEach { item ->
                        if (item is String) {
                            AppText(
                                modifier = Modifier.fillMaxWidth().clickable { onItem(item) },
                                text = item,
                                style = AppTheme.typography.body,
                            )
                        }
                    }
                }
            }
            else -> Unit
        }
    }
}
