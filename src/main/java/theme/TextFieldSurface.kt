package theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.material3.MaterialTheme

/** The surface a text field sits on, which sets its container colour. */
enum class TextFieldSurface {
    OnBackground;

    /** The container colour of a text field on this surface. */
    @Composable
    @ReadOnlyComposable
    fun containerColor(): Color = MaterialTheme.colorScheme.background
}
