/*
 * Provides the base for mappers that turn shortcut settings into editor UI models: an info card,
 * the screen view state and one item per setting. Subclasses supply only the label for each
 * setting. Every text goes through labelResolver, which is the lazily created value of
 * lazyAppSettings. The constructor's kind chooses that value's initializer, and it runs once, on
 * first access, under a lock. Koin lookups made through this component go to the global container.
 */
package app.solronix.mapping

import app.appliance.model.Appliance
import auth.token.AccessTokenManager
import app.config.AppConfig
import app.connectivity2.LabelResolver
import app.editor.EditorMode
import app.editor.ShortcutInfo
import app.editor.ShortcutItem
import app.editor.ShortcutSetting
import app.editor.ShortcutUiModel
import app.editor.ShortcutUpdateUiModel
import app.favorite.Favorite
import app.favorite.resolver.favoriteResolverFor
import app.service.ServiceLookup
import app.api.TextKey
import app.text.TextKeys
import localization.localizedString
import app.util.formatText
import app.util.joinLabels
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext

abstract class ShortcutItemMapper(val kind: Int) : AppConfig,
    KoinComponent {
    // Kind 1 resolves its dependency through ServiceLookup, every other kind through ServiceResolver.
    val lazyAppSettings: Lazy<Any?> = when (kind) {
        1 -> {
            // SYNCHRONIZED runs the initializer at most once. Concurrent first readers wait for it
            // and then share the one value.
            lazy(
                LazyThreadSafetyMode.SYNCHRONIZED,
                ServiceLookup(this, 0)
            )
        }

        else -> {
            lazy(
                LazyThreadSafetyMode.SYNCHRONIZED,
                ServiceResolver(this, 0)
            )
        }
    }

    /**
     * Called once per setting by buildShortcutItems. BlankShortcutItemMapper returns an empty
     * string here.
     */
    abstract fun shortcutLabel(
        appliance: Appliance?,
        shortcutSetting: ShortcutSetting
    ): String

    /**
     * Building the card reads labelResolver, so it is the first access that creates the lazy value
     * if nothing earlier did.
     */
    open fun buildShortcutCard(appliance: Appliance?): ShortcutUpdateUiModel =
        ShortcutUpdateUiModel(
            title = localizedString(labelResolver, "ApplianceShortcut_Title"),
            description = localizedString(labelResolver, "ApplianceShortcut_Body"),
            iconToken = "iconAppShortCut",
        )

    /**
     * This cast throws if the lazy value is not a LabelResolver. For kinds other than 1, index 0
     * of ServiceResolver yields a LabelResolver.
     */
    override val labelResolver: LabelResolver
        get() = lazyAppSettings.value as LabelResolver

    open suspend fun fetchSettingsValue(): Any? {
        // Reads the same lazily created object that labelResolver uses, cast here to
        // AccessTokenManager, and returns the value of its fetch(false) result.
        return (lazyAppSettings.value as AccessTokenManager).fetch(false).value
    }

    /**
     * MeatBall and Edit share the same title and subtitle. Create uses the add texts, formats the
     * favorite's name into the subtitle, and is the only mode that shows the submit button.
     */
    open fun buildViewState(
        appliance: Appliance?,
        favorite: Favorite,
        viewMode: EditorMode

    ): ShortcutUiModel {
        return ShortcutUiModel(
            title = when (viewMode) {
                EditorMode.MeatBall, EditorMode.Edit -> getString(TextKeys.of("ApplianceShortcut_Title"))
                EditorMode.Create -> getString(TextKeys.of("AddToAppliance_Title"))
            },
            subtitle = when (viewMode) {
                EditorMode.MeatBall, EditorMode.Edit -> getString(TextKeys.of("ShortcutOverview_Body"))
                EditorMode.Create -> formatText(
                    this, TextKeys.of("AddFavorite_Body"),
                    favorite.favoriteName
                )
            },
            submitCTA = getString(TextKeys.of("Save_Button")),
            showSubmitFab = (viewMode == EditorMode.Create),
            shortcutInfo = ShortcutInfo(
                getString(TextKeys.of("ShortcutsHelp_Title")),
                "iconInformation",
                "Ruby_ApplianceShortcut",
                "",
                getString(TextKeys.of("ShortcutsHelp3_Body")),
                false
            ),
            infoText = getString(TextKeys.of("Note_CantChangeSetting")),
        )
    }

    /**
     * Maps settings one to one and in order, so an empty list gives an empty list. A null value
     * becomes an empty string, and the icon depends only on the mode.
     */
    open suspend fun buildShortcutItems(
        appliance: Appliance?,
        shortcutSettings: List<ShortcutSetting>,
        viewMode: EditorMode
    ): List<ShortcutItem> {
        return shortcutSettings.map { shortcutSetting ->
            val key = shortcutSetting.key
            val value = shortcutSetting.value ?: ""
            val label = shortcutLabel(appliance, shortcutSetting)
            val icon = when (viewMode) {
                EditorMode.Create -> "iconCheckTickAltFilled"
                EditorMode.MeatBall, EditorMode.Edit -> "iconEdit"
            }
            // Without an appliance the settings summary stays empty.
            val settingsSummary = if (appliance != null) {
                // The resolver is chosen by appliance type. It resolves a Favorite built from this
                // setting's settings for this appliance, and the summary joins that favorite's
                // setting labels.
                val favorite = favoriteResolverFor(appliance.applianceType)
                    .resolve(Favorite(applianceSettings = shortcutSetting.settings), appliance.id)
                joinLabels(favorite.settings.map { it.label })
            } else {
                null
            }
            ShortcutItem(
                key,
                label,
                settingsSummary ?: "",
                value,
                false,
                icon,
                "iconAddPlus",
                shortcutSetting,
                true,
                ""
            )
        }
    }

    /**
     * Lets buildViewState and formatText resolve keys through the lazily created labelResolver.
     */
    override fun getString(key: TextKey): String = labelResolver.resolve(key)

    /**
     * Declared final so that every subclass's Koin lookups go to the root global container.
     */
    final override fun getKoin(): Koin {
       return GlobalContext.get()
    }


}
