package app.taglist

import androidx.compose.ui.graphics.Color

/** The tags of a tag list (app.screens2.ApplianceTagList), side by side. */
data class TagListData(val items: List<TagData>)

/**
 * One tag: its [title] and [caption], in [color] where it has its own, read out as
 * [contentDescription]; a tap calls [onClick] with the tag where it is tappable.
 */
data class TagData(
    val title: String,
    val caption: String,
    val color: Color? = null,
    val contentDescription: String = "",
    val onClick: ((TagData) -> Unit)? = null,
)
