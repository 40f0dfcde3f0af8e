package app.screens2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import theme.AppTheme

/** The title over a section of a screen ([text] in the theme's section-title style). */
@Composable
fun SectionTitle(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text,
        modifier = modifier,
        color = AppTheme.colors.textPrimary,
        style = AppTheme.typography.sectionTitle,
    )
}

/** A thin horizontal line between two parts of a screen, in the theme's divider colour. */
@Composable
fun Separator(modifier: Modifier = Modifier) {
    HorizontalDivider(modifier = modifier, color = AppTheme.colors.divider)
}

/**
 * [text] in which each of [linkTexts] (its first occurrence) is a link that opens the address of
 * the same index in [links]; the rest is drawn in [color].
 */
@Composable
fun LinkedText(
    text: String,
    linkTexts: List<String>,
    links: List<String>,
    modifier: Modifier = Modifier,
    color: Color = AppTheme.colors.textPrimary,
) {
    val linkStyles = TextLinkStyles(SpanStyle(color = AppTheme.colors.textLink(), textDecoration = TextDecoration.Underline))
    val annotated = buildAnnotatedString {
        append(text)
        linkTexts.forEachIndexed { index, linkText ->
            val url = links.getOrNull(index) ?: return@forEachIndexed
            val start = text.indexOf(linkText)
            if (linkText.isNotEmpty() && start >= 0) {
                addLink(LinkAnnotation.Url(url, linkStyles), start, start + linkText.length)
            }
        }
    }
    Text(text = annotated, modifier = modifier, color = color, style = AppTheme.typography.body)
}

/** A plain vertical list of [content]'s items, scrolled by [state]. */
@Composable
fun SimpleLazyColumn(
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    contentPadding: PaddingValues = PaddingValues(),
    content: LazyListScope.() -> Unit,
) {
    LazyColumn(modifier = modifier, state = state, contentPadding = contentPadding, content = content)
}
