package detailui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import warranty.WarrantyDetail

/** The body of a warranty detail's card (kind 22): its value; a tap opens the detail. */
fun DetailItemContent(kind: Int, detail: WarrantyDetail, onItemClick: (WarrantyDetail) -> Unit): @Composable ColumnScope.() -> Unit = {
    Text(
        text = detail.value,
        style = MaterialTheme.typography.bodyLarge,
        modifier = Modifier.fillMaxWidth().clickable { onItemClick(detail) }.padding(16.dp),
    )
}
