// Written for the merged lambda app.ui.content.ComposeScreenLambda, with the members its kinds use.

package listitem

import androidx.compose.ui.graphics.Color

/** The title of a list row, with its style. */
class TitleSlot(val text: String?, val style: Any? = null)

/** The subtitle of a list row, with its size. */
class SubtitleSlot(val text: String?, val size: Any? = null)

/** The icon of a list row: its drawable and tint. */
class IconSlot(val iconId: Int, val tint: Color?)

/** The radio button of a list row ([mask]: default arguments). */
class RadioSlot(val tag: Any?, val selected: Boolean, val mask: Int)

/** The switch of a list row ([mask]: default arguments). */
class SwitchSlot(val checked: Boolean, val enabled: Boolean, val tag: Any?, val onToggle: Any?, val mask: Int)

/** The trailing content of a list row. */
class TrailingContent(val tag: Any?, val content: Any?)
