/*
 * Turns an oven status and a lock flag into a favorites button state for each cavity. For every
 * cavity it asks the owner's Koin scope for an OvenCavityPair. It enables the button only when the
 * oven is unlocked, connected, does not block favorites and is enabled for the EU market, and the
 * cavity is not cleaning, running a program or in a Supex state. A null supplier or a null value
 * yields OvenFavoritesViewState.EMPTY.
 */
package app.appliance21

import app.support.ValueSupplier
import app.oven.favorites.CavityFavoritesViewState
import app.oven.favorites.OvenFavoritesViewState
import app.cooking.status.OvenCavityPair
import market.Market
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf
import appliance.oven.OvenStatus
import appliance.oven.cavities
import oven.OvenWithoutFavorites
import ovenrules.blocksFavoritesWhileCooking
import ovenrules.isFavoritesBlocked

class CavityButtonsLambda(
    private val owner: CavityBottomViewModel
) : suspend (ValueSupplier<*>?, Boolean) -> OvenFavoritesViewState {

    /**
     * The supplier's value is cast to OvenStatus?, so a non-null value of another type throws
     * ClassCastException.
     */
    override suspend operator fun invoke(cavities: ValueSupplier<*>?, isLocked: Boolean): OvenFavoritesViewState =
        (cavities?.get() as OvenStatus?)?.let { oven ->
            val isFullOven = oven !is OvenWithoutFavorites
            // Keyed by cavity position, so if two cavities share a position the later one wins.
            val cavityStates = oven.cavities.associate { cavity ->
                val isEnabled = if (!isLocked) {
                    // A new pair is resolved for each cavity, with the oven and cavity passed as
                    // Koin parameters.
                    val pair = owner.get<OvenCavityPair> { parametersOf(oven, cavity) }
                    val pairOven = pair.oven
                    if (!pairOven.isFavoritesBlocked() && !pairOven.isDisconnected) {
                        val cavityStatus = pair.cavity
                        !cavityStatus.isCleaningActive &&
                            !cavityStatus.isRunningCleaning &&
                            !cavityStatus.isRunningWithProgram &&
                            pairOven.isEnabledFor(Market.EU) &&
                            !cavityStatus.isCleaningPaused &&
                            (!cavityStatus.isRunningCooking || !pairOven.blocksFavoritesWhileCooking()) &&
                            !cavityStatus.isSupexUnknownProgram &&
                            !cavityStatus.isSupexCooking
                    } else {
                        false
                    }
                } else {
                    false
                }
                cavity.position to CavityFavoritesViewState(isEnabled)
            }
            OvenFavoritesViewState(cavityStates, isFullOven, isLocked)
        } ?: OvenFavoritesViewState.EMPTY
}
