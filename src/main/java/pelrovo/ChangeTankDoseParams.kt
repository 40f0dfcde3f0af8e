/*
 * Holds an optional tank dose component and a dosage amount.
 */
package pelrovo

import app.lanvovio.PelrovoTankDoseComponent

data class ChangeTankDoseParams(
    val doseConfiguration: PelrovoTankDoseComponent?,
    val dosage: Int
)
