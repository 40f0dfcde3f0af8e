package app.evlator

import app.appliance.model.Appliance
import app.appliance.settings.UserSelection
import app.ui10.ApplianceUtils
import app.solronix.mapping.HandlerSelector
import app.flow2.HandlerProvider
import app.editor.ProgramTemplate
import app.favorite.Favorite
import app.home.event.FavoriteNormalizer
import app.textformat.ItemJoiner
import text.StringUtils
import componentvalue.OptionKey

/**
 * Matches favorites against the component templates an appliance provides.
 */
class ApplianceComponentFilter(
    private val applianceRepository: HandlerSelector,
    private val componentRepository: HandlerProvider
) {

    /**
     * Returns the appliance's component templates whose settings match the favorite.
     *
     * @param appliance The appliance
     * @param favorite The favorite to compare the templates with
     * @return The matching templates
     */
    suspend fun filterComponents(
        appliance: Appliance,
        favorite: Favorite
    ): List<ProgramTemplate> {
        // The provider is picked per appliance, so templates come from the appliance's own type.
        val provider = componentRepository.select(appliance)
        val templates = provider.templates(appliance)

        val result = mutableListOf<ProgramTemplate>()
        for (template in templates) {
            // Each template costs one compareSettings call, which normalizes the favorite again
            // every time.
            if (compareSettings(appliance, template, favorite)) {
                result.add(template)
            }
        }
        return result
    }

    /**
     * Joins the descriptions of the templates matching the favorite.
     * Returns an empty string if the appliance is null or nothing is described.
     */
    suspend fun describeComponents(
        appliance: Appliance?,
        favorite: Favorite
    ): String {
        // A null appliance yields an empty string rather than an error.
        if (appliance == null) return ""

        val filtered = filterComponents(appliance, favorite)

        // The handler is selected again for every template, once per matched template.
        val descriptions = filtered.map { template ->
            applianceRepository.selectHandler(appliance).dispatch(appliance, template)
        }

        val name = ItemJoiner.join(descriptions)
        // Any non-empty result from ItemJoiner is returned as is; every other case gives "".
        if (name.isNotEmpty()) {
            return name
        }
        return ""
    }

    /**
     * Finds the first template of the appliance that matches the favorite's settings.
     * @return A memory id selection holding that template's component id, or null if none matches
     */
    suspend fun findFirstMatch(
        appliance: Appliance,
        favorite: Favorite
    ): UserSelection? {
        val provider = componentRepository.select(appliance)
        // Stops at the first template that matches, so any later matching templates are ignored.
        val active = provider.templates(appliance)
            .firstOrNull { template ->
                compareSettings(appliance, template, favorite)
            }
        // The selection uses the memory id key, with the component id as its string value.
        return active?.let { exercise ->
            UserSelection(OptionKey.MemoryId.key, exercise.componentId.toString())
        }
    }

    /**
     * True if components are supported, the favorite matches none of them, some template stays
     * unnamed and the provider reports the appliance active; otherwise the provider's visibility flag.
     */
    suspend fun isEligible(
        appliance: Appliance?,
        list: List<Favorite>,
        favorite: Favorite
    ): Boolean {
        val supportsComponents = isSupported(appliance)
        if (supportsComponents) {
            val hasComponents = hasComponents(appliance, favorite)
            if (!hasComponents) {
                val hasName = hasAnyName(appliance, list)
                if (hasName && appliance != null) {
                    // Reached only when components are supported, the favorite matches no template
                    // and some merged template stays unnamed; otherwise the visibility flag
                    // decides.
                    if (componentRepository.select(appliance).isActive(appliance)) {
                        return true
                    }
                }
            }
        }
        // A null appliance is never visible, so a null appliance always yields false.
        val visible = appliance != null && componentRepository.select(appliance).isVisible(appliance)
        return visible
    }

    /**
     * Checks if a favorite matches the sub-profile settings of an appliance.
     * @param appliance The appliance to check against
     * @param favorite The favorite to check
     * @return true if the favorite matches a sub-profile
     */
    suspend fun hasComponents(
        appliance: Appliance?,
        favorite: Favorite
    ): Boolean {
        // A null appliance is treated as having no matching components.
        if (appliance == null) {
            return false
        }
        return filterComponents(appliance, favorite).isNotEmpty()
    }

    /**
     * Compares a template with a favorite to see if they match.
     * @param appliance Used to resolve the model and generate the favorite
     * @param template The sub-profile template
     * @param favorite The favorite to compare
     * @return true if the normalized settings match
     */
    suspend fun compareSettings(
        appliance: Appliance,
        template: ProgramTemplate,
        favorite: Favorite
    ): Boolean {
        // Create a candidate favorite carrying the template's settings
        val candidate = Favorite().copy(applianceSettings = template.settings)
        
        // Use the model to resolve the candidate favorite
        val model = ApplianceUtils.getApplianceModel(appliance.applianceType)
        // The candidate is resolved through the appliance model so its settings get the same form
        // as stored favorites before comparing.
        val resolved = model.resolveFavorite(candidate, appliance.id)

        // Normalize both favorites before comparing their settings
        val expectedNormalized = FavoriteNormalizer.normalize(favorite)
        val actualNormalized = FavoriteNormalizer.normalize(resolved)

        return FavoriteNormalizer.sameSettings(
            expectedNormalized.applianceSettings,
            actualNormalized.applianceSettings
        )
    }

    fun isSupported(appliance: Appliance?): Boolean {
        // A null appliance is never supported.
        if (appliance == null) return false
        return componentRepository.select(appliance).isEnabled(appliance)
    }

    fun isAvailable(appliance: Appliance?): Boolean {
        // A null appliance is never available.
        if (appliance == null) return false
        return componentRepository.select(appliance).isReady(appliance)
    }

    /**
     * Checks whether any of the appliance's templates is left without a name
     * after being merged with the provided favorites.
     */
    suspend fun hasAnyName(
        appliance: Appliance?,
        favorites: List<Favorite>
    ): Boolean {
        // A null appliance counts as having no unnamed templates.
        if (appliance == null) return false
        val templates = componentRepository.select(appliance).templates(appliance)
        val merged = mergeSettings(appliance, templates, favorites)
        // A null or blank name both count as unnamed, so a favorite named "  " does not cover its
        // template.
        return merged.any {
            val label = it.favoriteName
            label == null || StringUtils.isBlank(label)
        }
    }

    /**
     * Gives each template the name of the first favorite whose settings match it;
     * templates without a match are kept as they are.
     */
    suspend fun mergeSettings(
        appliance: Appliance,
        templates: List<ProgramTemplate>,
        favorites: List<Favorite>
    ): List<ProgramTemplate> {
        val result = mutableListOf<ProgramTemplate>()
        for (template in templates) {
            // The first matching favorite wins, so with duplicate settings the order of favorites
            // decides which name a template gets.
            val match = favorites.firstOrNull { compareSettings(appliance, template, it) }
            val finalTemplate = if (match != null) {
                // Only favoriteName is taken from the match; name, id and settings stay the
                // template's own.
                ProgramTemplate(
                    componentName = template.componentName,
                    componentId = template.componentId,
                    favoriteName = match.favoriteName,
                    applianceSettings = template.applianceSettings
                )
            } else {
                template
            }
            result.add(finalTemplate)
        }
        return result
    }

    /**
     * Names each favorite after the components it matches, if the appliance supports them.
     */
    suspend fun appendSettings(
        appliance: Appliance?,
        favorites: List<Favorite>
    ): List<Favorite> {
        // Favorites are returned as given, not renamed, when the appliance is missing or
        // components are disabled.
        if (appliance == null || !isSupported(appliance)) return favorites

        val result = mutableListOf<Favorite>()
        for (favorite in favorites) {
            val description = describeComponents(appliance, favorite)
            // The favorite's name is always replaced, by an empty string if no template matches or
            // no description exists.
            val renamed = favorite.copy(favoriteName = description)
            result.add(renamed)
        }
        return result
    }

    /** Whether the appliance has favorite shortcuts (its components are supported). */
    fun supportsShortcuts(appliance: Appliance?): Boolean = isSupported(appliance)

    /** Whether the shortcut's name is shown to the user (the appliance's components are ready). */
    fun showsShortcutName(appliance: Appliance?): Boolean = isAvailable(appliance)

    /** The name of the shortcut the favorite fills: the joined descriptions of the templates it matches ("" for none). */
    suspend fun shortcutName(appliance: Appliance?, favorite: Favorite): String = describeComponents(appliance, favorite)

    /**
     * The favorites with their shortcut slots filled in: each one's [Favorite.shortcutId] is the component id of the
     * first template it matches, or null when it matches none.
     */
    suspend fun syncShortcuts(appliance: Appliance?, favorites: List<Favorite>): List<Favorite> {
        if (appliance == null) return favorites
        return favorites.map { favorite ->
            favorite.copy(isPinned = favorite.isPinned, isPinnable = favorite.isPinnable).also {
                it.shortcutId = findFirstMatch(appliance, favorite)?.value
            }
        }
    }

    /** Whether saving the favorite offers to put it on a shortcut (see [isEligible]). */
    suspend fun shouldOfferShortcut(appliance: Appliance, favorites: List<Favorite>, favorite: Favorite): Boolean =
        isEligible(appliance, favorites, favorite)
}
