/*
 * Converts between byte arrays and uppercase hex text, builds a three-entry chart header whose
 * titles come from resolved labels, and hosts two composables. The hex helpers are inverses:
 * bytesToHex writes two uppercase digits per byte, and hexStringToBytes removes spaces, parses
 * pairs and returns null on bad input. ShowButtonDialog composes its dialog only while it is
 * visible. ShowTopBarScreen collects the assistant view model's state and shows a top bar panel
 * only while the state holds suggested settings.
 */
package app.screens2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import app.api.Keys
import app.connectivity2.LabelResolver
import app.appliance5.DishProgramAssistantViewModel
import app.chart2.ChartData
import app.chart2.ChartEntry
import app.components.ComposeDialogHost
import app.screens2.DishAssistantTopContent as ComposeSectionLambda
import app.navigation.ActionHandler2 as ActionHandler
import topbar.TopBarType
import app.navigation.ComposeContent
import app.navigation.NavigationAction
import app.ui.components2.ButtonData
import app.ui.components2.ButtonDialogContent
import datepicker.ComposeUtils
import app.screens2.PanelCalls as PanelKt
import java.util.Arrays
import java.util.Locale

// Hex string conversion, RVC header rows and dialog and top bar composables
object HexAndTableUtils {
    /**
     * Reads each byte as unsigned so negative values still give two digits, for example byte -1
     * gives "FF" and 10 gives "0A", while an empty array gives "".
     */
    @JvmStatic
    @OptIn(ExperimentalUnsignedTypes::class)
    fun bytesToHex(bytes: ByteArray): String {
        // The unsigned view wraps this copy, not the caller's array.
        val copy = Arrays.copyOf(bytes, bytes.size)
        return copy.asUByteArray().joinToString("") { it.toString(16).padStart(2, '0') }.uppercase(
            Locale.ROOT
        )
    }

    /**
     * Spaces are removed before both the length check and the parsing, so "0A FF" gives [10, -1]
     * and an empty string gives an empty array.
     */
    @JvmStatic
    fun hexStringToBytes(hex: String): ByteArray? {
        return try {
            // An odd digit count, such as "ABC", throws here, and the outer catch turns that into
            // null.
            if (hex.replace(" ", "", false).length % 2 == 0) {
                try {
                    val list = hex.replace(" ", "", false).chunked(2)
                    val arrayList = ArrayList<Byte>(list.size)
                    for (str in list) {
                        // A pair such as "FF" parses to 255 and narrows to byte -1, while a
                        // non-hex pair such as "ZZ" throws and makes the result null.
                        arrayList.add(str.toInt(16).toByte())
                    }
                    arrayList.toByteArray()
                } catch (e: Exception) {
                    null
                }
            } else {
                throw IllegalStateException("Must have an even length")
            }
        } catch (e2: Exception) {
            null
        }
    }

    /**
     * Returns the entries in the order area, time, start, each pairing the caller's value with the
     * label resolved from its header key.
     */
    @JvmStatic
    fun buildHeaderList(area: String, time: String, start: String, labelResolver: LabelResolver): ChartData {
        val iKeyOf = Keys.keyOf("RVC_Area_Header")
        val result = labelResolver.getString2(iKeyOf)
        val iDataEntry = ChartEntry(area, result, null, null, false, null, null, 124)
        val iKeyOf2 = Keys.keyOf("RVC_Time_Header")
        val result2 = labelResolver.getString2(iKeyOf2)
        val iDataEntry2 = ChartEntry(time, result2, null, null, false, null, null, 124)
        val iKeyOf3 = Keys.keyOf("RVC_Start_Header")
        val result3 = labelResolver.getString2(iKeyOf3)
        return ChartData(listOf(iDataEntry, iDataEntry2, ChartEntry(start, result3, null, null, false, null, null, 124)))
    }

    /**
     * When dialogIsVisible is false nothing is composed, so the dialog leaves composition, and
     * onDismiss defaults to doing nothing.
     */
    @JvmStatic
    @Composable
    fun ShowButtonDialog(
        dialogIsVisible: Boolean,
        title: String?,
        description: String?,
        vararg buttons: ButtonData,
        onDismiss: () -> Unit = {},
        composable: @Composable () -> Unit
    ) {
        if (dialogIsVisible) {
            ComposeDialogHost(onDismiss) { ButtonDialogContent(title, description, composable, buttons) }
        }
    }

    @JvmStatic
    @Composable
    fun ShowTopBarScreen(maverickViewModel: DishProgramAssistantViewModel, navController: NavController) {
        // Collecting the state makes this composable recompose on each emission, and the same
        // state holder is also handed to the top content.
        val sharedFlow = maverickViewModel.state.collectAsState()
        val settings = sharedFlow.value.suggestedSettings
        // Until suggestedSettings is non-null, the screen composes nothing.
        if (settings != null) {
            val navType = TopBarType.CENTRED
            // Keying remember on navController reuses the same handler across recompositions and
            // rebuilds it only when the controller changes.
            val iActionHandler = remember(navController) { NavigationAction(navController, 7) }
            val actionHandler = ActionHandler(iActionHandler, null, null, 6)
            val iActionInvoker = remember(navController) { NavigationAction(navController, 8) }
            // This entry is passed as rightButton, and the wrapped handler from the previous lines
            // goes to leftButton2.
            val backButton = ComposeUtils.createEntry(false, iActionInvoker, null, 6)
            PanelKt.FullPanel(
                navType = navType,
                title = settings.title,
                rightButton = backButton,
                leftButton2 = actionHandler,
                topContent = { ComposeSectionLambda(maverickViewModel, sharedFlow) },
                lambda = { ComposeContent(settings) },
            )
        }
    }
}
