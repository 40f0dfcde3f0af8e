// Written for the merged lambda app.ui.content.ComposeScreenLambda, with the members its kinds use.

package provisioning

import app.api.TextKey

/** The kinds of buttons of a provisioning page. */
enum class ButtonKind { PRIMARY, SECONDARY, TEXT }

/** An option of a provisioning list: its title, description and icon. */
data class ProvisioningOption(val title: String, val description: TextKey? = null, val iconKind: Any? = null)

/** A page listing options. */
data class ProvisioningListPage(val options: List<Any?> = emptyList())

/**
 * Both keys default to null, so an InfoPage built with no arguments carries neither a title nor a
 * description.
 */
data class InfoPage(val titleKey: TextKey? = null, val descriptionKey: TextKey? = null)

/**
 * primaryBusy starts false. As with any data class, copy(primaryBusy = true) keeps both texts and
 * sets only the busy flag.
 */
data class ConfirmPage(val primaryText: TextKey? = null, val secondaryText: TextKey? = null, val primaryBusy: Boolean = false)

data class RetryPage(val primaryText: TextKey? = null, val secondaryText: TextKey? = null)

/**
 * loading defaults to false, so the page is built as not loading unless told otherwise.
 */
data class GoodToKnowPage(val nextText: TextKey? = null, val loading: Boolean = false)

/**
 * Because image is private, headerImage() is its only read. It still takes part in equals,
 * hashCode and toString like the public fields.
 */
data class ModelSelectorPage(val title: TextKey? = null, val models: List<Any?> = emptyList(), private val image: String? = null) {
    fun headerImage(): String? = image
}

/**
 * initialName defaults to the empty string rather than null. saveBusy and saveLocked both start
 * false.
 */
data class NamingPage(
    val title: TextKey? = null, val initialName: String = "", val hint: TextKey? = null, val label: TextKey? = null,
    val saveText: TextKey? = null, val saveBusy: Boolean = false, val saveLocked: Boolean = false, private val image: String? = null,
) {
    fun headerImage(): String? = image
}

/**
 * toggleEnabled defaults to true, unlike the busy, locked and loading flags of the other pages,
 * which start false.
 */
data class ToggleOptionPage(val title: TextKey? = null, val subtitle: TextKey? = null, val toggleEnabled: Boolean = true)

/**
 * ready starts true, so a ChoicePage counts as ready unless it is built with false.
 */
data class ChoicePage(val primaryText: TextKey? = null, val secondaryText: TextKey? = null, val ready: Boolean = true)

data class ListPage(val title: TextKey? = null)

/** An instruction page: its texts, buttons, bullets, animation and steps. */
data class InstructionPage(
    private val primary: TextKey? = null, private val primaryButton: ButtonKind? = null, private val secondary: TextKey? = null,
    val secondaryKind: ButtonKind? = null, private val title: String? = null, private val titleText: TextKey? = null,
    private val bulletList: List<Any?>? = null, private val extras: List<Any?>? = null, private val image: String? = null,
    private val animation: String? = null, private val animationText: String = "", private val stepList: List<Any?> = emptyList(),
    private val footer: TextKey? = null,
) {
    /**
     * Each accessor below returns its private constructor value unchanged. Null means the value
     * was not given.
     */
    fun primaryText(): TextKey? = primary
    fun primaryKind(): ButtonKind? = primaryButton
    fun secondaryText(): TextKey? = secondary
    fun titleOverride(): String? = title
    fun titleKey(): TextKey? = titleText
    fun bullets(): List<Any?>? = bulletList
    fun bulletExtras(): List<Any?>? = extras
    fun headerImage(): String? = image
    fun animationName(): String? = animation
    /**
     * Unlike animationName, this never returns null. An unset animation text is the empty string,
     * and an unset step list is an empty list.
     */
    fun animationKey(): String = animationText
    fun steps(): List<Any?> = stepList
    fun footerKey(): TextKey? = footer
}

/** The header of an instruction page. */
data class InstructionHeaderPage(
    private val title: TextKey? = null, private val bulletList: List<Any?>? = null, private val extras: List<Any?>? = null,
    private val extra: Any? = null, private val image: String? = null,
) {
    fun titleKey(): TextKey? = title
    fun bullets(): List<Any?>? = bulletList
    fun bulletExtras(): List<Any?>? = extras
    fun singleExtra(): Any? = extra
    fun headerImage(): String? = image
}

/**
 * primaryLocked starts false. Both texts default to null.
 */
data class ErrorPage(val primaryText: TextKey? = null, val primaryLocked: Boolean = false, val secondaryText: TextKey? = null)

/**
 * bullets defaults to null, not to an empty list.
 */
data class ProgressPage(val title: TextKey? = null, val bullets: List<Any?>? = null, private val image: String? = null) {
    fun headerImage(): String? = image
}
