/*
 * Koin module registering factories for the two button presenters, so each injection gets a new
 * instance.
 */
package app.oven2

import app.help.OvenHeroButtonPresenter
import org.koin.core.module.Module
import visibility.OvenStartStopButtonPresenterImpl

object OvenModule {
    @JvmField
    val module: Module = Module(false).apply {
        factory { OvenHeroButtonPresenter() }
        factory { OvenStartStopButtonPresenterImpl() }
    }
}
