package app.menu

import app.menu.items.CheckboxItem

/** A section of checkbox rows under its [title] (app.navigation12.OnboardingSupport.renderSection). */
data class SectionData(val title: String, val items: List<CheckboxItem>)
