/*
 * Gathers a main-screen composable, a gson-to-RUM context converter, a fixed model-number lookup
 * and a thin JSON-builder wrapper. The members share no state, and the only link between them is
 * format delegating to getModelCode.
 */
package app.ui10

import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import androidx.navigation.NavController
import colors.ThemeColor
import androidx.compose.runtime.Composable
import com.datadog.android.rum.model.ActionEvent.Context as ContextData
import app.ui11.AppScaffold
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.put
import java.util.LinkedHashMap

object ContainerWriter {
    /**
     * Lays out the main screen: the top bar and ContainerContent share navController, and the bar
     * is tinted ThemeColor.OnBackground.
     */
    @Composable
    fun ShowMainScaffold(navController: NavController) {
        val colorData = ThemeColor.OnBackground
        AppScaffold(
            navController = navController,
            topBar = {
                TopBar(
                    navController = navController
                )
            },
            topBarColor = colorData,
            content = {
                ContainerContent()
            })
    }

    /**
     * Copies every top-level entry into a LinkedHashMap, so the JSON key order is kept. The values
     * stay gson JsonElements and are not converted to Kotlin types.
     */
    fun toContextData(element: JsonObject): ContextData {
        try {
            val map = element.entrySet().associateTo(LinkedHashMap<String, Any?>()) {
                it.key to it.value
            }
            return ContextData(map)
        } catch (cause: IllegalStateException) {
            throw JsonParseException("Unable to parse json into type Context", cause)
        } catch (cause: NumberFormatException) {
            throw JsonParseException("Unable to parse json into type Context", cause)
        } catch (cause: NullPointerException) {
            throw JsonParseException("Unable to parse json into type Context", cause)
        }
    }

    /**
     * Matching is exact and case-sensitive, with no trimming. Lower-case "fgrc0844s100" and
     * upper-case "FGRC0844S100" are separate keys with different codes. Any unlisted or partial
     * number yields an empty string rather than an error.
     */
    fun getModelCode(modelNumber: String): String {
        return when (modelNumber) {
            "fgrc0844s100" -> "950133024"
            "FGAC5044X1" -> "950133061"
            "FGAC7044U1" -> "950133004"
            "FGAC7044U1E00" -> "950133008"
            "FGAC7044U1E11" -> "950133009"
            "FGPC1244T1A00" -> "950133017"
            "FGPC1244T1E00" -> "950133018"
            "FGRC1044T100" -> "950133033"
            "FGRC1044T101" -> "950133034"
            "FGRC0844U1E00" -> "950133029"
            "FGRC104WA100" -> "950133036"
            "FGRC104WAE00" -> "950133037"
            "FGPC1044U100" -> "950133010"
            "FGPC1044U110" -> "950133011"
            "ZFGRC0844S100" -> "950133044"
            "FGRC1244T1E00" -> "950133041"
            "FGPC1044U1E00" -> "950133012"
            "FFRC0833R1" -> "950133002"
            "FGRC0644U1E00" -> "950133020"
            "FGAC7044U100" -> "950133006"
            "FGAC7044U101" -> "950133007"
            "FGRC0844S100" -> "950133023"
            "FGRC0844U100" -> "950133028"
            "FGRC084WA100" -> "950133030"
            "FGRC084WAE00" -> "950133031"
            "FGRC1044T1E00" -> "950133035"
            "C1044T100" -> "950133001"
            "FGAC7044U10" -> "950133005"

            "FGRC1244T100" -> "950133039"
            "FGRC1244T101" -> "950133040"
            "FGRC124WA100" -> "950133042"
            "FGRC124WAE00" -> "950133043"
            "GHWW063WB1" -> "950133045"
            "GHWW083WB1" -> "950133046"
            "GHWW103WB1" -> "950133047"
            "GHWW123WB1" -> "950133048"
            "FHWW063WB1" -> "950133049"
            "FHWW063WBE" -> "950133050"
            "FHWW083WB1" -> "950133051"
            "FHWW083WBE" -> "950133052"
            "FHWW103WB1" -> "950133053"
            "FHWW103WBE" -> "950133054"
            "FHWW123WB1" -> "950133055"
            "FHWW123WBE" -> "950133056"
            "FGPC1244T100" -> "950133014"
            "FGPC1244T101" -> "950133015"
            "FGPC1244T111" -> "950133016"
            "FHWW153WB1" -> "950133057"
            "FHWW153WBE" -> "950133058"
            "FHWW183WB1" -> "950133059"
            "FHWW183WBE" -> "950133060"
            "FFRE0833Q1" -> "950133003"

            "C0844S100" -> "950133000"

            "GHPW082WB1" -> "950133062"
            "FGRC0844S1" -> "950133022"
            "FGRC0844ST" -> "950133025"
            "FGRC1044T1" -> "950133032"
            "FGRC1244T1" -> "950133038"
            "FGRC0644U100" -> "950133019"
            "FGRC0844U00" -> "950133026"
            "FGRC0844U10" -> "950133027"

            "FGRC064WA100" -> "950133021"
            "FGPC1244T10" -> "950133013"
            else -> ""
        }
    }

    /**
     * The product number code of the module model [modelNumber], as the ECP get-info replies ask
     * for it when they build the onboarding identity; the same lookup as [getModelCode].
     */
    fun format(modelNumber: String): String = getModelCode(modelNumber)

    /**
     * Stores value as a JSON string primitive under key. It returns the element previously stored
     * under that key, or null if there was none.
     */
    fun putStringElement(builder: JsonObjectBuilder, key: String, value: String): JsonElement? = builder.put(key, value)
}
