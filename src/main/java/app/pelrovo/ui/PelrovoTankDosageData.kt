/*
 * Carries one tank's dosage screen content: estimate description texts, the selectable dosages
 * with the current one, dosage estimates and a described maximum weight.
 */
package app.pelrovo.ui

data class PelrovoTankDosageData(val dosageEstimatesDescription: String,
                                  val changeLiquidDosageEstimatesDescription: String,
                                  val dosages: List<Dosage>,
                                  val currentDosage: Dosage,
                                  val dosageEstimates: List<DosageEstimate>,
                                  val maxWeightDescribed: String)
