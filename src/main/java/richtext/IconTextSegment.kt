package richtext

import icons.IconResource

/** A piece of a line of text: the [text], led by an [icon] where one is given. */
data class IconTextSegment(val text: String, val icon: IconResource? = null)
