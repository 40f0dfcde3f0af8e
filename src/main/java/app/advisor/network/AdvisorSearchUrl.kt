/*
 * Builds the relative care-advisor search URL, with a query string, from one
 * AdvisorRequestParameters. toString packs three values into the query: the appliance id split
 * into a machine entry, the tree id and version taken from caType, and a JSON list of clothing
 * selections. Equality and hashing depend on params alone, so two instances built from equal
 * params are equal and hash the same.
 */
package app.advisor.network

import app.advisor.network.AdvisorSelectionName as Logger2
import io.ktor.http.Parameters
import io.ktor.http.formUrlEncode
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

internal class AdvisorSearchUrl(
  private val params: AdvisorRequestParameters,
) {

  override fun toString(): String {
    // Only the part before ":" is used. For example, "123_456:x" gives pnc "123" and elc "456".
    // Without "_", both fields hold the whole prefix, because substringBefore and substringAfter
    // return the input when the delimiter is missing.
    val machines = params.applianceId
      .substringBefore(":")
      .let { applianceInterface ->
        AdvisorRequestMachines(
          pnc = applianceInterface.substringBefore("_"),
          elc = applianceInterface.substringAfter("_"),
        )
      }
      .let { Json.encodeToString(ListSerializer(AdvisorRequestMachines.serializer()), listOf(it)) }

    // Each entry becomes null when its parameter or lookup gives no id. Only textile is passed to
    // its lookup without a null check. filterNotNull drops the empty entries, so the JSON list
    // holds between zero and three selections, in the order textile, colour, soil level.
    val selections = listOf(
      AdvisorTextileChoice.from(params.clothingType)
        ?.id
        ?.let { id ->
          AdvisorClothingParametersRequestSelection(
            choices = listOf(id),
            selectionName = Logger2.TEXTILE,
          )
        },
      params.clothingColor
        ?.let { clothingColor -> AdvisorColourChoice.from(clothingColor) }
        ?.id
        ?.let { id ->
          AdvisorClothingParametersRequestSelection(
            choices = listOf(id),
            selectionName = Logger2.COLOUR,
          )
        },
      params.clothingDirtiness
        ?.let { clothingDirtiness -> AdvisorSoilLevelChoice.from(clothingDirtiness) }
        ?.id
        ?.let { id ->
          AdvisorClothingParametersRequestSelection(
            choices = listOf(id),
            selectionName = Logger2.SOILLEVEL,
          )
        },
    )
      .filterNotNull()
      .let { Json.encodeToString(ListSerializer(AdvisorClothingParametersRequestSelection.serializer()), it) }

    // caType "X-2" gives treeId "X" and treeVersion "2". The JSON strings are form-url-encoded
    // into the query.
    val urlComponent = Parameters.build {
      append("machines", machines)
      append("treeId", params.caType.substringBefore("-"))
      append("treeVersion", params.caType.substringAfter("-"))
      append("selections", selections)
    }
      .formUrlEncode()

    return "/care-advisor/api/v2/searchType/CA/?$urlComponent"
  }

  override fun hashCode(): Int {
    return params.hashCode()
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AdvisorSearchUrl) return false

    if (params != other.params) return false

    return true
  }
}
