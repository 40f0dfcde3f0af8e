package detailui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui11.composeInline
import warranty.WarrantyDetail

/**
 * The body of a warranty detail's card (kind 22): its value; a tap opens the detail. A lambda object of the card's column
 * scope (Function3 of the scope, a Composer and the changed flags), as the caller's rememberComposableLambda runs it: a
 * composable lambda there would count as a Function2 in Kotlin's arity check and fail the cast.
 */
fun DetailItemContent(kind: Int, detail: WarrantyDetail, onItemClick: (WarrantyDetail) -> Unit): Function3<ColumnScope, Composer, Int, Unit> =
    DetailItemBody(detail, onItemClick)

private class DetailItemBody(
    val detail: WarrantyDetail,
    val onItemClick: (WarrantyDetail) -> Unit,
) : Function3<ColumnScope, Composer, Int, Unit> {

    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        composeInline(composer, changed) { Body() }
    }

    @Composable
    private fun Body() {
        Text(
            text = detail.value,
            style = MaterialTheme.typography.bodyLarge,
            modifier = Modifier.fillMaxWidth().clickable { onItemClick(detail) }.padding(16.dp),
        )
    }
}
