package navigation

import androidx.navigation.NavController

/** Goes back one screen: pops the top entry of the back stack (the library's popBackStack()). */
fun NavController.navigateBack() {
    popBackStack()
}
