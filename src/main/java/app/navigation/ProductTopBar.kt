package app.navigation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import product.ProductViewModel

/**
 * The top bar of an OCP appliance's expanded view: the back icon takes the user one screen back.
 * The [viewModel] is the screen's, resolved from the destination's entry.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProductTopBar(viewModel: ProductViewModel, navController: NavController) {
    TopAppBar(
        title = {},
        navigationIcon = {
            IconButton(onClick = { navController.popBackStack() }) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        },
    )
}
