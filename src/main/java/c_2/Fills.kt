package c_2

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier

/** A modifier filling the whole space it is given. */
val c: Modifier = Modifier.fillMaxSize()
