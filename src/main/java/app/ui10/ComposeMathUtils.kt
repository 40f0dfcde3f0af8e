/*
 * Holds Compose pieces for a screen's state and a divider line, plus integer helpers that treat an
 * Int as a polynomial over GF(2), one coefficient per bit. StateContent picks loading, empty or
 * item content from the view state, and DividerLine draws a filled strip. gfModulo and gfMultiply
 * both use bitLength as the polynomial degree, and gfMultiply reduces both inputs through gfModulo
 * before it multiplies. loadDrawable is a thin lookup through AppCompat's resource manager.
 */
@file:JvmName("ComposeMathUtils")
package app.ui10

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.widget.ResourceManagerInternal
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import components.AppButton
import app.progress.LoadingIndicator
import app.welvevia.BaseRecentlyUsedDishesViewModel as ScreenStateContent
import app.welvevia.WelveViaRecentlyUsedDishesViewState as ScreenStates
import app.widgets.TimerCard

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun StateContent(listener: ScreenStateContent?, viewState: ScreenStates) {
    val title = viewState.title
    AppButton(title = title)
    // Loading takes priority over the empty check, so while loading neither the message card nor
    // the items are drawn; the title button is shown in every case.
    if (viewState.isLoading) {
        LoadingIndicator(
            visible = true,
            message = null,
            cancelable = false,
            onDismiss = {}
        )
    } else {
        if (viewState.isEmpty) {
            val message = viewState.message
            TimerCard(message = message)
        } else {
            FlowRow {
                StateItems(viewState, listener)
            }
        }
    }
}

@Composable
fun DividerLine(modifier: Modifier, color: Color, thickness: Dp = 1.dp, startIndent: Dp = 0.dp) {
    // Padding is added only for a nonzero indent, so the default 0.dp leaves the modifier chain
    // unchanged.
    val indentModifier = if (startIndent.value != 0f) {
        Modifier.padding(start = startIndent)
    } else {
        Modifier
    }
    // A hairline thickness is drawn as one physical pixel
    val targetThickness = if (thickness == Dp.Hairline) {
        (1f / LocalDensity.current.density).dp
    } else {
        thickness
    }
    // The indent padding comes before fillMaxWidth, so the line fills only the width left after
    // the indent.
    Box(
        modifier.then(indentModifier)
            .fillMaxWidth()
            .height(targetThickness)
            .background(color = color)
    )
}

/**
 * Returns the index of the highest set bit, which is the polynomial degree: 1 gives 0, 8 gives 3
 * and 0 gives -1. Because the shift is unsigned, negative inputs also end the loop and give 31.
 */
fun bitLength(value: Int): Int {
    var remaining = value
    var v = -1
    while (remaining != 0) {
        remaining = remaining ushr 1
        v++
    }
    return v
}

fun loadDrawable(context: Context, resId: Int): Drawable? {
    return ResourceManagerInternal.get().getDrawable(context, resId)
}

// Carry-less multiplication of two polynomials, reduced by the divisor polynomial
fun gfMultiply(a: Int, b: Int, divisor: Int): Int {
    var aCopy = gfModulo(a, divisor)
    var bCopy = gfModulo(b, divisor)
    if (bCopy == 0) {
        return 0
    }
    var result = 0
    // Both inputs were reduced first, so bCopy starts below limit, and each left shift can reach
    // limit at most once, which the xor with divisor clears. Example with divisor 7 (limit 4),
    // a=2, b=3: b shifts to 6 and reduces to 1, then the set bit of a adds 1, giving 1.
    val limit = 1 shl bitLength(divisor)
    while (true) {
        if (!(aCopy != 0)) break
        if ((aCopy and 1) == 1) {
            result = result xor bCopy
        }
        aCopy = aCopy ushr 1
        bCopy = bCopy shl 1
        if (bCopy >= limit) {
            bCopy = bCopy xor divisor
        }
    }
    return result
}

// Polynomial remainder over GF(2)
fun gfModulo(value: Int, divisor: Int): Int {
    // A zero divisor writes a message to standard error and yields 0 instead of throwing.
    if (divisor == 0) {
        System.err.println("Error: to be divided by 0")
        return 0
    }
    var result = value
    // Each pass xors a shifted divisor onto the top bit, which lowers the degree. Example, 5 mod
    // 3: 5 xor 6 = 3, then 3 xor 3 = 0.
    while (bitLength(result) >= bitLength(divisor)) {
        result = result xor (divisor shl (bitLength(result) - bitLength(divisor)))
    }
    return result
}
