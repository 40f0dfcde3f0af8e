@file:JvmName("MelroZaComposables")
package app.screens2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.internal.MelroZaModel
import appliances.ApplianceSummary

/**
 * An appliance's status card (app/dispatch3/DispatchFunction.java, variant 10): the appliance's id and each alert
 * of [model]; its open button runs [onOpen], its close button [onDismiss].
 */
@Composable
fun melroZaCard(
    navController: NavController,
    model: MelroZaModel,
    summary: ApplianceSummary,
    onOpen: () -> Unit,
    onDismiss: () -> Unit,
) {
    Card {
        Column {
            Text(summary.id)
            model.statuses.forEach { Text(it.toString()) }
            Row {
                TextButton(onClick = onOpen) { Text("›") }
                TextButton(onClick = onDismiss) { Text("×") }
            }
        }
    }
}
