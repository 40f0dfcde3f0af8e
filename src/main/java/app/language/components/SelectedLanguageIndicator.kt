package app.language.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/** The mark of the selected language's row. */
val selectedLanguageIndicator: @Composable () -> Unit = { Icon(Icons.Filled.CheckCircle, null) }
