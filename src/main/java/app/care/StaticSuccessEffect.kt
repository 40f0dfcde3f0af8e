package app.care

import app.api.Keys
import app.api.TextKey
import app.wellbeing.reducer.CareStoreEffect

/** A success the screen shows as a snackbar with one fixed text ([message]). */
object StaticSuccessEffect : CareStoreEffect {
    /** The text's key (a placeholder: the effect's own name). */
    val message: TextKey = Keys.keyOf("StaticSuccessEffect")
}
