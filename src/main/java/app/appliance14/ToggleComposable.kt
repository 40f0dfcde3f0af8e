/*
 * Draws one of two purifier toggle tiles, chosen by kind: 0 gives the ionizer tile and any other
 * value gives the child-lock tile. Each tile reads the purifier's on flag and interaction state
 * and looks up its localized title and description. It then calls renderTile with a ScaffoldParams
 * whose onToggle is a remembered ActionDispatchLambda, kind 2 for the ionizer and kind 3 for the
 * safety lock.
 */
package app.appliance14

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.actions2.ActionViewModel
import app.api.Keys
import app.appliance.mapping.ApplianceStateMapper
import app.connectivity2.ResourceStrings
import app.connectivity.TextResources
import app.listitem.ItemDescription
import app.listitem.ItemTitle
import app.ui.list.ScaffoldParams
import app.ui.tile.renderTile
import wellbeing.EnableState
import app.wellbeing.FilterMode
import wellbeing.WellbeingPurifier
import org.koin.core.context.GlobalContext

class ToggleComposable(
    private val appliance: WellbeingPurifier,
    textResources: TextResources,
    private val presenter: ActionViewModel,
    private val kind: Int,
) {

    @Composable
    operator fun invoke() {
        if (kind == 0) {
            renderIonizerTile()
        } else {
            renderChildLockTile()
        }
    }

    @Composable
    private fun renderIonizerTile() {
        val modifier = Modifier.testTag(" WellA5A7ExpandedView ionizer toggle")
        val a = appliance
        // checked and actionsEnabled are both true exactly when the interaction state is anything
        // other than Enabled. The on or off value goes into favorited instead.
        val checked = a.ionizerInteractionState != EnableState.Enabled
        val titleText = ItemTitle(ResourceStrings.getString(Keys.textKey("Remote_Ionizer")))
        // Resolved from the root scope; the instance itself is not needed below.
        GlobalContext.get().get<ApplianceStateMapper>()
        // A CONTINUOUS or PERMANENT filter mode picks the always-on description. A null filter or
        // any other mode falls back to the plain description.
        val descriptionKey = when (a.filter?.mode) {
            FilterMode.CONTINUOUS -> Keys.textKey("Remote_Ionizer_AlwaysOn_Description")
            FilterMode.PERMANENT -> Keys.textKey("Remote_Ionizer_AlwaysOn_Description")
            else -> Keys.textKey("Remote_Ionizer_Description")
        }
        val description = ItemDescription(ResourceStrings.getString(descriptionKey))
        // The comparison with true turns a null ionizerOn into false.
        val favorited = a.ionizerOn == true
        val actionsEnabled = a.ionizerInteractionState != EnableState.Enabled
        // remember keeps the same callback across recompositions until presenter or appliance
        // changes, so renderTile gets a stable lambda.
        val onToggle = remember(presenter, a) {
            ActionDispatchLambda(presenter, a, 2)
        }
        renderTile(
            modifier = modifier,
            checked = checked,
            title = titleText,
            subtitle = description,
            action = ScaffoldParams(
                favorited = favorited,
                actionsEnabled = actionsEnabled,
                menuConfig = null,
                onToggle = onToggle,
            ),
        )
    }

    @Composable
    private fun renderChildLockTile() {
        val modifier = Modifier.testTag("WellA5A7ExpandedView child lock toggle")
        val a = appliance
        // The same rules as the ionizer tile apply: checked and actionsEnabled both follow
        // safetyLockInteractionState not being Enabled, and a null safetyLockOn counts as false.
        val checked = a.safetyLockInteractionState != EnableState.Enabled
        val titleText = ItemTitle(ResourceStrings.getString(Keys.textKey("Remote_ChildLock")))
        val description = ItemDescription(ResourceStrings.getString(Keys.textKey("Remote_ChildLock_Description")))
        val favorited = a.safetyLockOn == true
        val actionsEnabled = a.safetyLockInteractionState != EnableState.Enabled
        val onToggle = remember(presenter, a) {
            // Kind 3 makes ActionDispatchLambda send UpdateSafetyLock with the toggled Boolean.
            ActionDispatchLambda(presenter, a, 3)
        }
        renderTile(
            modifier = modifier,
            checked = checked,
            title = titleText,
            subtitle = description,
            action = ScaffoldParams(
                favorited = favorited,
                actionsEnabled = actionsEnabled,
                menuConfig = null,
                onToggle = onToggle,
            ),
        )
    }
}
