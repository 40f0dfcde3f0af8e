@file:JvmMultifileClass
@file:JvmName("SnackBarHost")
package app.screens2

import app.ui11.AppText

/**
 * The bottom bar's label text in the compiled form the Java bottom bar lambda
 * (app.common.model.BottomNavBarLambda) calls, with an explicit Composer, two changed ints and the
 * default mask: [text] in [style] and the packed colour [color], laid out by the app's AppText.
 * [textAlign], [maxLines] and [overflow] are handed on where the mask says they are given;
 * [minLines], [softWrap], [onTextLayout], [autoSize] and [contentDescription] are accepted and not
 * used, AppText having no such parameters.
 */
fun text(
    modifier: androidx.compose.ui.Modifier?,
    text: String?,
    textAlign: Int,
    style: androidx.compose.ui.text.TextStyle?,
    color: Long,
    maxLines: Int,
    @Suppress("UNUSED_PARAMETER") minLines: Int,
    overflow: Int,
    @Suppress("UNUSED_PARAMETER") softWrap: Boolean,
    @Suppress("UNUSED_PARAMETER") onTextLayout: Any?,
    @Suppress("UNUSED_PARAMETER") autoSize: Boolean,
    @Suppress("UNUSED_PARAMETER") contentDescription: Any?,
    composer: androidx.compose.runtime.Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    @Suppress("UNUSED_PARAMETER") changed1: Int,
    defaults: Int,
) {
    // AppText's own mask, one bit per parameter in its order: modifier 1, text 2, onLinkClick 4,
    // style 8, color 16, maxLines 32, lineHeightScale 64, letterSpacingEm 128, textAlign 256,
    // overflow 512, maxFontScale 1024, textIndentEm 2048. The parameters this call has no
    // counterpart for always take AppText's defaults; the changed flags are not carried over
    // (the slots differ), so AppText compares its arguments itself.
    var mask = 4 or 64 or 128 or 1024 or 2048
    if (defaults and 1 != 0) mask = mask or 1
    if (defaults and 4 != 0) mask = mask or 256
    if (defaults and 8 != 0) mask = mask or 8
    if (defaults and 16 != 0) mask = mask or 16
    if (defaults and 32 != 0) mask = mask or 32
    if (defaults and 128 != 0) mask = mask or 512
    AppText.text(
        modifier, text, null, style, color, maxLines, 1f, 0.0, textAlign, overflow, 0f, 0.0,
        composer, 0, 0, mask,
    )
}
