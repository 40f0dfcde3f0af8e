@file:JvmName("SnackBarHost")
package app.screens2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarDefaults
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.animation.LogLevel2
import app.messages.AppSnackbarVisuals

/**
 * Shows the snackbars of [hostState] as app.snackbar.AppSnackbarHost does, where a screen may
 * leave out the icon ([showIcon]) or the action button ([showAction]) that a snackbar carries.
 */
@Composable
fun SnackBarHost(
    hostState: SnackbarHostState,
    modifier: Modifier = Modifier,
    showIcon: Boolean = true,
    showAction: Boolean = true,
) {
    SnackbarHost(hostState, modifier) { data ->
        val visuals = data.visuals
        val icon = (visuals as? AppSnackbarVisuals)?.icon?.takeIf { showIcon }
        val isError = (visuals as? AppSnackbarVisuals)?.type == LogLevel2.ERROR
        Snackbar(
            containerColor = if (isError) MaterialTheme.colorScheme.errorContainer else SnackbarDefaults.color,
            contentColor = if (isError) MaterialTheme.colorScheme.onErrorContainer else SnackbarDefaults.contentColor,
            action = visuals.actionLabel?.takeIf { showAction }?.let { label ->
                { TextButton(onClick = { data.performAction() }) { Text(label) } }
            },
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                if (icon != null) {
                    Icon(painterResource(icon.drawable), contentDescription = icon.contentDescription)
                    Spacer(Modifier.width(12.dp))
                }
                Text(visuals.message)
            }
        }
    }
}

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
    app.ui11.AppText.text(
        modifier, text, null, style, color, maxLines, 1f, 0.0, textAlign, overflow, 0f, 0.0,
        composer, 0, 0, mask,
    )
}
