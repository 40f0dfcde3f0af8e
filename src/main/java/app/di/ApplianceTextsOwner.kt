package app.di

import app.appliance.texts.ApplianceTexts
import org.koin.core.component.KoinComponent

/** A Koin component that gives program texts. */
interface ApplianceTextsOwner : KoinComponent {
    fun applianceTexts(): ApplianceTexts
}
