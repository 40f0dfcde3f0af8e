package translations

import app.connectivity2.ResourceStrings

/** The app's translated texts. */
object Translations {
    val strings: ResourceStrings = ResourceStrings
}
