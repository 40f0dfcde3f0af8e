package app.screens2

import androidx.compose.runtime.Composable
import app.country.Country
import app.ui.background.ScaffoldBackground
import app.ui5.InsetsProvider
import topbar.BackHandlerState
import topbar.TitleStyle
import topbar.TopBarType
import app.ui5.FullPanel as Ui5FullPanel

/*
 * What FeedTasksPromo.kt names beside the first-commit code.
 */

/** How the user signed in, for the analytics; no file names its kinds. */
enum class CredentialType

/** The country code the analytics send for [Country]: its ISO code (no file gives a mobile country code; README placeholders). */
val Country.mcc: String get() = code

/** Hashes for the open-addressing tables of FeedTasksPromo (the smearing of Guava's hash tables). */
object HashSupport {
    private const val C1: Int = -0x3361d2af
    private const val C2: Int = 0x1b873593

    /** [key]'s hash code with its bits spread, so that the low bits pick buckets evenly (0 for null). */
    fun smear(key: Any?): Int = C2 * Integer.rotateLeft((key?.hashCode() ?: 0) * C1, 15)
}

/**
 * The feed promotion's scaffold: a panel with its top bar laid out by [titleStyle], the back
 * action of [navigation], padded by [insets], scrolling when [isScrollable], on [background].
 */
@Composable
fun FeedPromoScaffold(
    isScrollable: Boolean,
    titleStyle: TitleStyle,
    navigation: BackHandlerState?,
    background: ScaffoldBackground,
    insets: InsetsProvider,
    content: @Composable () -> Unit,
) {
    Ui5FullPanel(
        isScrollable = isScrollable,
        topBarType = when (titleStyle) {
            TitleStyle.INLINE -> TopBarType.INLINE
            TitleStyle.CENTRED -> TopBarType.CENTRED
            TitleStyle.SCREEN, TitleStyle.LARGE -> TopBarType.LARGE
        },
        backHandlerState = navigation,
        insets = insets,
        content = content,
    )
}
