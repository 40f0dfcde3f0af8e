package app.components

import app.api.Keys
import app.api.TextKey
import app.elneto.EndOfCycleSoundOption
import app.elneto.SoundOption
import care.dishwasher.view.CareDishwasherViewMapper
import componentvalue.OptionKey
import language.LanguageService
import localization.Translations
import options.ApplianceOption2
import org.koin.core.context.GlobalContext

/** Whether the dishwasher of [mapper] reports a key tone it lets the user change. */
fun areKeySoundsSupported(mapper: CareDishwasherViewMapper): Boolean =
    mapper.commands.filterIsInstance<ApplianceOption2>().any { it.key == OptionKey.KeyTone.key && it.isEnabled() }

/**
 * The end of cycle sound option of [setting], or null when the dishwasher has none. The sounds
 * known are the ones of [SoundOption]; each one's name, icon and text are its own.
 */
fun buildEndOfCycleSoundOption(mapper: CareDishwasherViewMapper, setting: ApplianceOption2?): EndOfCycleSoundOption? {
    if (setting == null) return null
    val range = SoundOption.values().toList()
    return EndOfCycleSoundOption(
        option = setting,
        titleText = Translations.resolve(Keys.keyOf("EndOfCycleSound_Header")),
        descriptionText = Translations.resolve(Keys.keyOf("EndOfCycleSound_Body")),
        range = range,
        soundNames = range.map { it.name },
        descriptions = range.map { Translations.resolve(it.titleKey()) },
        buttonIconNames = range.map { it.iconName() },
        isEnabled = setting.isEnabled(),
        languageService = GlobalContext.get().get<LanguageService>(),
    )
}

/** The text key of the sound named [name]: the name itself. */
fun soundNameRes(name: String): TextKey = Keys.keyOf(name)
