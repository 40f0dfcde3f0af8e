/*
 * Draws one of five small Compose content blocks as a two-argument function that takes a Composer
 * and an integer of change flags, with screenIndex, fixed at construction, choosing the branch.
 * Every branch follows the same path: it casts p1 to Composer and tests the flags, then either
 * skips the group or emits text, tiles, an icon or a button. The labels come from LabelResolver
 * through Keys. Spacing, typography and colours are read from AppTheme on each call, so theme
 * changes show up on recomposition. The result is always Unit.
 */
package app.handlers

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.api.Keys
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import tokens.AppSpacing
import tokens.AppTypography
import app.icons.AppIcon
import app.screens2.AppButton
import theme.AppTheme
import app.listitem.BadgeContent
import app.ui10.ContentRendererBridge as ContentRendererKt
import app.listitem.ItemTitle
import app.ui11.AppText
import app.ui11.ImageResources

/**
 * Renderer for several small cards. [screenIndex] selects which card to
 * emit. Each branch skips its content when the composer allows skipping.
 *  0 - self-clean description
 *  1 - link Alexa + Google list
 *  2 - empty pollen data state
 *  3 - revoke description
 *  otherwise - suggested-settings title
 */
class PollenScreenRenderer(resourceStrings: ResourceStrings?, @JvmField val screenIndex: Int) :
    (Any?, Any?) -> Any? {
    /**
     * p1 must be a Composer and p2 a Number; any other type makes the casts throw
     * ClassCastException rather than falling through to another branch.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (screenIndex) {
            0 -> {
                val composer = p1 as Composer
                // Content is skipped only when the low two flag bits equal 2 and the composer
                // allows skipping. For example, p2 = 6 gives 6 and 3 = 2, so content is skipped if
                // composer.skipping is true, while p2 = 7 gives 3 and always draws.
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    AppText(Modifier.padding(horizontal = (AppTheme.current.spacing as AppSpacing).screenPadding()), LabelResolver.resolve(Keys.keyOf("SelfClean_Desc")), null, (AppTheme.current.typography as AppTypography).body(), AppTheme.colors(composer).secondaryText(), 0, 0.0f, 0.0, 0, 0, 0.0f, 0.0, composer, 0, 0, 4068)
                }
                return Unit
            }
            1 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val text = LabelResolver.resolve(Keys.keyOf("Permissions_LinkAlexa_MelroZa"))
                    val item = ItemTitle(text)
                    // Two tiles are emitted in order, each titled by a resolved label and badged
                    // with a drawable id. They differ in the boolean passed after the badge, which
                    // is true for this first tile and false for the second.
                    ContentRendererKt.renderTile(null, false, null, item, null, null, null, null, BadgeContent(2131165735, null), null, true, null, null, composer, 0, 6, 6903)
                    val text2 = LabelResolver.resolve(Keys.keyOf("permissions_link_google_list_item3"))
                    val item2 = ItemTitle(text2)
                    ContentRendererKt.renderTile(null, false, null, item2, null, null, null, null, BadgeContent(2131166646, null), null, false, null, null, composer, 0, 0, 7927)
                }
                return Unit
            }
            2 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier
                    // The column centres its children horizontally and applies vertical screen
                    // padding, then horizontal content padding, so the icon and both texts below
                    // share that inset.
                    columnIn(composer, modifier = modifier.padding(vertical = (AppTheme.current.spacing as AppSpacing).screenPadding()).padding(horizontal = (AppTheme.current.spacing as AppSpacing).contentPadding()), horizontalAlignment = Alignment.CenterHorizontally) {
                        AppIcon(ImageResources.painter(2131165777, composer, 0), null, null, AppTheme.colors(composer).iconTint(), composer, 48, 4)
                        // Both texts chain their top padding onto the bare Modifier captured
                        // above, not onto the column's padded modifier, so only the spacing token
                        // separates each one from the element above it.
                        AppText(modifier.padding(top = (AppTheme.current.spacing as AppSpacing).iconTextSpacing()), LabelResolver.resolve(Keys.keyOf("PollenData_Empty")), null, (AppTheme.current.typography as AppTypography).title(), AppTheme.colors(composer).primaryText(), 0, 0.0f, 0.0, 0, 0, 0.0f, 0.0, composer, 0, 0, 4068)
                        AppText(modifier.padding(top = (AppTheme.current.spacing as AppSpacing).titleTextSpacing()), LabelResolver.resolve(Keys.keyOf("PollenData_EmptyDesc")), null, (AppTheme.current.typography as AppTypography).body(), AppTheme.colors(composer).secondaryText(), 0, 0.0f, 0.0, 3, 0, 0.0f, 0.0, composer, 0, 0, 3812)
                    }
                }
                return Unit
            }
            3 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    AppText(Modifier.padding(horizontal = (AppTheme.current.spacing as AppSpacing).screenPadding()), LabelResolver.resolve(Keys.keyOf("Pollen_GDPR_Revoke_Plain")), null, (AppTheme.current.typography as AppTypography).bodySmall(), AppTheme.colors(composer).secondaryText(), 0, 0.0f, 0.0, 0, 0, 0.0f, 0.0, composer, 0, 0, 4068)
                }
                return Unit
            }
            else -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    AppButton(null, null, null, LabelResolver.resolve(Keys.keyOf("SuggestedSettings_Title_Long")), null, false, false, false, null, null, composer, 0, 1015)
                }
                return Unit
            }
        }
    }
}
