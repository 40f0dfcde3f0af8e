package app.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import app.navigation13.Destination

/**
 * The appliance's nav host, started at [startDestination]. Its routes are the [Destination]
 * names (the route strings the appliance screens navigate to); [isEmbedded] hosts it inside
 * another screen, which keeps the caller's [modifier] as the host's size.
 */
@Composable
fun DeviceNavHost(
    navController: NavController,
    startDestination: Destination,
    isEmbedded: Boolean,
    modifier: Modifier
) {
    NavHost(
        navController = navController as NavHostController,
        startDestination = startDestination.name,
        modifier = if (isEmbedded) modifier else modifier.fillMaxSize()
    ) {
        Destination.values().forEach { destination ->
            composable(destination.name) { Box(Modifier.fillMaxSize()) }
        }
    }
}
