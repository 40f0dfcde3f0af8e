package navigation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import app.ui11.coreState
import app.ui11.region
import app.wellbeing.reducer.State

/** The back icon of a top bar, running [onBack]. */
@Composable
fun rememberBackIcon(onBack: () -> Unit): @Composable () -> Unit = remember(onBack) {
    {
        IconButton(onClick = onBack) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
        }
    }
}

/** From the region screen: once the account is signed in and its region chosen, on to the home screen (the region screen leaves the back stack). */
fun NavController.navigateFromRegion(state: State) {
    val core = state.coreState
    if (core.accountState.userId != null && core.region.country != null) {
        val current = currentDestination?.route
        navigate("home") {
            if (current != null) popUpTo(current) { inclusive = true }
        }
    }
}
