package navactions

import accounts.ProviderEntry
import androidx.navigation.NavHostController

/** Navigation to a picked entry; kind 4: a linked provider's detail (the route "provider/{providerId}" that the detail destination reads). */
class NavigateTo(private val navController: NavHostController, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(entry: Any?) {
        val providerId = (entry as? ProviderEntry)?.provider?.id() ?: return
        navController.navigate("provider/$providerId")
    }
}
