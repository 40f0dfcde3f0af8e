package app.address.format

import app.address.AddressResult

/** Writes a found address as the address search screen shows it. */
class AddressFormatter {
    /** The address [result] as one line: its header; empty while no address is found. */
    fun format(result: AddressResult?): String = result?.details?.header.orEmpty()
}
