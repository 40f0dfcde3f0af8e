@file:JvmName("DialogListContent")

package app.screens2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/*
 * The two pieces of app/sync4/DialogLambda.kt's dialog layout (kinds 3 and 4), called through the
 * Java bridge app.screens2.DialogListBridge. No file says what they draw; the plainest that fits: the list is a
 * column of its items' texts, the box content is empty.
 */

/** The list below the dialog's box: one text per item. */
@Composable
fun DialogItemList(modifier: Modifier, items: List<*>) {
    Column(modifier = modifier) {
        items.forEach { item -> Text(item?.toString() ?: "") }
    }
}

/** The content inside the dialog's box. */
@Composable
fun DialogBoxContent(modifier: Modifier) {
    Box(modifier = modifier)
}
