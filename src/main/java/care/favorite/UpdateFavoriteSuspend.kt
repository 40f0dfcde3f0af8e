/*
 * Holds a use case and its two arguments so a single later invocation updates the favorite,
 * passing favorite as solroNix and target as favorite.
 */
package care.favorite

import app.appliance13.ApplianceModel
import app.favorite.Favorite
import com.ixretra.oneapp.care.appliance.favorite.domain.usecase.UpdateCareFavoriteUseCase

class UpdateFavoriteSuspend(
    private val useCase: UpdateCareFavoriteUseCase,
    private val favorite: ApplianceModel,
    private val target: Favorite,
) {
    suspend operator fun invoke() {
        useCase(
            solroNix = favorite,
            favorite = target
        )
    }
}
