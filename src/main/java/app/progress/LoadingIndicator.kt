package app.progress

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse

/** The spinning indicator shown while something loads, in [color] or the theme's accent. */
@Composable
fun LoadingIndicator(modifier: Modifier = Modifier, color: Color = Color.Unspecified) {
    CircularProgressIndicator(modifier, color = color.takeOrElse { ProgressIndicatorDefaults.circularColor })
}
