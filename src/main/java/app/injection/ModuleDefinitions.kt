package app.injection

import app.care.actions.CareViewModel
import app.care.lowertemperature.LowerTemperatureViewModel
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel

/**
 * Fills a Koin module with the definitions of one part, chosen by [kind] (app.care.factories
 * DefaultConfigHolder builds kind 14). Kind 14 is the care screens' module: the view models of the
 * care graph (app.ui11.CareNavigation resolves CareViewModel per back stack entry) and of the
 * lower-temperature nudge. Their use cases come from the modules that already declare them
 * (care.inappreview.CareInAppReviewModule, app.appliance24's lower-temperature kind).
 */
class ModuleDefinitions(@JvmField val kind: Int) : (Module) -> Unit {

    override fun invoke(module: Module) {
        when (kind) {
            14 -> {
                // The constructor arguments are resolved by type, in declaration order.
                module.viewModel {
                    CareViewModel(
                        get(), get(), get(), get(), get(), get(), get(), get(),
                        get(), get(), get(), get(), get(), get(), get(), get(),
                    )
                }
                module.viewModel {
                    LowerTemperatureViewModel(get(), get(), get(), get(), get(), get(), get())
                }
            }
            // No other kind is built.
            else -> {}
        }
    }
}
