package app.api

import app.connectivity2.LabelResolver

/** The screen reader's text for the reader-label [key], as the resolver gives it; empty when the key has none. */
fun LabelResolver.readerLabel(key: String): String = resolveKey(key).orEmpty()
