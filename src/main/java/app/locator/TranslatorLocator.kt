package app.locator

import app.translate.Translator
import org.koin.java.KoinJavaComponent

/** Finds the app's [Translator] in Koin, for code that is not a Koin component itself. */
object TranslatorLocator {
    fun translator(): Translator = KoinJavaComponent.get(Translator::class.java)
}
