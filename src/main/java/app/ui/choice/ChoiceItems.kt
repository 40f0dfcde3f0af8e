package app.ui.choice

import androidx.annotation.DrawableRes

/** The choices of an option card: texts or icons. */
sealed interface ChoiceItems

/** A text choice, by its [id]. */
data class TextChoiceItem(val id: String, val text: String, val enabled: Boolean = true)

/** Choices drawn as texts. */
data class TextChoiceItems(val items: List<TextChoiceItem>) : ChoiceItems

/** An icon choice, by its [id], with its [text] read out. */
data class IconChoiceItem(val id: String, @DrawableRes val icon: Int, val enabled: Boolean = true, val text: String? = null)

/** Choices drawn as icons. */
data class IconChoiceItems(val items: List<IconChoiceItem>) : ChoiceItems
