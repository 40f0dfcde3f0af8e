package app.ui11

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.isSpecified

/**
 * The app's text. Its strings carry a light markup that is rendered here:
 * `**phrase**` and `*phrase*` are bold, `[label](url)` is a link (opened with the platform's
 * handler, or handed to [onLinkClick] when one is given) and a list marker `<1.>` starts a new
 * line numbered "1.". A marker or an emphasis left open stays as written.
 *
 * The first twelve parameters are also reachable in their compiled form (an explicit Composer,
 * two changed ints and a default mask) through [AppText] with a Composer and the members of the
 * object [AppText]; [AppTextCompose] hands those calls to [appTextCompiled].
 */
@Composable
fun AppText(
    modifier: Modifier = Modifier,
    text: String,
    onLinkClick: ((String) -> Unit)? = null,
    style: TextStyle = LocalTextStyle.current,
    color: Color = Color.Unspecified,
    maxLines: Int = Int.MAX_VALUE,
    lineHeightScale: Float = 1f,
    letterSpacingEm: Double = 0.0,
    textAlign: TextAlign = TextAlign.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    maxFontScale: Float = 0f,
    textIndentEm: Double = 0.0,
    minLines: Int = 1,
    softWrap: Boolean = true,
    contentDescription: String? = null,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) {
    val annotated = remember(text, onLinkClick) { appTextMarkup(text, onLinkClick) }
    var textStyle = style
    // A scale of 1 keeps the style's line height; an unspecified height has nothing to scale.
    if (lineHeightScale != 1f && style.lineHeight.isSpecified) {
        textStyle = textStyle.copy(lineHeight = style.lineHeight * lineHeightScale)
    }
    // Zero keeps the style's letter spacing and first-line indent.
    if (letterSpacingEm != 0.0) textStyle = textStyle.copy(letterSpacing = letterSpacingEm.em)
    if (textIndentEm != 0.0) textStyle = textStyle.copy(textIndent = TextIndent(firstLine = textIndentEm.em))
    val described = if (contentDescription != null) {
        modifier.semantics { this.contentDescription = contentDescription }
    } else {
        modifier
    }
    val density = LocalDensity.current
    // A positive maxFontScale caps the user's font scale for this text only.
    if (maxFontScale > 0f && density.fontScale > maxFontScale) {
        CompositionLocalProvider(LocalDensity provides Density(density.density, maxFontScale)) {
            Text(
                annotated, described, color = color, textAlign = textAlign, overflow = overflow,
                softWrap = softWrap, maxLines = maxLines, minLines = minLines,
                onTextLayout = onTextLayout, style = textStyle,
            )
        }
    } else {
        Text(
            annotated, described, color = color, textAlign = textAlign, overflow = overflow,
            softWrap = softWrap, maxLines = maxLines, minLines = minLines,
            onTextLayout = onTextLayout, style = textStyle,
        )
    }
}

/** The twelve leading parameters of [AppText] under a JVM name that Java can call. */
@Composable
@JvmName("appTextCompiled")
fun appTextCompiled(
    modifier: Modifier? = Modifier,
    text: String?,
    onLinkClick: ((String) -> Unit)? = null,
    style: TextStyle? = null,
    color: Color = Color.Unspecified,
    maxLines: Int = Int.MAX_VALUE,
    lineHeightScale: Float = 1f,
    letterSpacingEm: Double = 0.0,
    textAlign: TextAlign = TextAlign.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    maxFontScale: Float = 0f,
    textIndentEm: Double = 0.0,
) {
    AppText(
        modifier ?: Modifier, text.orEmpty(), onLinkClick, style ?: LocalTextStyle.current, color,
        maxLines, lineHeightScale, letterSpacingEm, textAlign, overflow, maxFontScale, textIndentEm,
    )
}

/** [AppText] in its compiled form: [color] is the packed value of a Color, [textAlign] and
 * [overflow] the values of TextAlign and TextOverflow, [defaults] marks the parameters left to
 * their defaults. */
fun AppText(
    modifier: Modifier?, text: String?, onLinkClick: Any?, style: TextStyle?, color: Long,
    maxLines: Int, lineHeightScale: Float, letterSpacingEm: Double, textAlign: Int, overflow: Int,
    maxFontScale: Float, textIndentEm: Double, composer: Composer, changed: Int, changed1: Int, defaults: Int,
) {
    AppTextCompose.text(
        modifier, text, onLinkClick, style, color, maxLines, lineHeightScale, letterSpacingEm, textAlign,
        overflow, maxFontScale, textIndentEm, composer, changed, changed1, defaults,
    )
}

/** [AppText] in its compiled form with [color] as a Color (app.coroutine.timed.ScreenContentLambda
 * passes the theme's colour so); the same as the form above with the Color's packed value. */
fun AppText(
    modifier: Modifier?, text: String?, onLinkClick: Any?, style: TextStyle?, color: Color,
    maxLines: Int, lineHeightScale: Float, letterSpacingEm: Double, textAlign: Int, overflow: Int,
    maxFontScale: Float, textIndentEm: Double, composer: Composer, changed: Int, changed1: Int, defaults: Int,
) {
    AppText(
        modifier, text, onLinkClick, style, color.value.toLong(), maxLines, lineHeightScale, letterSpacingEm,
        textAlign, overflow, maxFontScale, textIndentEm, composer, changed, changed1, defaults,
    )
}

/** The names under which screens call [AppText]: each takes the same parameters. */
object AppText {
    /** The app's top app bar ([AppTopAppBar]), as app.ui.widgets.TopAppBarLambda calls it. */
    @JvmStatic
    @Composable
    fun TopAppBar(
        modifier: Modifier,
        elevation: Float,
        mode: app.progress.MaterialTheme,
        content: @Composable () -> Unit,
        position: app.ui.widgets.CornerPosition,
        actions: Any? = null,
    ) {
        // The compiled callers hand the actions as a ComposableLambda (a composable lambda).
        @Suppress("UNCHECKED_CAST")
        AppTopAppBar(modifier, elevation, mode, content, position, actions as (@Composable () -> Unit)?)
    }

    @Composable
    fun Text(
        modifier: Modifier = Modifier,
        text: String,
        onLinkClick: ((String) -> Unit)? = null,
        style: TextStyle = LocalTextStyle.current,
        color: Color = Color.Unspecified,
        maxLines: Int = Int.MAX_VALUE,
        textAlign: TextAlign = TextAlign.Unspecified,
        overflow: TextOverflow = TextOverflow.Clip,
    ) {
        AppText(modifier, text, onLinkClick, style, color, maxLines, textAlign = textAlign, overflow = overflow)
    }

    @Composable
    fun Body(
        modifier: Modifier = Modifier,
        text: String,
        style: TextStyle = LocalTextStyle.current,
        color: Color = Color.Unspecified,
        textAlign: TextAlign = TextAlign.Unspecified,
    ) {
        AppText(modifier, text, style = style, color = color, textAlign = textAlign)
    }

    @JvmStatic
    fun text(
        modifier: Modifier?, text: String?, onLinkClick: Any?, style: TextStyle?, color: Long,
        maxLines: Int, lineHeightScale: Float, letterSpacingEm: Double, textAlign: Int, overflow: Int,
        maxFontScale: Float, textIndentEm: Double, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = AppTextCompose.text(
        modifier, text, onLinkClick, style, color, maxLines, lineHeightScale, letterSpacingEm, textAlign,
        overflow, maxFontScale, textIndentEm, composer, changed, changed1, defaults,
    )

    /** [text] with the colour given as a [Color] (its packed value is what the compiled form takes). */
    @JvmStatic
    fun text(
        modifier: Modifier?, text: String?, onLinkClick: Any?, style: TextStyle?, color: Color,
        maxLines: Int, lineHeightScale: Float, letterSpacingEm: Double, textAlign: Int, overflow: Int,
        maxFontScale: Float, textIndentEm: Double, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = text(
        modifier, text, onLinkClick, style, color.value.toLong(), maxLines, lineHeightScale, letterSpacingEm, textAlign,
        overflow, maxFontScale, textIndentEm, composer, changed, changed1, defaults,
    )

    @JvmStatic
    fun Text(
        modifier: Modifier?, text: String?, onLinkClick: Any?, style: TextStyle?, color: Long,
        maxLines: Int, lineHeightScale: Float, letterSpacingEm: Double, textAlign: Int, overflow: Int,
        maxFontScale: Float, textIndentEm: Double, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = text(
        modifier, text, onLinkClick, style, color, maxLines, lineHeightScale, letterSpacingEm, textAlign,
        overflow, maxFontScale, textIndentEm, composer, changed, changed1, defaults,
    )

    @JvmStatic
    fun render(
        modifier: Modifier?, text: String?, onLinkClick: Any?, style: TextStyle?, color: Long,
        maxLines: Int, lineHeightScale: Float, letterSpacingEm: Double, textAlign: Int, overflow: Int,
        maxFontScale: Float, textIndentEm: Double, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = text(
        modifier, text, onLinkClick, style, color, maxLines, lineHeightScale, letterSpacingEm, textAlign,
        overflow, maxFontScale, textIndentEm, composer, changed, changed1, defaults,
    )

    @JvmStatic
    fun b(
        modifier: Modifier?, text: String?, onLinkClick: Any?, style: TextStyle?, color: Long,
        maxLines: Int, lineHeightScale: Float, letterSpacingEm: Double, textAlign: Int, overflow: Int,
        maxFontScale: Float, textIndentEm: Double, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = text(
        modifier, text, onLinkClick, style, color, maxLines, lineHeightScale, letterSpacingEm, textAlign,
        overflow, maxFontScale, textIndentEm, composer, changed, changed1, defaults,
    )

    @JvmStatic
    fun appText(
        modifier: Modifier?, text: String?, onLinkClick: Any?, style: TextStyle?, color: Long,
        maxLines: Int, lineHeightScale: Float, letterSpacingEm: Double, textAlign: Int, overflow: Int,
        maxFontScale: Float, textIndentEm: Double, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = text(
        modifier, text, onLinkClick, style, color, maxLines, lineHeightScale, letterSpacingEm, textAlign,
        overflow, maxFontScale, textIndentEm, composer, changed, changed1, defaults,
    )

    /** The compiled form for callers that hand the colour as a Color rather than its packed value. */
    fun Text(
        modifier: Modifier?, text: String?, onLinkClick: Any?, style: TextStyle?, color: Color,
        maxLines: Int, lineHeightScale: Float, letterSpacingEm: Double, textAlign: Int, overflow: Int,
        maxFontScale: Float, textIndentEm: Double, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = text(
        modifier, text, onLinkClick, style, color.value.toLong(), maxLines, lineHeightScale, letterSpacingEm,
        textAlign, overflow, maxFontScale, textIndentEm, composer, changed, changed1, defaults,
    )

    /** [Text] with the colour as a Color, under the name other screens use. */
    fun appText(
        modifier: Modifier?, text: String?, onLinkClick: Any?, style: TextStyle?, color: Color,
        maxLines: Int, lineHeightScale: Float, letterSpacingEm: Double, textAlign: Int, overflow: Int,
        maxFontScale: Float, textIndentEm: Double, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = Text(
        modifier, text, onLinkClick, style, color, maxLines, lineHeightScale, letterSpacingEm, textAlign,
        overflow, maxFontScale, textIndentEm, composer, changed, changed1, defaults,
    )
}

/** Renders the markup described on [AppText] into an annotated string. */
fun appTextMarkup(text: String, onLinkClick: ((String) -> Unit)?): AnnotatedString = buildAnnotatedString {
    fun emit(from: Int, to: Int) {
        var i = from
        while (i < to) {
            val c = text[i]
            if (c == '*') {
                val marker = if (i + 1 < to && text[i + 1] == '*') "**" else "*"
                val close = text.indexOf(marker, i + marker.length)
                if (close > i + marker.length && close + marker.length <= to) {
                    val bold = pushStyle(SpanStyle(fontWeight = FontWeight.Bold))
                    emit(i + marker.length, close)
                    pop(bold)
                    i = close + marker.length
                    continue
                }
            } else if (c == '[') {
                val labelEnd = text.indexOf(']', i + 1)
                if (labelEnd in (i + 1) until to - 1 && text[labelEnd + 1] == '(') {
                    val urlEnd = text.indexOf(')', labelEnd + 2)
                    if (urlEnd in (labelEnd + 2) until to) {
                        val url = text.substring(labelEnd + 2, urlEnd)
                        val styles = TextLinkStyles(SpanStyle(textDecoration = TextDecoration.Underline))
                        val link = if (onLinkClick == null) {
                            LinkAnnotation.Url(url, styles)
                        } else {
                            LinkAnnotation.Clickable(url, styles) { onLinkClick(url) }
                        }
                        val linked = pushLink(link)
                        emit(i + 1, labelEnd)
                        pop(linked)
                        i = urlEnd + 1
                        continue
                    }
                }
            } else if (c == '<') {
                val close = text.indexOf(".>", i + 1)
                if (close in (i + 2)..minOf(i + 4, to - 2) && text.substring(i + 1, close).all { it.isLetterOrDigit() }) {
                    if (length > 0) append('\n')
                    append(text, i + 1, close + 1)
                    i = close + 2
                    continue
                }
            }
            append(c)
            i++
        }
    }
    emit(0, text.length)
}

/**
 * [AppText] as some screens call it: the text style under the name fontSize and the modifier
 * (a padding) under the name padding.
 */
@Composable
fun AppText(
    fontSize: TextStyle,
    text: String,
    padding: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign = TextAlign.Unspecified,
) {
    AppText(modifier = padding, text = text, style = fontSize, color = color, textAlign = textAlign)
}
