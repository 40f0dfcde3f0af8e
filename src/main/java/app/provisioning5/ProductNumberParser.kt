package app.provisioning5

/**
 * Reads product numbers out of what the scan of an appliance's rating plate gives
 * (app.scan.pnc.ScanInputProcessor): the kind of code scanned, the product number (PNC: nine
 * digits starting with 9) in a text, and the candidates found so far over several scans.
 */
object ProductNumberParser {
    private val pncPattern = Regex("9\\d{8}")
    private val qrPattern = Regex("^[A-Za-z]{2}.\\d{9}.{2}\\d{8}.*", RegexOption.DOT_MATCHES_ALL)
    private val dataMatrixPattern = Regex("^\\d{9}[A-Za-z]{2}\\d{8}.*", RegexOption.DOT_MATCHES_ALL)

    /** The candidates read so far: product numbers, model (ML) numbers and serial numbers. */
    val buffers: Buffers = Buffers()

    /** The kind of code that [text] holds, by the fixed positions of its fields. */
    fun detectCodeType(text: String): CodeType = when {
        dataMatrixPattern.matches(text) -> CodeType.DATA_MATRIX
        qrPattern.matches(text) -> CodeType.QR
        else -> CodeType.INVALID
    }

    /** The first product number in [text]; null when it holds none. */
    fun extractProductNumber(text: String?): String? = text?.let { pncPattern.find(it)?.value }

    /** The two-digit number that ends [code] (a letter o read for a zero), as "ML 01" gives "01". */
    fun normalizeCode(code: String): String =
        code.replace('o', '0').replace('O', '0').filter { it.isDigit() }.takeLast(2)

    /** The candidates read over the scans of one plate. */
    class Buffers {
        val pncs: MutableList<String> = mutableListOf()
        val mlNumbers: MutableList<String> = mutableListOf()
        val serials: MutableList<String> = mutableListOf()

        /** The candidate of [candidates] read most often (the first of equals); null while there is none. */
        fun pickBest(candidates: List<String>): String? =
            candidates.groupingBy { it }.eachCount().maxByOrNull { it.value }?.key
    }
}
