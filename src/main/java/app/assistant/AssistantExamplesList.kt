/*
 * Renders the voice-setting row at a given index of a lazy list and gives each row a click action
 * that links or unlinks its provider. The list is indexed directly, so callers must pass an index
 * within items.
 */
package app.assistant

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import theme.AppTheme
import alexa.LinkStatus
import app.actions2.ActionViewModel
import app.connectivity2.LabelResolver
import app.connectivity2.TrackingDispatcher
import app.navigation12.VoiceSetting
import app.screens2.AccountProviderItem
import app.tracking.screens.WarrantyScreenBase

class AssistantExamplesList(private val items: List<VoiceSetting>, private val navigation: LabelResolver, private val linkingTarget: LinkStatus, private val analytics: TrackingDispatcher, private val linkingState: WarrantyScreenBase, private val storeViewModel: ActionViewModel, private val navigator: NavController) {
  @Composable operator fun LazyItemScope.invoke(index: Int) {
    val item = items[index]
    // The first row gets no top padding and every later row is spaced by the section spacing, e.g.
    // index 0 gives 0.dp and index 3 gives the section value.
    val paddingModifier = Modifier.padding(top = if (index == 0) 0.dp else AppTheme.AppThemeDefaults.spacing.section)
    // Keyed on every input, so the same action object is reused across recompositions and rebuilt
    // only when one of them changes.
    val action = remember(analytics, linkingState, item, linkingTarget, storeViewModel, navigator) {
      AssistantLinkAction(analytics, linkingState, item, linkingTarget, storeViewModel, navigator)
    }
    AccountProviderItem(paddingModifier, navigation, linkingTarget, item, action)
  }
}
