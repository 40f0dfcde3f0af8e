package feature

import app.elneto.ToggleViewContainerImpl2
import commands.CommandEntry

/** A care appliance's quick toggle: the settings it lists and the toggle's display model. */
interface QuickToggleFeature {
    fun getSections(): List<CommandEntry>

    fun toDisplayModel(): ToggleViewContainerImpl2
}
