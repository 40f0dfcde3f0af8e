package ui.layout

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier

/** Size modifiers of the written-out screen bodies. */
@Suppress("ClassName")
object g {
    /** [modifier] filling all the space it is given (the screen's scaffold). */
    @JvmStatic
    fun k(modifier: Modifier): Modifier = modifier.fillMaxSize()
}
