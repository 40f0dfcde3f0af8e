package app.navigation

import androidx.navigation.NavController

/*
 * Navigation to the screens of the account and device settings. The route names follow the
 * app's "...ViewRoute" names (placeholder values, README: no file gives them).
 */

/** Opens the linked Google account screen. */
fun NavController.navigateToGoogleAccount() = navigate("googleAccountViewRoute")

/** Opens the screen of the appliance's location. */
fun NavController.navigateToDeviceLocation() = navigate("deviceLocationViewRoute")
