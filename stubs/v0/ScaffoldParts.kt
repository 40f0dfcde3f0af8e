// Adapter, not library code: `v0.u0_2.b` is the R8-merged name of Material 3's scaffold layout (the
// layout of a scaffold's slots, private in the library), as app.animation2's ComposableCallLambda
// reruns it: FAB position, top bar, content, snackbar, FAB, content insets, bottom bar. It hands the
// same slots on to the library's public Scaffold.
package v0

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.FabPosition
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.ui11.composeInline

object u0_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun b(
        fabPosition: Int,
        topBar: Function2<*, *, *>,
        content: androidx.compose.runtime.internal.ComposableLambda,
        snackbar: Function2<*, *, *>,
        fab: Function2<*, *, *>,
        insets: WindowInsets,
        bottomBar: Function2<*, *, *>,
        composer: Composer,
        changed: Int,
    ) = composeInline(composer, changed) {
        Scaffold(
            topBar = topBar as @Composable () -> Unit,
            bottomBar = bottomBar as @Composable () -> Unit,
            snackbarHost = snackbar as @Composable () -> Unit,
            floatingActionButton = fab as @Composable () -> Unit,
            // The library's positions in the order of their values: Start, Center, End, EndOverlay.
            floatingActionButtonPosition = when (fabPosition) {
                0 -> FabPosition.Start
                1 -> FabPosition.Center
                3 -> FabPosition.EndOverlay
                else -> FabPosition.End
            },
            contentWindowInsets = insets,
            content = content as @Composable (PaddingValues) -> Unit,
        )
    }
}
