package app.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.hood.ui.CategoryListState
import app.ui11.composeInline

// Screens and texts of the appliance screens, in the form in which the written-out bodies of
// app.navigation.ApplianceLambda call them (the Composer passed explicitly, then the changed flags).

/** A care cycle's screen: the cycle (number [index] of the list) under a back button. */
fun CareCycleScreen(navController: NavHostController, index: Int, cycle: Any?, composer: Composer, changed: Int) {
    composeInline(composer, 0) {
        Column(Modifier.fillMaxWidth()) {
            IconButton(onClick = { navController.popBackStack() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
            Text(cycle?.toString().orEmpty(), modifier = Modifier.padding(16.dp))
        }
    }
}

/** A description [text] in the body style. */
fun DescriptionText(modifier: Modifier?, text: String?, color: Any?, style: Any?, composer: Composer, changed: Int, defaults: Int) {
    composeInline(composer, 0) {
        Text(text.orEmpty(), style = MaterialTheme.typography.bodyMedium, modifier = (modifier ?: Modifier).padding(horizontal = 16.dp))
    }
}

/** The remote's mode sheet: a close button that hands null to [onSelect] (no mode picked) and leaves. */
fun RemoteModeSheet(modifier: Modifier?, navController: NavController, onSelect: (Any?) -> Unit, composer: Composer, changed: Int, defaults: Int) {
    composeInline(composer, 0) {
        TextButton(onClick = { onSelect(null); navController.popBackStack() }, modifier = modifier ?: Modifier) { Text("\u2715") }
    }
}

/** The expansion state of a list: the state itself when it is one, else a collapsed list. */
fun observeState(state: Any?): Any = state as? CategoryListState ?: CategoryListState()
