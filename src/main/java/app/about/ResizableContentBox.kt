/*
 * Lays out the empty feed or tasks screen as a full-width, centred LazyColumn whose items come
 * from EmptyStateListContent. The list's global-position callback is a CallbackAdapter built
 * around setContentHeight, which lets the caller learn about the laid-out list. Variant 0 builds
 * the feed list, and any other value builds the tasks list. The two branches differ only in the
 * adapter number and the content variant.
 */
package app.about

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import callbacks.CallbackAdapter
import app.connectivity2.LabelResolver
import theme.AppTheme.AppThemeDefaults
import tokens.Dimensions
class ResizableContentBox(
    private val primaryAction: () -> Unit,
    private val secondaryAction: () -> Unit,
    private val resources: LabelResolver,
    private val variant: Int,
) {

    @Composable
    operator fun invoke(
        setContentHeight: (Any?) -> Unit,
    ) {
        when (variant) {
            0 -> {
                // The same content padding is used on the start, top and end sides, while the
                // bottom uses the separate bottom padding.
                LazyColumn(
                    modifier = Modifier.fillMaxWidth(1f).onGloballyPositioned(
                        remember(setContentHeight) { CallbackAdapter(4, setContentHeight) } as (LayoutCoordinates) -> Unit,
                    ),
                    contentPadding = PaddingValues(
                        start = (AppThemeDefaults.spacing as Dimensions).contentPadding(),
                        top = (AppThemeDefaults.spacing as Dimensions).contentPadding(),
                        end = (AppThemeDefaults.spacing as Dimensions).contentPadding(),
                        bottom = (AppThemeDefaults.spacing as Dimensions).bottomPadding(),
                    ),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                    content = remember(primaryAction, secondaryAction, resources) {
                        // Remembered on the two actions and the resolver, so the content object is
                        // rebuilt only when one of them changes.
                        EmptyStateListContent(
                            primaryAction,
                            secondaryAction,
                            resources,
                            0,
                        )
                    },
                )
            }

            else -> {
                // Same layout as the feed branch, but with adapter 5 and content variant 1, which
                // selects the tasks leading item and texts.
                LazyColumn(
                    modifier = Modifier.fillMaxWidth(1f).onGloballyPositioned(
                        remember(setContentHeight) { CallbackAdapter(5, setContentHeight) } as (LayoutCoordinates) -> Unit,
                    ),
                    contentPadding = PaddingValues(
                        start = (AppThemeDefaults.spacing as Dimensions).contentPadding(),
                        top = (AppThemeDefaults.spacing as Dimensions).contentPadding(),
                        end = (AppThemeDefaults.spacing as Dimensions).contentPadding(),
                        bottom = (AppThemeDefaults.spacing as Dimensions).bottomPadding(),
                    ),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                    content = remember(primaryAction, secondaryAction, resources) {
                        // Keyed on the same three values as the feed branch, so a change of action
                        // or resolver rebuilds the tasks content.
                        EmptyStateListContent(
                            primaryAction,
                            secondaryAction,
                            resources,
                            1,
                        )
                    },
                )
            }
        }
    }
}
