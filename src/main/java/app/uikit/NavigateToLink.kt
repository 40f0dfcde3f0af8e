package app.uikit

import android.net.Uri
import androidx.navigation.NavController

/** Opens the app's deep [link] in this graph. */
fun NavController.navigateToLink(link: String) {
    navigate(Uri.parse(link))
}
