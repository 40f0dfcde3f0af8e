package app.dispatch4

import app.api.TextKey
import app.setup.SecondApplianceFound

// The texts of the appliances-found step under the names ApplianceSectionComposable reads them.

/** The step's header. */
internal val SecondApplianceFound.title: TextKey
    get() = headerTextKey

/** The add button's label. */
internal val SecondApplianceFound.addButtonLabel: TextKey
    get() = buttonTextKey

/** The secondary button's label where the step offers another network (null: it does not). */
internal val SecondApplianceFound.secondaryLabel: TextKey?
    get() = secondaryButtonTextKey

/** The secondary button's label otherwise: the do-not-show button's (null where the step names none). */
internal val SecondApplianceFound.fallbackSecondaryLabel: TextKey?
    get() = hideApplianceButtonTextKey
