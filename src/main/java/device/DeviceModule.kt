// The start's Koin modules, as branch 13 of app.di.lambdas.SemanticsBlock names them; OneApp loads
// them in that order (app.di.modules.StartModules). Each definition builds a class of the program.
package device

import app.device.DeviceSettings
import app.device.TimeFormatter
import app.device.UnitConverter
import app.device.maps.DurationFormatter
import app.text.TextFormatter
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

/**
 * The start's device definitions: how times, durations and units are shown on this phone.
 */
val deviceModule = module {
    singleOf(::TimeFormatter)
    singleOf(::UnitConverter)
    singleOf(::DeviceSettings)
    singleOf(::TextFormatter)
    singleOf(::DurationFormatter)
}
