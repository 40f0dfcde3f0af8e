package app.encoding

import app.screens2.HexAndTableUtils

/** A network name or password as the environment connect call carries it: its UTF-8 bytes in upper-case hex. */
fun encodeCredential(value: String): String = HexAndTableUtils.bytesToHex(value.encodeToByteArray())
