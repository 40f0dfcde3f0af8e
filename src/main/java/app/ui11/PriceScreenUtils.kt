/*
 * Provides the screen scaffold entry point, a price breakdown block and three small conversion
 * helpers. ShowScreen makes one label resolver and hands it, together with the screen state and
 * view model, to both the title lambda and the content object given to ScreenScaffold.
 * PriceSummary stacks a subtotal row, optional shipping and discount rows, a total row and an
 * optional divider, and each row merges its semantics. toIntWords splits a BigInteger into 32-bit
 * words. The ParsedUrl extensions build the "userinfo@host:port" authority and convert path
 * segments to and from a slash-joined string, with setPathString undoing getPathString.
 */
@file:JvmName("PriceScreenUtils")
package app.ui11

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import app.actions2.ActionViewModel
import app.cart.model.Price
import app.connectivity2.StringResolver as LabelResolver
import app.ui11.NetworkScreenContent as ScreenContent
import app.setup.ScreenState
import app.ui.content.ComposeScreenLambda
import app.url.ParsedUrl
import app.url.RootPath
import app.filter4.HoodUiMapper
import com.google.android.gms.internal.measurement.ScreenScaffold
import app.divider.DividerOrientation
import dividers.DividerPattern
import java.math.BigInteger
import tokens.AppSpacing
import theme.AppTheme
import components.AppDivider

@Composable
fun ShowScreen(
    screenState: ScreenState,
    viewModel: ActionViewModel,
) {
    // The title and content both receive this same resolver instance, so they resolve labels
    // through one object.
    val resourceStringResolver = LabelResolver()
    // Progress is read from the screen state once and passed straight to the scaffold.
    val progressState = screenState.progressState
    ScreenScaffold(
        showOverflowMenu = false,
        usePrettyTitle = true,
        title = ComposeScreenLambda(resourceStringResolver, screenState, viewModel, 14),
        progressState = progressState,
        content = ScreenContent(resourceStringResolver, screenState, 3),
    )
}

/**
 * Shipping and discount are nullable, and a null value drops that whole row along with its
 * trailing spacer, while subtotal and total are always shown.
 */
@Composable
fun PriceSummary(
    modifier: Modifier,
    subTotal: Price,
    shipping: Price?,
    discount: Price?,
    total: Price,
    shippingTitle: String,
    subTotalTitle: String,
    subTotalReadableLabel: String,
    discountTitle: String,
    totalTitle: String,
    showDivider: Boolean = true,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
    ) {
        // Merging descendants lets accessibility services read each label and amount pair as one
        // item instead of two separate texts.
        Row(
            modifier = Modifier
                .semantics(mergeDescendants = true, properties = remember { HoodUiMapper(18) })
                .fillMaxWidth()
                .wrapContentHeight()
                .semantics(mergeDescendants = true, properties = remember { HoodUiMapper(19) }),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The label's weight of 2 against the value box's weight of 1 splits the row 2:1. On a
            // 300dp row the label gets 200dp and the box 100dp, and the box's start padding comes
            // out of its own share.
            Text(
                text = subTotalTitle,
                modifier = Modifier
                    .weight(2f)
                    .fillMaxWidth()
                    .clearAndSetSemantics {
                        // This replaces the visible title's semantics, so a screen reader
                        // announces subTotalReadableLabel instead of subTotalTitle. The other rows
                        // keep their visible titles.
                        contentDescription = subTotalReadableLabel
                    },
                color = AppTheme.colors.textColor,
                textAlign = TextAlign.Start,
                style = AppTheme.typography.body(),
            )
            Box(
                modifier = Modifier
                    .padding(start = AppSpacing.valueStartPadding)
                    .weight(1f)
                    .fillMaxWidth(),
                contentAlignment = Alignment.CenterEnd,
            ) {
                // The box aligns its content to the end, so amounts of different widths line up on
                // the right edge.
                ValueText(
                    text = subTotal.formatName(),
                    style = AppTheme.typography.body(),
                    color = AppTheme.colors.textColor,
                    textAlign = TextAlign.End,
                )
            }
        }
        // This gap is unconditional because a total row always follows the subtotal.
        Spacer(modifier = Modifier.height(AppSpacing.mediumSpacing))
        // The null check smart-casts shipping, which lets formatName be called without a safe
        // call.
        if (shipping != null) {
            Row(
                modifier = Modifier
                    .semantics(mergeDescendants = true, properties = remember { HoodUiMapper(20) })
                    .fillMaxWidth()
                    .wrapContentHeight(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = shippingTitle,
                    modifier = Modifier
                        .weight(2f)
                        .fillMaxWidth(),
                    color = AppTheme.colors.textColor,
                    style = AppTheme.typography.body(),
                )
                Box(
                    modifier = Modifier
                        .padding(start = AppSpacing.valueStartPadding)
                        .weight(1f)
                        .fillMaxWidth(),
                    contentAlignment = Alignment.CenterEnd,
                ) {
                    ValueText(
                        text = shipping.formatName(),
                        style = AppTheme.typography.body(),
                        color = AppTheme.colors.textColor,
                        textAlign = TextAlign.End,
                    )
                }
            }
            // The spacer sits inside the branch, so an absent shipping row leaves no extra gap.
            Spacer(modifier = Modifier.height(AppSpacing.mediumSpacing))
        }
        // The discount row uses the secondary text color to set it apart from the amounts that add
        // up.
        if (discount != null) {
            Row(
                modifier = Modifier
                    .semantics(mergeDescendants = true, properties = remember { HoodUiMapper(21) })
                    .fillMaxWidth()
                    .wrapContentHeight(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = discountTitle,
                    modifier = Modifier
                        .weight(2f)
                        .fillMaxWidth(),
                    color = AppTheme.colors.secondaryTextColor,
                    style = AppTheme.typography.body(),
                )
                Box(
                    modifier = Modifier
                        .padding(start = AppSpacing.valueStartPadding)
                        .weight(1f)
                        .fillMaxWidth(),
                    contentAlignment = Alignment.CenterEnd,
                ) {
                    // A minus sign is prefixed to whatever formatName returns, so the discount
                    // reads as a subtraction whether or not the price itself is signed.
                    ValueText(
                        text = "-${discount.formatName()}",
                        style = AppTheme.typography.body(),
                        color = AppTheme.colors.secondaryTextColor,
                        textAlign = TextAlign.End,
                    )
                }
            }
            Spacer(modifier = Modifier.height(AppSpacing.mediumSpacing))
        }
        // The total row uses the emphasis color on both texts and the emphasis body style on the
        // amount.
        Row(
            modifier = Modifier
                .semantics(mergeDescendants = true, properties = remember { HoodUiMapper(22) })
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = totalTitle,
                modifier = Modifier
                    .weight(2f)
                    .fillMaxWidth(),
                color = AppTheme.colors.emphasisTextColor,
                style = AppTheme.typography.body(),
            )
            Box(
                modifier = Modifier
                    .padding(start = AppSpacing.valueStartPadding)
                    .weight(1f)
                    .fillMaxWidth(),
                contentAlignment = Alignment.CenterEnd,
            ) {
                ValueText(
                    text = total.formatName(),
                    style = AppTheme.typography.bodyEmphasis(),
                    color = AppTheme.colors.emphasisTextColor,
                    textAlign = TextAlign.End,
                )
            }
        }
        // showDivider defaults to true, so callers pass false only to leave out the closing
        // horizontal rule.
        if (showDivider) {
            AppDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(vertical = AppSpacing.mediumSpacing),
                orientation = DividerOrientation.Horizontal,
                pattern = DividerPattern.Small,
                color = AppTheme.colors.dividerColor,
            )
        }
    }
}

// Splits a non-negative value into little-endian 32-bit words.
fun toIntWords(bitCount: Int, value: BigInteger): IntArray {
    // Negative values, and values needing more than bitCount bits, are rejected before any words
    // are written.
    if (value.signum() < 0 || value.bitLength() > bitCount) {
        throw IllegalArgumentException()
    }
    // Kotlin's infix shr binds looser than +, so this is (bitCount + 31) / 32 rounded up. bitCount
    // 33 gives 2 words, and bitCount 0 gives an empty array, which only zero can pass the check
    // for.
    val words = IntArray(bitCount + 31 shr 5)
    var i = 0
    var integer = value
    while (i < words.size) {
        // toInt keeps the low 32 bits, which can come out negative as an Int. With bitCount 40 and
        // value 2^32 + 5, the loop writes words[0] = 5, then words[1] = 1.
        words[i] = integer.toInt()
        integer = integer.shiftRight(32)
        ++i
    }
    return words
}

/**
 * The result has the form "[user[:password]@]host[:port]".
 */
fun ParsedUrl.toAuthorityString(): String {
    return buildString {
        buildString {
            // The password and the "@" are appended only inside this block, so a URL without
            // userInfo starts directly with the host.
            userInfo?.let { username ->
                append(username)
                password?.let { password ->
                    append(':')
                    append(password)
                }
                append("@")
            }
        }
        .let { append(it) }
        append(host)
        // The port is left out when it is 0 or equals the scheme's default. For example, 8080 on a
        // scheme whose defaultPort is 80 gives "host:8080", while 80 gives just "host".
        port.takeIf { it != 0 && it != scheme.defaultPort }
            ?.let {
                append(":")
                append(it.toString())
            }
    }
}

/**
 * A leading empty segment produces a leading slash: ["", "a", "b"] joins to "/a/b", and ["a", "b"]
 * joins to "a/b".
 */
fun ParsedUrl.getPathString(): String {
    val pathSegments = pathSegments
    return when {
        pathSegments.isEmpty() -> ""
        // A lone empty segment is shown as "/", because joining it would give an empty string that
        // looks like "no path".
        pathSegments.size == 1 -> pathSegments.first().ifEmpty { "/" }
        else -> pathSegments.joinToString(separator = "/")
    }
}

/**
 * Splitting "/a/b" on '/' gives ["", "a", "b"], which getPathString joins back to "/a/b". A blank
 * value clears the segments, and "/" maps to RootPath.
 */
fun ParsedUrl.setPathString(value: String) {
    pathSegments = when {
        value.isBlank() -> emptyList()
        value == "/" -> RootPath
        else -> value.split('/').toMutableList()
    }
}
