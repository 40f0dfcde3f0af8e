package ext

import java.text.Normalizer

/** [text] with its accents taken off (so "é" matches "e" in a search); the case is kept. */
fun normalizeText(text: String): String =
    Normalizer.normalize(text, Normalizer.Form.NFD).replace(Regex("\\p{Mn}+"), "")
