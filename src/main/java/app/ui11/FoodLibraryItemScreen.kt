package app.ui11

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.connectivity2.LabelResolver
import app.foodstorage.FoodStorageViewModel
import app.hood.ui.ListItem
import app.navigation9.composeInto
import localization.localizedString
import org.koin.compose.koinInject

/**
 * The food library item destination in the compiled form app.navigation9.DestinationComposer
 * calls: the item's [name] and its food storage article ([FoodStorageViewModel], the record [item]
 * of the content service), drawn by the tree's article section ([showPackSection]: its image and
 * its tabs' storage details); a failed read shows the error's label.
 */
fun foodLibraryItem(navController: NavController, item: String, name: String, composer: Composer, changed: Int) {
    composeInto(composer, changed) {
        FoodLibraryItem(navController, name)
    }
}

@Composable
private fun FoodLibraryItem(navController: NavController, name: String) {
    val viewModel = viewModel<FoodStorageViewModel>()
    val state = viewModel.viewState.collectAsState().value
    val labels = koinInject<LabelResolver>()
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        IconButton(onClick = { navController.popBackStack() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
        Text(name, style = MaterialTheme.typography.titleLarge, modifier = Modifier.padding(horizontal = 16.dp))
        if (state.error != null) {
            Text(localizedString(labels, "Error_SomethingWentWrong_Title"), modifier = Modifier.padding(16.dp), color = MaterialTheme.colorScheme.error)
        } else {
            showPackSection(state.article, state.article?.tabs.orEmpty().map { ListItem(id = it.title, text = it.title) }, name)
        }
    }
}
