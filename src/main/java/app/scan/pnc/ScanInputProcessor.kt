/*
 * Turns one scan-related action into follow-up actions emitted to a flow collector, based on the
 * action's type and the current appliance state. Plate text from a camera is cleaned and searched
 * for a product number, which is then emitted as a candidate. Typed product numbers are checked
 * for length and digits, and some actions are handed to the route handler. Any action without its
 * own branch is handed to the handler's flow, and everything that flow emits is forwarded.
 */
package app.scan.pnc

import app.scan.pnc.ScanOutput as MutableSharedFlow
import app.provisioning5.CodeType
import app.provisioning5.ProductNumberParser
import app.setup.ScanScreen
import app.setup2.ApplianceState
import app.setup2.ApplianceUpdated
import app.setup2.EmptyScanResult
import app.setup2.GetAmberScreenContents
import app.setup2.NoScanResult
import app.setup2.PlateResult
import app.setup2.PncCandidate
import app.setup2.PncSubmitted
import app.setup2.PncTextEntered
import app.setup2.PncValidated
import app.setup2.QrCodeResult
import app.setup2.ScanFailed
import app.ui.options.OptionsComposables.Companion.isNumeric
import app.wellbeing.reducer.Action2 as Action
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import java.util.regex.Pattern

/**
 * process — handles the incoming [Action] event and emits the resulting [Action]s to the collector.
 */
class ScanInputProcessor(
    val event: Action,
    val handler: ScanRouteFlow,
    val state: ApplianceState,
    val output: MutableSharedFlow,
) {
    suspend fun process(collector: FlowCollector<Action>) {
        // Binding the property to a local lets the branches below smart-cast it to each action
        // type.
        when (val event = event) {
            is PncCandidate -> {
                // A candidate leads to a result only while the scan screen is showing; on any
                // other screen it is dropped.
                if (state.navigation.screen is ScanScreen) {
                    collector.emit(EmptyScanResult(event.pnc))
                }
            }

            is PlateResult -> {
                val blankedString = event.text

                // A labelled lambda, called at once, that yields a triple; only its first element
                // is used afterwards.
                val parsedProductNumber = product_number@{
                    val buffer = java.lang.StringBuilder(blankedString)
                    "(?<=\\d\\s{0,2})(\\d\\s{0,2}){6}\\d{1,2}".toRegex().findAll(
                        blankedString
                            .replace("o", "0")
                            .replace('O', '0')
                            .replace('I', '1')
                            .replace('l', '1')
                            .replace('S', '5')
                    ).forEach {
                        // Spaces inside the match become zero-width spaces, so the write-back
                        // keeps positions and the spaces can be removed afterwards in one step.
                        val veryTempValue = it.value.replace(" ", "\u200B")
                        var ix = it.range.first
                        veryTempValue.forEach { ch ->
                            buffer.setCharAt(ix, ch)
                            ix++
                        }
                        if (veryTempValue.length < it.range.last - it.range.first + 1) buffer.delete(
                            it.range.first + veryTempValue.length,
                            it.range.last + 1
                        )
                    }

                    val inputPlateText = buffer.toString()
                        .replace("\u200B", "")

                    // The text with 0x1D characters removed is used for code-type detection and
                    // fixed-position slicing, while the rewritten buffer is used for searching
                    // plate text.
                    val cleanString =
                        blankedString.replace("" + 0x1D.toChar(), "")

                    // INVALID means the text is neither a QR code nor a data matrix, so it is
                    // treated as free plate text and searched with patterns.
                    val type = ProductNumberParser.detectCodeType(cleanString)
                    if (type == CodeType.INVALID) {
                        val buffers = ProductNumberParser.buffers
                        ProductNumberParser.extractProductNumber(inputPlateText)?.let {
                            buffers.pncs.add(it)
                        }

                        val productNumberPrefix = "(PNC|PROD|Prod|Product)"
                        val ml: Pattern = Pattern.compile("$productNumberPrefix\\s*/?(ML)?\\.?\\s{0,2}(N([o0]))?\\.?\\s{0,5}:?\\s{0,5}")
                        val pncs: Pattern = Pattern.compile("9\\d{8}")
                        val lastTwoPncTail: Pattern = Pattern.compile("\\s{0,3}([-/])?\\s{0,3}(\\d|o){2}(?!\\d)")
                        val pncRegexPatterns = listOf<Regex>(
                            Regex("ELC\\s{0,2}\\.?\\s{0,5}:?\\s{0,5}(\\d|o){2}(?!\\d)", RegexOption.IGNORE_CASE),
                            Regex(ml.pattern() + pncs.pattern() + lastTwoPncTail.pattern(), RegexOption.IGNORE_CASE),
                            Regex(pncs.pattern() + "\\s{0,3}([-/])?\\s{0,3}((\\d|[oO]){2})(?!\\d)"),
                            Regex(pncs.pattern() + "\\s{0,3}/\\s{0,3}((\\d|[oO]){2})")
                        )

                        // Patterns are tried in list order and the first one that finds anything
                        // wins, so the ELC form takes priority over the prefixed and bare product
                        // number forms.
                        val productNumberMatch: MatchResult? = pncRegexPatterns
                            .firstNotNullOfOrNull { it.find(inputPlateText) }

                        // Fall back to a standalone ML number only when no product number pattern matched
                        val productNumberML: String? = if (productNumberMatch != null) {
                            ProductNumberParser.normalizeCode(productNumberMatch.value)
                        } else {
                            // A standalone ML number is looked for only when the text has no
                            // prefix such as "PNC ML" or "Product ML".
                            val mlPrefix = Regex("(PNC|PROD|Product)\\.?\\s{0,2}ML", RegexOption.IGNORE_CASE)
                            val mlNumber = Regex("ML\\s{0,3}([:-])?\\s{0,3}(\\d|o){2}", RegexOption.IGNORE_CASE)

                            (if (!mlPrefix.containsMatchIn(inputPlateText)) mlNumber.find(inputPlateText) else null)
                                ?.let { match ->
                                    ProductNumberParser.normalizeCode(match.value)
                                }
                        }
                        productNumberML?.let { buffers.mlNumbers.add(it) }


                        val serialNumberPrefix = "((?<!F)S(\\s{0,3}[/.,])?\\s{0,3}(N|NO)|SER(\\s{0,3}\\.?\\s{0,3}NO)?|SIN|SERIE|N\\s{0,3}.?(\\s{0,3}\\.?\\s{0,3}DE)?\\s{0,3}SERI?E|SERI?AL\\s{0,3}(NO|NUMBER)|No\\s{0,3}\\.?\\s{0,3}SERIE)\\s*(([.,])(\\s*:\\s*)?|:\\s*)?\\s*"
                        val serialNumberRegex1: Pattern = Pattern.compile("\\d{8}(?!\\d)")
                        val r1 = Regex(
                            "$serialNumberPrefix${serialNumberRegex1.pattern()}",
                            RegexOption.IGNORE_CASE
                        )

                        val r2 = Regex("${serialNumberRegex1.pattern()}\\s{0,3}$serialNumberPrefix", RegexOption.IGNORE_CASE)

                        // The form with the prefix before the number is tried first; the form with
                        // the number before the prefix is used only when the first finds nothing.
                        val serialNumber: String? =
                            r1.find(inputPlateText)?.value
                                ?.replace(" ", "")?.take(8)
                                ?: r2.find(inputPlateText)?.value
                                    ?.replace(" ", "")?.takeLast(8)
                        serialNumber?.let { buffers.serials.add(it) }

                        // The product number comes from the candidates held in the parser's
                        // buffers, not only from this frame's match.
                        val pnc = buffers.pickBest(buffers.pncs)
                        buffers.pickBest(buffers.mlNumbers)
                        buffers.pickBest(buffers.serials)

                        // Only the product number is returned from plate text; the ML and serial
                        // numbers are only added to the buffers.
                        Triple(pnc, "", "")
                    } else {
                        when (type) {
                            CodeType.QR -> {
                                // Fields at fixed positions of the QR code content
                                val serialNr = cleanString.subSequence(3, 12).toString()

                                val isoCountry = cleanString.take(2)
                                val mfdDay = cleanString.subSequence(14, 22).toString()

                                Triple(serialNr, isoCountry, mfdDay)
                            }

                            CodeType.DATA_MATRIX -> {
                                // Fields at fixed positions of the data matrix content
                                val productNumber = cleanString.subSequence(0, 9).toString()
                                // These slices need at least 19 characters, or subSequence throws.
                                val sn = cleanString.subSequence(11, 19).toString()
                                val isoCountry = cleanString.subSequence(9, 11).toString()

                                Triple(productNumber, sn, isoCountry)
                            }

                            else -> {
                                Triple("", "", "")
                            }
                        }.let {
                            // The first element is kept only if a product number can be extracted
                            // from it; otherwise the whole triple is blanked, and nothing is
                            // emitted below.
                            if (ProductNumberParser.extractProductNumber(it.first) != null) {
                                it
                            } else {
                                Triple("", "", "")
                            }
                        }
                    }
                }.invoke()

                val productNumber = parsedProductNumber.first
                // An empty or null product number emits nothing, so unreadable plates produce no
                // action here.
                if (!productNumber.isNullOrEmpty()) collector.emit(
                    PncCandidate(productNumber)
                )


            }

            is PncValidated -> {
                handler.emitConnectionCheck(collector, state)
            }

            is PncSubmitted -> {
                collector.emit(GetAmberScreenContents(event.pnc, null))
            }

            is PncTextEntered -> {
                val wifiQrCodeNames = WifiQrConstants.QR_DOMAINS


                // Accepts 9 to 11 characters that are all numeric. For example, "914773200" (9
                // digits) goes on to the amber screen, while 8 or 12 digits, or any letter, fail
                // with QR003.
                if ((9 <= event.pnc.length && event.pnc.length < 12) && event.pnc.isNumeric()) {
                    collector.emit(GetAmberScreenContents(event.pnc, null))
                } else {
                    collector.emit(ScanFailed(QrErrorCode.QR003))
                }
            }

            is ApplianceUpdated -> {
                handler.emitScanTarget(collector, state, event.update)
            }

            is EmptyScanResult -> {
                collector.emit(NoScanResult)
            }

            is QrCodeResult -> {
                handler.parseQrCode(collector, event, state)
            }

            else -> {
                // Actions without their own branch are handed to the handler's flow, and each
                // action it emits is forwarded to this collector.
                collector.emitAll(handler.createFlow(state, event, output))
            }
        }
    }
}
