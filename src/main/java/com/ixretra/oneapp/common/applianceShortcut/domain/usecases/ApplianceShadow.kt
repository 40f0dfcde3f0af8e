package com.ixretra.oneapp.common.applianceShortcut.domain.usecases

import app.appliance.settings.ApplianceSetting
import app.appliance.settings.SettingItem
import app.appliance13.ApplianceModel
import app.ui11.rawValue
import componentvalue.EcpApplianceComponent

/** The state an appliance reports (its shadow), as the settings a favorite is built from. */
class ApplianceShadow(val settings: List<SettingItem>)

/** The appliance's reported components, each as a setting: its key selected, its current value as text. */
val ApplianceModel.shadow: ApplianceShadow
    get() = ApplianceShadow(
        (properties as Map<*, *>).mapNotNull { (key, component) ->
            (component as? EcpApplianceComponent)?.let {
                ApplianceSetting(selection = key.toString(), selectionValue = it.rawValue()?.toString() ?: "")
            }
        }
    )
