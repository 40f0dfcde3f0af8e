package com.ixretra.oneapp.care.appliance.domain.usecases

import app.appliance13.ApplianceModel
import app.optimistic.ApplianceRepository
import options.ApplianceOption2

/**
 * The wire name of the option's component (its [ApplianceOption2.key]), as the option-change use
 * case compares it with an [componentvalue.OptionKey]'s key.
 */
internal fun ApplianceOption2.optionKey(): String = key

/**
 * The appliance's component store (its [ApplianceModel.getRepository]), under the name the
 * option-change use case gives it.
 */
internal val ApplianceModel.componentsManager: ApplianceRepository
    get() = repository
