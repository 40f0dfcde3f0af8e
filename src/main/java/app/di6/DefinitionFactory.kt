/*
 * Builds one dependency object per call, choosing what to construct by the index fixed when the
 * factory is created, so a single class can serve as many definition functions. On each call, the
 * chosen branch resolves its constructor arguments from the given scope. Each scope.get() takes
 * its type from the matching constructor parameter. Only the two status-provider branches read the
 * call's parameters, and every other branch ignores them. A given factory instance always yields
 * the same kind of object.
 */
package app.di6

import app.articles.usecase.ArticlesFallbackUseCase
import app.articles.usecase.ArticlesUseCase
import app.cooking.status.CookingStatusProvider
import app.cooking.status.OvenStatusProvider
import app.cooking.status.StatusHolder
import app.home.event.HomeEventPublisher
import app.oven.setup.OvenSetupUseCase
import app.payment.DeviceInfoReporter
import app.payment.PaymentCardAdapter
import app.payment.PaymentConfigAdapter
import app.payment.PaymentModelAdapter
import app.payment.store.PaymentStore
import app.platform.AppEnvironment
import app.platform.ConfigProvider
import app.connectivity2.DeviceInfoProvider
import app.alvimex.ConfigHolder
import app.settings.usecase.ApplianceSettingsUseCase
import app.stream.CodecPair
import app.tuple.FlowStateCombiner
import app.tuple.FlowStateFormatter
import app.tuple.FlowStateProvider
import appliance.oven.CavityPosition
import appliance.oven.OvenStatus
import com.ixretra.oneapp.care.appliance.favorite.domain.usecase.UpdateCareFavoriteUseCase
import com.ixretra.oneapp.care.userselectionprocessing.domain.usecases.SendUserSelectionsOptimisticUseCase
import com.ixretra.oneapp.care.userselectionprocessing.domain.usecases.SendUserSelectionsPessimisticUseCase
import com.ixretra.oneapp.care.userselectionprocessing.domain.usecases.SendWDUserSelectionsPessimisticUseCase
import com.ixretra.oneapp.common.applianceShortcut.domain.usecases.RenameShortcutUseCase
import com.ixretra.oneapp.common.favorites.domain.usecase.GetFavoriteSuggestionUseCase
import com.ixretra.oneapp.common.favorites.domain.usecase.ProcessFavoriteSuggestionUseCaseImpl
import favorites.CreateFavorite
import favorites.DeleteFavorite
import favorites.FavoritesCleanup
import favorites.LoadApplianceFavorites
import favorites.LoadFavorites
import favorites.RemoveFavorite
import favorites.UpdateFavorites
import favorites.repository.FavoritesRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definitions, the one to build chosen by [index]. */
class DefinitionFactory(
    val index: Int
) : (Scope, ParametersHolder) -> Any {
    /**
     * The return type is Any, so the caller depends on the index to know the concrete type. If any
     * looked-up type has no definition, the whole call fails instead of returning a partly built
     * object.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Indices 0 to 28 each have their own branch, and any other value, such as 29 or -1, falls
        // through to ArticlesFallbackUseCase.
        return when (index) {
            0 -> OvenSetupUseCase(scope.get())
            1 -> ApplianceSettingsUseCase(scope.get())
            2 -> FlowStateProvider(scope.get())
            3 -> FlowStateFormatter(scope.get(), scope.get(), scope.get())
            4 -> FlowStateCombiner(scope.get(), scope.get())
            // The discarded lookup still makes creation fail when AppEnvironment cannot be
            // resolved from the scope.
            5 -> {
                // Resolved although the instance takes no dependencies
                scope.get<AppEnvironment>()
                StatusHolder()
            }
            6 -> LoadFavorites(scope.get())
            7 -> GetFavoriteSuggestionUseCase(scope.get())
            8 -> ProcessFavoriteSuggestionUseCaseImpl(scope.get())
            9 -> CreateFavorite(scope.get())
            10 -> {
                // Resolved although the instance takes no dependencies
                scope.get<FavoritesRepository>()
                FavoritesCleanup()
            }
            11 -> RemoveFavorite(scope.get())
            12 -> CodecPair(scope.get(), scope.get())
            // The explicit type argument fixes the middle lookup to RenameShortcutUseCase, while
            // the first and third are inferred from DeleteFavorite's parameters.
            13 -> DeleteFavorite(scope.get(), scope.get<RenameShortcutUseCase>(), scope.get())
            14 -> UpdateFavorites(scope.get())
            15 -> LoadApplianceFavorites(scope.get())
            16 -> {
                // Destructures the first two parameters by position, so parametersOf(position,
                // status) gives cavityPosition = position and ovenStatus = status. Resolution
                // fails if either value is missing or of another type.
                val (cavityPosition: CavityPosition, ovenStatus: OvenStatus) = params
                // The constructor takes the status before the position, which is the reverse of
                // the order in which they are passed.
                CookingStatusProvider(scope.get(), scope.get(), scope.get(), scope.get(), ovenStatus, cavityPosition)
            }
            17 -> HomeEventPublisher(scope.get(), scope.get())
            18 -> {
                // Dependencies are resolved but not passed on
                scope.get<PaymentStore>()
                scope.get<ConfigProvider>()
                PaymentConfigAdapter(0)
            }
            // As in the branch above, the lookups only make creation fail when PaymentStore or
            // ConfigProvider is missing, and the adapter receives the literal 0.
            19 -> {
                scope.get<PaymentStore>()
                scope.get<ConfigProvider>()
                PaymentCardAdapter(0)
            }
            // Follows the same pattern with an extra DeviceInfoProvider lookup, whose result is
            // also discarded.
            20 -> {
                scope.get<PaymentStore>()
                scope.get<DeviceInfoProvider>()
                scope.get<ConfigProvider>()
                PaymentModelAdapter(0)
            }
            21 -> DeviceInfoReporter(scope.get(), scope.get())
            22 -> SendUserSelectionsOptimisticUseCase(scope.get(), scope.get())
            23 -> SendUserSelectionsPessimisticUseCase(scope.get(), scope.get(), scope.get())
            24 -> ConfigHolder(scope.get())
            25 -> UpdateCareFavoriteUseCase(scope.get())
            26 -> SendWDUserSelectionsPessimisticUseCase(scope.get(), scope.get())
            27 -> {
                // Expects the same parameter order as branch 16: position first, then status.
                val (cavityPosition: CavityPosition, ovenStatus: OvenStatus) = params
                OvenStatusProvider(scope.get(), scope.get(), scope.get(), scope.get(), ovenStatus, cavityPosition)
            }
            28 -> ArticlesUseCase(scope.get())
            else -> ArticlesFallbackUseCase(scope.get())
        }
    }
}
