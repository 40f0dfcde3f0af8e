@file:JvmName("TextFieldScreens")
package app.screens2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.connectivity2.LabelResolver

/** A text field row showing [value]; each edit gives the new text to [onValueChange] (app.navigation.FillElementCompanion kind 6). */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
@Composable
fun TextFieldRow(labels: LabelResolver, value: String, onValueChange: Function1<*, *>) {
    OutlinedTextField(
        value = value,
        onValueChange = { (onValueChange as (String) -> Any?).invoke(it) },
        modifier = Modifier.fillMaxWidth(),
    )
}
