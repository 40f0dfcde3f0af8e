/*
 * Pairs a step number string with the text key shown beside it.
 */
package app.pelrovo

import app.api.TextKey

data class EnablePelrovoStep(val number: String, val text: TextKey)
