/*
 * Builds accessibility semantics for one of three cold-storage tiles, picked by type: 0 is the
 * chill cavity, 1 is the freezer cavity, and any other value is the chill-drinks tile, whose title
 * comes from a fixed key rather than titleKey. Each branch marks the node as a button and speaks a
 * resolved title followed by the current state text. It then either attaches clickAction or marks
 * the node disabled. As a function of SemanticsPropertyReceiver, an instance can be passed
 * wherever a semantics block is expected.
 */
package be

import app.coroutine4.IndexedAction
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import app.coldstorage.CavityType
import app.coldstorage2.CavityState
import app.coldstorage2.*
import app.connectivity2.LabelResolver
import app.api.Keys

class CavitySemanticsAction(
    val resolver: LabelResolver,
    val cavityState: CavityState,
    val clickAction: () -> Unit,
    val type: Int,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        when (type) {
            0 -> {
                semantics.role = Role.Button
                val chillcavityKey = cavityState.titleKey(CavityType.ChillCavity)
                val chillCavityLabel = resolver.getString(chillcavityKey)
                // The label and state are joined with a comma, so a label "Chill" and a state
                // "Off" are read as "Chill, Off".
                val stateDesc = chillCavityLabel + ", " + cavityState.chillCavityDescription
                semantics.contentDescription = stateDesc
                // The tile is clickable only when all four checks pass: it is editable, the cavity
                // is not disabled, its status is not disabled, and interaction is not blocked. If
                // any one fails, the node is marked disabled and gets no click action.
                if (cavityState.isEditable && !cavityState.isChillCavityDisabled && !cavityState.chillCavityStatus.isDisabled && !cavityState.isInteractionDisabled) {
                    semantics.onClick(null, IndexedAction(28, clickAction))
                } else {
                    semantics.disabled()
                }
            }
            1 -> {
                semantics.role = Role.Button
                val freezerKey = cavityState.titleKey(CavityType.FreezerCavity)
                val freezerLabel = resolver.getString(freezerKey)
                val stateDesc = freezerLabel + ", " + cavityState.freezerCavityDescription
                semantics.contentDescription = stateDesc
                if (cavityState.isEditable && !cavityState.isFreezerCavityDisabled && !cavityState.isFreezerCavityUnavailable && !cavityState.isInteractionDisabled) {
                    semantics.onClick(null, IndexedAction(27, clickAction))
                } else {
                    semantics.disabled()
                }
            }
            else -> {
                semantics.role = Role.Button
                val drinksKey = Keys.keyOf("ColdStorage_ChillDrinks_Header")
                val chillDrinksLabel = resolver.getString(drinksKey)
                val stateDesc = chillDrinksLabel + ", " + cavityState.chillDrinksDescription
                semantics.contentDescription = stateDesc
                if (cavityState.isChillDrinksEnabled()) {
                    semantics.onClick(null, IndexedAction(29, clickAction))
                } else {
                    semantics.disabled()
                }
            }
        }
    }
}
