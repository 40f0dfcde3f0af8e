package app.camera

import androidx.compose.runtime.Composer
import app.buttons.ActionButton
import app.connectivity2.LabelResolver
import app.navigation9.composeInto
import app.rowcontent.TextValue
import app.ui10.ActionRow

/**
 * The compiled-form calls (changed int, click action, label resolver, composer) that
 * [CameraActionDispatcher] makes, where the composable it names is written in another form or not
 * at all. Kotlin compiled with the Compose plugin cannot pass a Composer itself, so each composes
 * its call through app.navigation9.composeInto. No file gives the texts of the action row, the
 * action button and the content item: each shows the label of its own name as a text key
 * (placeholders).
 */
object CameraActionBridges {

    /** Mode 3: the product selection's top bar (app.screens2.ProductSelectionTopBar), [onBack] on its back. */
    object DeviceSetupScreens {
        @JvmStatic
        fun ProductSelectionTopBar(changed: Int, onBack: Function0<Unit>, labels: LabelResolver, composer: Composer) {
            composeInto(composer, changed) { app.screens2.ProductSelectionTopBar(labels) { onBack.invoke() } }
        }
    }

    /** Mode 4: the recipe's clickable ingredients header (app.ui11.IngredientsHeader). */
    object ProgramStepComponents {
        @JvmStatic
        fun IngredientsHeader(changed: Int, onClick: Function0<Unit>, labels: LabelResolver, composer: Composer) {
            composeInto(composer, changed) { app.ui11.IngredientsHeader(labels) { onClick.invoke() } }
        }
    }

    /** Mode 1 (app.screens2.LazyFactory.ActionRow): a tappable row (app.ui10.ActionRow). */
    @JvmStatic
    fun actionRow(changed: Int, onClick: Function0<Unit>, labels: LabelResolver, composer: Composer) {
        composeInto(composer, changed) {
            ActionRow(title = TextValue(labels.translate("ActionRow")), onClick = { onClick.invoke() })
        }
    }

    /** Mode 2 (app.screens2.LazyFactory.ActionButton): a text button (app.buttons.ActionButton). */
    @JvmStatic
    fun actionButton(changed: Int, onClick: Function0<Unit>, labels: LabelResolver, composer: Composer) {
        composeInto(composer, changed) {
            ActionButton(label = labels.translate("ActionButton"), onClick = { onClick.invoke() })
        }
    }

    /** Mode 0 (app.ui10.ClickableComposables.ClickableItem): a tappable row. */
    @JvmStatic
    fun clickableItem(changed: Int, onClick: Function0<Unit>, labels: LabelResolver, composer: Composer) {
        composeInto(composer, changed) {
            ActionRow(title = TextValue(labels.translate("ClickableItem")), onClick = { onClick.invoke() })
        }
    }

    /** Any other mode (app.ui11.ContentConfig.ContentItem): a tappable row. */
    @JvmStatic
    fun contentItem(changed: Int, onClick: Function0<Unit>, labels: LabelResolver, composer: Composer) {
        composeInto(composer, changed) {
            ActionRow(title = TextValue(labels.translate("ContentItem")), onClick = { onClick.invoke() })
        }
    }
}
