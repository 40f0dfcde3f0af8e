package household

import androidx.navigation.NavController

/**
 * The household card's click, by the [kind] its callers give: 1 (the account settings) runs
 * [onHouseholdClick] where the household feature is on ([enabled]); the prototype of the feature
 * opens the household screen ("household") instead.
 */
class HouseholdClickAction(
    private val enabled: Boolean,
    private val onHouseholdClick: Function0<*>,
    private val navigator: NavController,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> if (enabled) onHouseholdClick() else navigator.navigate("household")
        }
    }
}
