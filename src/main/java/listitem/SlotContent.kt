package listitem

import androidx.compose.runtime.Composable

/** The content slot of a list block: [content], drawn under the block's title; [key] tells slots apart (null where one is enough). */
class SlotContent(val key: Any?, val content: @Composable () -> Unit)
