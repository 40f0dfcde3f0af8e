/*
 * Builds objects for a dependency-injection container and also serves as a fold step over context
 * elements, with one constructor-supplied index choosing the branch inside a single invoke. Most
 * branches treat the two arguments as a Koin Scope and ParametersHolder. They resolve each
 * constructor argument with scope.get() by the type that constructor expects, then return a new
 * instance or a shared object. Branches 16 to 19 instead read their first argument as the running
 * value and the second as the current element, and return the next running value. The index never
 * changes after construction, so every call on one instance runs the same branch.
 */
package app.defaults

import app.appliance2.ProductsViewModel
import app.care.ecodishwasher.EcoDishwasherExperimentViewModel
import app.expert.tips.ExpertTipViewModel
import app.expert.tips.ExpertTipViewState
import app.renlerix.RenleRixGuideViewModel
import app.meatball.ViewModelLoader
import app.navigation16.EmptyNavigationScreen
import app.nudge.DishwasherEcoNudgeController
import app.productdetails.ProductDetailsViewModel
import app.reader.FavoriteEditViewModel
import app.translate.DictionaryLookup
import app.translate.LanguageDetector
import app.translate.TranslationCache
import app.translate.Translator
import app.translate.WordLookup
import app.warranty.interstitial.WarrantyInterstitialViewModel
import appsettings.AppSettings
import auth.account.AccountRepository
import com.ixretra.oneapp.care.appliance.experiments.eco.dw.domain.usecase.ChangeToEcoProgramUsecase
import com.ixretra.oneapp.care.appliance.experiments.eco.dw.domain.usecase.ChangeToEcoProgramWithDelayStartUsecase
import com.ixretra.oneapp.care.appliance.experiments.eco.dw.domain.usecase.ResumeStartOrDelayStartUseCase
import app.config8.CommonConfigConstants as CommonConfig
import context.Deferred
import devicesettings.DeviceSettings
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.functions.Function2
import threadcontext.ResultDeferred
import kotlinx.coroutines.CoroutineScope as CoroutineScope2
import warranty.ExtendedWarrantyViewModel
import warranty.WarrantyDetailsViewModel
import warranty.WarrantyInfoViewModel
import warranty.WarrantyInfosListViewModel

/**
 * Definition lambdas shared by several modules; [factoryIndex] selects which one runs.
 */
class FactoryDefinitionLambda(private val factoryIndex: Int) : Function2<Any?, Any?, Any?> {

	/**
	 * Arguments are untyped, so each branch casts them. A cast to a non-null type throws if the
	 * argument is null or of another type, even where the cast value then goes unused.
	 */
	override fun invoke(p1: Any?, p2: Any?): Any? {
		// Indexes 0 to 28 have their own branches; any other value, negative ones included, falls
		// to the else branch.
		when(factoryIndex){
			0 -> {
				val scope = p1 as Scope
				val parameters = p2 as ParametersHolder
				// Each scope.get() resolves one argument by the parameter type declared at that
				// position. Changing a constructor's parameter types or order therefore changes
				// what gets looked up, with no edit here.
				return DishwasherEcoNudgeController(
					scope.get(),
					scope.get(),
					scope.get(),
					scope.get()
				)
			}

			1 -> {
				val scope = p1 as Scope
				val parameters = p2 as ParametersHolder
				return ChangeToEcoProgramUsecase(scope.get(), scope.get())
			}

			2 -> {
				val scope = p1 as Scope
				val parameters = p2 as ParametersHolder
				return ChangeToEcoProgramWithDelayStartUsecase(scope.get(), scope.get())
			}

			3 -> {
				val scope = p1 as Scope
				val parameters = p2 as ParametersHolder
				return ResumeStartOrDelayStartUseCase(scope.get(), scope.get(), scope.get())
			}

			4 -> {
				val scope = p1 as Scope
				val parameters = p2 as ParametersHolder
				return ExtendedWarrantyViewModel(scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
			}

			5 -> {
				val scope = p1 as Scope
				val parameters = p2 as ParametersHolder
				return ViewModelLoader(scope.get(), scope.get(), scope.get())
			}

			6 -> {
				val scope = p1 as Scope
				val parameters = p2 as ParametersHolder
				return ProductsViewModel(scope.get(), scope.get(), scope.get(), scope.get())
			}

			7 -> {
				val scope = p1 as Scope
				val parameters = p2 as ParametersHolder
				// Returns the object itself rather than building anything, so every resolution
				// yields the same reference.
				return CommonConfig
			}

			8 -> {
				val scope = p1 as Scope
				val parameters = p2 as ParametersHolder
				return ProductDetailsViewModel(
					scope.get(),
					scope.get(),
					scope.get(),
					scope.get(),
					scope.get(),
					scope.get(),
					scope.get(),
					scope.get()
				)
			}

			9 -> {
				val scope = p1 as Scope
				val parameters = p2 as ParametersHolder
				return WarrantyInterstitialViewModel(
					scope.get(),
					scope.get(),
					scope.get(),
					scope.get(),
					scope.get(),
					scope.get(),
					scope.get(),
					scope.get(),
					scope.get()
				)
			}

			10 -> {
				val scope = p1 as Scope
				val parameters = p2 as ParametersHolder
				return FavoriteEditViewModel(
					scope.get(),
					scope.get(),
					scope.get(),
					scope.get(),
					scope.get(),
					scope.get(),
					scope.get(),
					scope.get(),
					scope.get(),
					scope.get(),
					scope.get(),
					scope.get(),
					scope.get(),
					scope.get()
				)
			}

			11 -> {
				val scope = p1 as Scope
				val parameters = p2 as ParametersHolder
				// Only the middle argument comes from the scope. The state and the last argument
				// are fixed literals, so every instance starts from the same values.
				return ExpertTipViewModel(
					ExpertTipViewState(7, null),
					scope.get(),
					1
				)
			}

			12 -> {
				val scope = p1 as Scope
				val parameters = p2 as ParametersHolder
				// Nothing is resolved here or in branches 21 to 28; each builds a new instance
				// through a no-argument constructor.
				return EmptyNavigationScreen()
			}

			13 -> {
				val scope = p1 as Scope
				val parameters = p2 as ParametersHolder
				return WarrantyInfoViewModel(scope.get(), scope.get(), scope.get(), scope.get())
			}

			14 -> {
				val scope = p1 as Scope
				val parameters = p2 as ParametersHolder
				return WarrantyDetailsViewModel(
					scope.get(),
					scope.get(),
					scope.get(),
					scope.get(),
					scope.get(),
					scope.get(),
					scope.get()
				)
			}

			15 -> {
				val scope = p1 as Scope
				val parameters = p2 as ParametersHolder
				return WarrantyInfosListViewModel(scope.get(), scope.get(), scope.get(), scope.get())
			}

			// Counts the elements while folding a context.
			16 -> {
				// Example: a running value of 3 returns 4. The element is never read, so each
				// element adds exactly one.
				return (p1 as Int) + 1
			}

			// Counts thread-bound elements; a zero count yields the element itself.
			17 -> {
				val deferred = p2 as Deferred?
				return if (deferred is ResultDeferred) {
					// A running value that is not an Int, such as an element kept by an earlier
					// step, is treated as 1. Example: 2 followed by a ResultDeferred gives 3, and
					// 5 gives 6.
					val index = if (p1 is Int) p1 as Int else 1
					if (index == 0) deferred else index + 1
				} else {
					p1
				}
			}

			18 -> {
				// Keeps the first ResultDeferred found; until one is found, any other element gives null.
				val coroutineScope = p1 as ResultDeferred?
				val deferred = p2 as Deferred?
				if (coroutineScope != null) return coroutineScope
				// Example: starting from null, a plain Deferred gives null, then a ResultDeferred
				// gives itself, and every later step returns that same ResultDeferred.
				return if (deferred is ResultDeferred) deferred else null
			}

			19 -> {
				// The running value passes through unchanged whatever the element is. The element
				// is only cast, so an element that is not a Deferred makes that cast throw.
				val coroutineScope = p1 as CoroutineScope2?
				val deferred = p2 as Deferred?
				return coroutineScope
			}

			20 -> {
				val scope = p1 as Scope
				val parameters = p2 as ParametersHolder
				return EcoDishwasherExperimentViewModel(
					scope.get(),
					scope.get(),
					scope.get(),
					scope.get(),
					scope.get(),
					scope.get(),
					scope.get(),
				)
			}

			21 -> {
				val scope = p1 as Scope
				val parameters = p2 as ParametersHolder
				return DeviceSettings()
			}

			22 -> {
				val scope = p1 as Scope
				val parameters = p2 as ParametersHolder
				return AppSettings()
			}

			23 -> {
				val scope = p1 as Scope
				val parameters = p2 as ParametersHolder
				return DictionaryLookup()
			}

			24 -> {
				val scope = p1 as Scope
				val parameters = p2 as ParametersHolder
				return LanguageDetector()
			}

			25 -> {
				val scope = p1 as Scope
				val parameters = p2 as ParametersHolder
				return TranslationCache()
			}

			26 -> {
				val scope = p1 as Scope
				val parameters = p2 as ParametersHolder
				return Translator()
			}

			27 -> {
				val scope = p1 as Scope
				val parameters = p2 as ParametersHolder
				return WordLookup()
			}

			28 -> {
				val scope = p1 as Scope
				val parameters = p2 as ParametersHolder
				return AccountRepository()
			}

			else -> {
				val scope = p1 as Scope
				// Unlike the other branches, this one relies on a value the caller passes at
				// resolution time, read below by destructuring the holder's first entry as a
				// String.
				val parameters = p2 as ParametersHolder
				// The first definition parameter is passed through to the view model.
				val (id: String) = parameters
				// Passing null for both the qualifier and the parameters asks for the default,
				// unqualified definition of the needed type, as the bare scope.get() calls
				// elsewhere do.
				return RenleRixGuideViewModel(
					scope.get(null, null),
					id
				)
			}
		}
	}
}
