package app.ui11

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import app.api.Keys
import app.appliance.model.ApplianceType
import app.connectivity2.ResourceStrings
import app.di.lambdas.EmptyCard
import cleaning.Alignment
import cleaning.CleaningRepetition
import cleaning.CleaningType
import cleaning.Gravity2
import cleaning.MopRoute
import icons.IconLookup

// What the robot's mode summary shows of each setting: its icon's name and its text. The texts are
// looked up by their label key, the entry's name.

private fun labelOf(name: String): String = ResourceStrings.getString2(Keys.keyOf(name))

/** The name of the suction power's icon. */
val Gravity2.iconName: String
    get() = name

/** The suction power's text on a robot of [type] running [cleaningType]. */
fun Gravity2.label(type: ApplianceType, cleaningType: CleaningType): String = labelOf(name)

/** The name of the mop level's icon. */
val Alignment.iconKey: String
    get() = key()

/** The mop level's text on a robot of [type] running [cleaningType]. */
fun Alignment.label(type: ApplianceType, cleaningType: CleaningType): String = labelOf(name)

/** The name of the mop route's icon; none while no route is set. */
val MopRoute.iconName: String?
    get() = if (this == MopRoute.NotSet) null else name

/** The mop route's text; none while no route is set. */
val MopRoute.displayName: String?
    get() = if (this == MopRoute.NotSet) null else labelOf(name)

/** The name of the icon of the run's kind on a robot of [type]. */
fun CleaningRepetition.iconName(type: ApplianceType): String? = if (this == CleaningRepetition.NotSet) null else iconRes()

/** The text of the run's kind. */
val CleaningRepetition.displayName: String
    get() = ResourceStrings.getString2(titleForVacuum())

/** The name of the cleaning type's icon; none while no type is set. */
val CleaningType.iconName: String?
    get() = if (this == CleaningType.NotSet) null else name

/** The cleaning type's text; none while no type is set. */
val CleaningType.displayName: String?
    get() = if (this == CleaningType.NotSet) null else labelOf(name)

/** The drawable of the mop level's icon named [key]; none where the app holds no such icon. */
@DrawableRes
fun moppingModeIcon(key: String): Int? = IconLookup.iconFor(key)

/** The painter of the drawable [icon]. */
@Composable
fun rememberIconPainter(@DrawableRes icon: Int): Painter = painterResource(icon)

// The empty-state card under the names its composables read it by.

/** The text of the card's button. */
val EmptyCard.buttonText: String?
    get() = buttonTitle

/** A card with a secondary button draws it subtle. */
val EmptyCard.subtle: Boolean
    get() = hasSecondaryButton

/** The card does not say that its button fills the card, so it keeps its own size. */
val EmptyCard.fill: Boolean
    get() = false

/** The icon of the card's button. */
val EmptyCard.buttonIcon: Int?
    get() = buttonImage

/** What the card's button does. */
val EmptyCard.onButtonClick: () -> Unit
    get() = onRetry

/** Whether the card's icon is tinted. */
val EmptyCard.tintIcon: Boolean
    get() = useIconTint

/** The card's text beside its title. */
val EmptyCard.header: String?
    get() = description
