package app.screens2

/** These bytes as upper-case hex, two digits a byte ([HexAndTableUtils.bytesToHex]). */
fun ByteArray.bytesToHex(): String = HexAndTableUtils.bytesToHex(this)
