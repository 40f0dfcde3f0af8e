package app.screens2

import componentvalue.OptionsSelector

/** The option a selector has selected now. */
val OptionsSelector.selected: String get() = currentValue

/** The TLS record type of [code] (the record header's type byte), null for an unknown code. */
fun io.ktor.network.tls.TLSRecordType.Companion.fromCode(code: Int): io.ktor.network.tls.TLSRecordType? =
    io.ktor.network.tls.TLSRecordType.entries.firstOrNull { it.code == code }

/** The id of [this] appliance (the Java getter's name, as Java-minded callers call it). */
fun app.appliance.model.Appliance.getId(): String = id
