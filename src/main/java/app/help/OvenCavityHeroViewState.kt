/*
 * Holds the display state of one oven cavity in the expanded help hero.
 */
package app.help

data class OvenCavityHeroViewState(
    val topBarIcons: List<TopBarIcon>,
    val headline: String,
    val description: List<TextFragment>,
    val buttonType: HelpAction?,
    val buttonProgress: Boolean
)
