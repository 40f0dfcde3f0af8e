package app.ui11

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.actions2.ActionViewModel
import app.appliance.model.Appliance
import app.connectivity2.LabelResolver
import app.di.lambdas.CardDetailsData2
import app.state.CoreState
import app.websocket.ApplianceListState
import wellbeing.ListItemState

/** The appliance list of the core state, where the screens look up the appliance they show. */
val CoreState.details: ApplianceListState
    get() = applianceListState

/** The appliance the screens show: the selected one. */
fun ApplianceListState.currentParameters(): Appliance? = selectedAppliance()

/** Whether the robot reports the voice language it speaks. */
val ListItemState.isSelected: Boolean?
    get() = currentLanguage != null

/** The top bar of the voice language screen: a back arrow and the screen's title. */
@Composable
fun LanguageTopBar(resolver: LabelResolver, navController: NavController) {
    Row(modifier = Modifier.fillMaxWidth()) {
        IconButton(onClick = { navController.navigateUp() }) {
            Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
        }
        Text(modifier = Modifier.padding(12.dp), text = resolver.label("LanguageScreen_Title"))
    }
}

/**
 * The voice languages of [appliance]: one row per language of [languagePairs] (code to name), the
 * one the robot speaks checked. [rows] holds the same list behind its two heading entries;
 * [selected] tells whether a language is chosen.
 */
@Composable
fun LanguageList(
    rows: List<Pair<String, String>>,
    resolver: LabelResolver,
    viewModel: ActionViewModel,
    appliance: ListItemState,
    languagePairs: List<Pair<String, String>>,
    navController: NavController,
    selected: MutableState<Boolean>,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        for ((code, name) in languagePairs) {
            val isCurrent = appliance.currentLanguage.equals(code, ignoreCase = true)
            Row(modifier = Modifier.fillMaxWidth().clickable { selected.value = true }.padding(12.dp)) {
                RadioButton(selected = isCurrent, onClick = { selected.value = true })
                Text(modifier = Modifier.padding(start = 8.dp), text = name)
            }
        }
    }
}

/** A card's details: its title, description and bullet list, with an icon of [iconSize] dp. */
@Composable
fun CardDetailsContent(
    data: CardDetailsData2,
    titleModifier: Modifier,
    descriptionModifier: Modifier,
    iconModifier: Modifier,
    iconSize: Int,
) {
    Column {
        Icon(imageVector = Icons.Filled.Info, contentDescription = null, modifier = iconModifier.size(iconSize.dp))
        data.title?.let { Text(modifier = titleModifier, text = it) }
        data.description?.let { Text(modifier = descriptionModifier, text = it) }
        data.bulletListItems?.forEach { Text(text = "\u2022 $it") }
    }
}
