/*
 * Turns an item id into a DisplayItem made of an icon, a title and a description, choosing
 * dishwasher or dryer rules by mode. resolveDisplay first treats the id as a program and then as
 * an option key. In the dryer branch it finally treats the id as a dryness level. Each later step
 * runs only when the step before it yields null. Program text comes from the repository and option
 * text from the option source or Keys, and the texts are passed through format with the
 * TextFormatter that getDetails returns.
 */
package app.dishwasher

import app.api.Keys
import app.core.Deserializer
import app.display.DisplayItem
import app.screens2.DrynessMapper
import ids.ItemId
import app.internal.DetailResolver
import app.internal.DishwasherRepository
import app.internal.OptionSource
import app.program.DrynessLevel
import app.program.ProgramId
import app.text.TextFormatter
import app.text.format
import componentvalue.OptionKey
import org.koin.core.component.get

/**
 * @param mode 0 resolves dishwasher options, 1 resolves dryer options
 */
class OptionInfoProvider(
    private val repository: DishwasherRepository,
    private val optionSource: OptionSource,
    private val mode: Int,
) : DetailResolver, Deserializer {

    /**
     * The formatter is fetched from Koin on first access and then reused. Both branches build the
     * same lazy, so mode does not change what is fetched.
     */
    private val lazyInfo = when (mode) {
        1 -> lazy { get<TextFormatter>() }
        else -> lazy { get<TextFormatter>() }
    }

    /**
     * Every call returns the same cached TextFormatter instance, whatever the mode.
     */
    override fun getDetails() = when (mode) {
        0 -> lazyInfo.value
        else -> lazyInfo.value
    }

    /**
     * Returns null when no step matches. In mode 0, for example, this happens for an id that
     * parses to ProgramId.NotSet and maps to an option key outside the handled ones.
     */
    override fun resolveDisplay(id: ItemId, key: OptionKey): DisplayItem? {
        // Shared builder for the dishwasher options listed below. A missing icon becomes an empty
        // string, and the title and description are formatted with the current details.
        val defaultValue = { option: OptionKey ->
            DisplayItem(
                icon = optionSource.getOptionIcon(option).orEmpty(),
                title = optionSource.getOptionTitle(option).format(getDetails()),
                description = optionSource.getOptionDescription(option).format(getDetails())
            )
        }

        // Mode 0 takes the dishwasher path; any other value, not only 1, takes the dryer path.
        return when (mode) {
            // A parsed program always yields a non-null item, so the option lookup after ?: runs
            // only when the id parses to NotSet. A missing program title shows as "-" and a
            // missing description as empty text.
            0 -> when (val programId = ProgramId.parse(id.value)) {
                ProgramId.NotSet -> null
                else -> DisplayItem(
                    icon = repository.getProgramIcon(programId),
                    title = repository.getProgramTitle(programId)?.format(getDetails()) ?: "-",
                    description = repository.getProgramDescription(programId)?.format(getDetails()).orEmpty(),
                )
            } ?: when (val option = OptionKey.fromId(id.value)) {
                // These eight options share the option source's icon, title and description.
                OptionKey.GlassCareOption,
                OptionKey.SprayZoneOption,
                OptionKey.ExtraPowerOption,
                OptionKey.ExtraSilentOption,
                OptionKey.SanitizeOption,
                OptionKey.OneRackOption,
                OptionKey.ZoneCleanOption,
                OptionKey.XtraDryOption -> defaultValue(option)

                // The Program option gets a fixed generic icon and a "-" title, with no
                // description.
                OptionKey.Program -> DisplayItem(
                    icon = "iconWashGeneric",
                    title = "-"
                )

                // Start time text comes from fixed Keys entries rather than from the option
                // source, and it carries no icon.
                OptionKey.StartTime -> DisplayItem(
                    title = Keys["StartLater_Header"].format(getDetails()),
                    description = Keys["StartLater_Body"].format(getDetails())
                )

                else -> null
            }

            else -> when (val programId = ProgramId.parse(id.value)) {
                // Same program lookup as in the mode 0 branch, with the same "-" and empty-text
                // fallbacks.
                ProgramId.NotSet -> null

                else -> DisplayItem(
                    icon = repository.getProgramIcon(programId),
                    title = repository.getProgramTitle(programId)?.format(getDetails()) ?: "-",
                    description = repository.getProgramDescription(programId)?.format(getDetails()).orEmpty(),
                )
            } ?: OptionKey.fromId(id.value).let { option ->
                val icon = optionSource.getOptionIcon(option).orEmpty()
                // Title and description are read once here and reused by every matching case
                // below. They are formatted only inside the case that uses them.
                val title = optionSource.getOptionTitle(option)
                val description = optionSource.getOptionDescription(option)

                // An option key outside these cases returns null, which hands the id on to the
                // dryness lookup.
                when (option) {
                    OptionKey.AntiCrease,
                    OptionKey.Refresh,
                    OptionKey.EconomyNight,
                    OptionKey.EconomyEco,
                    OptionKey.EconomyQuick,
                    OptionKey.ReversePlus,
                    OptionKey.DryingTime,
                    OptionKey.ChildLock -> DisplayItem(
                        icon = icon,
                        title = title.format(getDetails()),
                        description = description.format(getDetails())
                    )

                    // Program, HumidityTarget and DrynessValue each show the option icon with a
                    // "-" title and no description.
                    OptionKey.Program -> DisplayItem(
                        icon = icon,
                        title = "-"
                    )

                    OptionKey.HumidityTarget -> DisplayItem(
                        icon = icon,
                        title = "-"
                    )

                    OptionKey.DrynessValue -> DisplayItem(
                        icon = icon,
                        title = "-"
                    )

                    // StartTime and SteamValue carry formatted texts but no icon.
                    OptionKey.StartTime -> {
                        DisplayItem(
                            title = title.format(getDetails()),
                            description = description.format(getDetails())
                        )
                    }

                    OptionKey.SteamValue -> DisplayItem(
                        title = title.format(getDetails()),
                        description = description.format(getDetails())
                    )

                    else -> null
                }
            } ?: DrynessLevel.fromValue(id.value)
                .let { drynessLevel ->
                    val drynessIcon = DrynessMapper.getDrynessIcon(drynessLevel)
                    // Title and description are computed before the level is checked. They are
                    // therefore also built for None, whose result is then dropped.
                    val drynessTitle = DrynessMapper.getDrynessTitleKey(drynessLevel).format(getDetails())
                    val drynessDescription = when (drynessLevel) {
                        DrynessLevel.ExtraDry -> Keys["DrynessLevel_ExtraDry_Desc"]
                        DrynessLevel.CupboardDry -> Keys["DrynessLevel_CupboardDry_Desc"]
                        DrynessLevel.IronDry -> Keys["DrynessLevel_IronDry_Desc"]
                        // Strong reuses the cupboard-dry-plus description key, and the three
                        // levels below reuse the wool program description keys.
                        DrynessLevel.Strong -> Keys["DrynessLevel_CupboardDryPlus_Desc"]
                        DrynessLevel.MaximumDry -> Keys["Program_Dry_Wool_Hi_Desc"]
                        DrynessLevel.MediumDry -> Keys["Program_Dry_Wool_Med_Desc"]
                        DrynessLevel.MinimumDry -> Keys["Program_Dry_Wool_Low_Desc"]
                        // NotSet and None have no description key, so null is what gets formatted.
                        DrynessLevel.NotSet, DrynessLevel.None -> null
                    }.format(getDetails())

                    // None ends the lookup with null, and NotSet yields a placeholder item with an
                    // empty description. Every other level shows its icon, title and description.
                    when (drynessLevel) {
                        DrynessLevel.None -> null
                        DrynessLevel.NotSet -> DisplayItem(
                            icon = drynessIcon,
                            title = drynessTitle,
                            description = "",
                            isPlaceholder = true
                        )
                        else -> DisplayItem(
                            icon = drynessIcon,
                            title = drynessTitle,
                            description = drynessDescription
                        )
                    }
                }
        }
    }
}
