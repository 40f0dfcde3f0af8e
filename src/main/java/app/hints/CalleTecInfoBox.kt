package app.hints

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.connectivity2.LabelResolver

/** The info box of the food sensor screen: how the sensor is used. */
@Composable
fun CalleTecInfoBox(labelResolver: LabelResolver) {
    Card(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        Text(modifier = Modifier.padding(16.dp), text = labelResolver.getLabel("CalleTec_PlugIn_TopRight_Note"))
    }
}
