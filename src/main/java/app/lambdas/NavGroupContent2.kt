/*
 * Renders a full-width column with one full-width button per group, in list order; each click
 * navigates to that group's route.
 */
package app.lambdas

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.feed.ui.ControlGroup2

/** One button per control group, each opening the group's route in [navController]. */
@Composable
fun NavGroupContent2(groups: List<ControlGroup2>, navController: NavController) {
    Column(Modifier.fillMaxWidth()) {
        // An empty list shows an empty column; duplicate groups give duplicate buttons.
        groups.forEach { group ->
            Button(onClick = { navController.navigate(group.route) }, modifier = Modifier.fillMaxWidth()) {
                Text(group.title)
            }
        }
    }
}
