package app.lambdas

import app.consent.onboarding.FillElementCompanion
import app.flags.FlagKey

/** Opens the pollen screen's information on the pollen type [key]: the same as a tap on its legend. */
internal fun FillElementCompanion.openPollenInfo(key: FlagKey) = onLegendClicked(key)
