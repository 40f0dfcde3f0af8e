package app.setup

/**
 * The product data of a 24-digit appliance barcode: the product number ([pncId], the first nine
 * digits), the ELC (the next two) and the serial number (the last eight). Any other code throws.
 */
class BarCodeCalneTec(code: String) {
    val pncId: String
    val elc: String
    val serialNumber: String

    init {
        require(code.length == 24 && code.all { it.isDigit() }) { "not a 24-digit appliance barcode" }
        pncId = code.substring(0, 9)
        elc = code.substring(9, 11)
        serialNumber = code.substring(16, 24)
    }
}
