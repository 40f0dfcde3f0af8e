package app.care2

import capability.ApplianceCode

/**
 * A store effect about one option of an appliance (an option was updated, or updating it
 * failed). [optionId] is the code of that option, or null when the effect is tied to no single
 * option.
 */
interface ApplianceOptionEffect {
    val optionId: ApplianceCode?
}
