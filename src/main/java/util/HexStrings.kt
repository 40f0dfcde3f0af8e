package util

import app.screens2.HexAndTableUtils

/** The bytes written in the hex string [hex] (spaces ignored); null when it is not whole hex pairs. */
fun hexStringToBytes(hex: String): ByteArray? = HexAndTableUtils.hexStringToBytes(hex)
