/*
 * Serializable pair of chosen option ids and the selection name they apply to.
 */
package app.advisor.network

import app.advisor.network.AdvisorSelectionName as Logger2
import kotlinx.serialization.Serializable

@Serializable
internal data class AdvisorClothingParametersRequestSelection(
  val choices: List<String>,
  val selectionName: Logger2,
)
