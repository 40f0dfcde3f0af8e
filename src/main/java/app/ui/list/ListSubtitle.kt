package app.ui.list

import app.listitem.SupportingText
import app.ui.listitem.SubtitleSize

/** The subtitle of a list row: its [text] under the title (the small size is the default). */
fun ListSubtitle(text: String, size: SubtitleSize? = null): SupportingText = SupportingText(text)
