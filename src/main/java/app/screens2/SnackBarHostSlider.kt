@file:JvmMultifileClass
@file:JvmName("SnackBarHost")
package app.screens2

/**
 * The name under which app.compose.SliderComposableCall restarts the bar's label text: the same
 * compiled shape as [text] (modifier, text, alignment, style, packed colour, max lines, min lines,
 * overflow, soft wrap, layout callback, auto size, description, Composer, two changed ints and
 * the default mask), handed on to it.
 */
fun drawSlider(
    modifier: androidx.compose.ui.Modifier?,
    text: String?,
    textAlign: Int,
    style: androidx.compose.ui.text.TextStyle?,
    color: Long,
    maxLines: Int,
    minLines: Int,
    overflow: Int,
    softWrap: Boolean,
    onTextLayout: Any?,
    autoSize: Boolean,
    contentDescription: Any?,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
    changed1: Int,
    defaults: Int,
) = text(
    modifier, text, textAlign, style, color, maxLines, minLines, overflow, softWrap, onTextLayout, autoSize,
    contentDescription, composer, changed, changed1, defaults,
)
