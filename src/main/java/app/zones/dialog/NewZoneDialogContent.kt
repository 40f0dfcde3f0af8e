/*
 * Shows the new-zone form, whose name and kind live in state remembered here. The create button
 * first calls viewModel.startNewZone with true and whether the kind is Avoid. It then reports the
 * trimmed name to onZoneCreated and calls onDismiss(true).
 */
package app.zones.dialog

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.connectivity2.EventTracker
import app.core.Translator
import app.wellbeing.ZoneDraft
import app.zones.ZoneType
import checkout.StatefulViewModel5

/**
 * The body of the new-zone sheet: the zone's name (the draft's, else [zoneName]) and its kind
 * (clean or avoid; avoid only where [onlyAvoid] or for the magic dust spot, [isMagicDust]); the
 * create button starts drawing the zone, reports its name to [onZoneCreated] and closes the sheet
 * ([onDismiss] with true).
 */
@Composable
fun NewZoneDialogContent(
    translator: Translator,
    isMagicDust: Boolean,
    viewModel: StatefulViewModel5,
    zoneName: String,
    zoneId: String,
    onlyAvoid: Boolean,
    onZoneCreated: (String) -> Unit,
    eventTracker: EventTracker,
    draft: ZoneDraft,
    onDismiss: (Boolean) -> Unit,
) {
    // A non-null draft.name wins, even when it is empty. Otherwise zoneName is used, and an empty
    // zoneName falls back to draft.defaultName, then "". The state is remembered without keys, so
    // later changes to the draft or zoneName do not reset a name the user has typed.
    val name = remember { mutableStateOf(draft.name ?: zoneName.ifEmpty { draft.defaultName.orEmpty() }) }
    val avoidOnly = onlyAvoid || isMagicDust
    // When avoidOnly is true, the kind starts as Avoid whatever the draft says. Like the name, it
    // is seeded only once.
    val type = remember { mutableStateOf(if (avoidOnly) ZoneType.Avoid else draft.zoneType) }
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        OutlinedTextField(
            value = name.value,
            onValueChange = { name.value = it },
            singleLine = true,
            label = { Text(translator.getString("Maps_NewZone_Title")) },
            modifier = Modifier.fillMaxWidth(),
        )
        Row(modifier = Modifier.padding(vertical = 8.dp)) {
            // Hiding the Clean chip keeps the kind at Avoid, because no other control in the form
            // sets it to Clean.
            if (!avoidOnly) {
                FilterChip(
                    selected = type.value == ZoneType.Clean,
                    onClick = { type.value = ZoneType.Clean },
                    label = { Text(translator.getString("Maps_NewCleanZone_Title")) },
                    modifier = Modifier.padding(end = 8.dp),
                )
            }
            FilterChip(
                selected = type.value == ZoneType.Avoid,
                onClick = { type.value = ZoneType.Avoid },
                label = { Text(translator.getString("Maps_NewAvoidZone_Title")) },
            )
        }
        // The button stays disabled while the name is empty or only whitespace. Surrounding spaces
        // are trimmed before the name is reported.
        Button(
            enabled = name.value.isNotBlank(),
            onClick = {
                viewModel.startNewZone(true, type.value == ZoneType.Avoid)
                onZoneCreated(name.value.trim())
                onDismiss(true)
            },
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(translator.getString("Next_Button"))
        }
    }
}
