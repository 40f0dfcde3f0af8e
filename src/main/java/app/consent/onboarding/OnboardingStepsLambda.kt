/*
 * Composes the steps of the pollen onboarding from one class, whose pageKind picks the part to
 * draw. The constructors differ only in the order and types of their arguments, and each order
 * fixes a kind. Those taking a plain PollenViewState wrap it in a new MutableState. Kind 0 is the
 * turn-on button and kind 1 the Next button, while kind 2 lists the pollen types. Any other kind
 * builds the full page: title and description, then a nested kind-2 instance sharing the same
 * state, then a consent row. Taps go to OnboardingController methods, and each branch reads the
 * state's current value during composition.
 */
package app.consent.onboarding

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.toggleableState
import androidx.compose.ui.state.ToggleableState
import bars.BarParams
import bars.BarParamsStyle
import bars.ButtonBar
import app.button.ButtonStyle
import components.AppButton
import components.STLogoView
import components.descriptionKey
import components.isLastIndexIn
import components.titleKey
import controls.ConsentMessage
import itemparts.DescriptionContent
import itemparts.HeaderContent
import itemparts.ItemBadge
import listitems.ItemTitle
import app.connectivity2.LabelResolver
import localization.readLabel
import app.state.SettingsState
import app.api.textKey
import theme.AppTheme

/**
 * state is stored untyped, and each branch casts its value to the type it needs. Kind 0 expects a
 * SettingsState and every other kind a PollenViewState, so a holder of the other type throws
 * ClassCastException when that branch composes.
 */
class OnboardingStepsLambda(
    val localizer: LabelResolver,
    val controller: OnboardingController,
    val state: MutableState<*>,
    val pageKind: Int,
) {
    /**
     * Localizer, then state holder, then controller selects the full page, kind 3, which the else
     * branch draws.
     */
    constructor(
        localizer: LabelResolver,
        state: MutableState<*>,
        controller: OnboardingController,
    ) : this(
        localizer = localizer,
        controller = controller,
        state = state,
        pageKind = 3,
    )

    /**
     * Takes the same arguments as the kind-3 constructor, but with the state first, and yields the
     * type list, kind 2. The full page builds its nested list through this order.
     */
    constructor(
        state: MutableState<*>,
        localizer: LabelResolver,
        controller: OnboardingController,
    ) : this(
        localizer = localizer,
        controller = controller,
        state = state,
        pageKind = 2,
    )

    /** The Next button of the pollen onboarding (kind 1), with the state handed as its collected value. */
    constructor(
        localizer: LabelResolver,
        controller: OnboardingController,
        state: PollenViewState,
    ) : this(
        localizer = localizer,
        controller = controller,
        state = mutableStateOf(state),
        pageKind = 1,
    )

    /** The pollen type list (kind 2), with the state handed as its collected value. */
    constructor(
        localizer: LabelResolver,
        state: PollenViewState,
        controller: OnboardingController,
    ) : this(
        localizer = localizer,
        controller = controller,
        state = mutableStateOf(state),
        pageKind = 2,
    )

    /**
     * Each branch reads state.value while composing, so a change to the holder recomposes the
     * branch. Any pageKind outside 0 to 2 draws the full page.
     */
    @Composable
    operator fun invoke() {
        when (pageKind) {
            0 -> {
                Box(
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    // Enabled only while pollenSettings.pendingUpdate is null. Any pending update
                    // disables finishOnboarding until the state holds null again.
                    AppButton(
                        modifier = Modifier.align(
                            Alignment.Center,
                        ),
                        text = readLabel(
                            textKey = textKey(
                                key = "Pollen_TurnOn",
                            ),
                        ),
                        enabled = (state.value as SettingsState).pollenSettings.pendingUpdate == null,
                        style = ButtonStyle.EMPHASIS,
                        onClick = controller::finishOnboarding,
                    )
                }
            }

            // Top padding of sectionSpacing separates this button from the content drawn above it.
            1 -> {
                Box(
                    modifier = Modifier
                        .padding(
                            top = AppTheme.dimensions.sectionSpacing,
                        )
                        .fillMaxWidth(),
                ) {
                    // Enabled only while isPollenOn is false. With the kind-1 constructor the
                    // holder is new and never reassigned by this class, so it keeps the value it
                    // was built with.
                    AppButton(
                        modifier = Modifier.align(
                            Alignment.Center,
                        ),
                        text = readLabel(
                            textKey = textKey(
                                key = "Next_Button",
                            ),
                        ),
                        enabled = (state.value as PollenViewState).isPollenOn
                            .not(),
                        style = ButtonStyle.EMPHASIS,
                        onClick = controller::showOnboardingLocationStep,
                    )
                }
            }

            2 -> {
                // A plain Column draws every type at once, with no lazy loading, in the order
                // pollenTypes gives.
                Column {
                    // The state is cast again on each access. Each read goes through the holder,
                    // so all the reads in one composition see the same value.
                    for (type in (state.value as PollenViewState).pollenTypes) {
                        // isActive is computed once per type and feeds both the accessibility flag
                        // and the badge, so the two cannot disagree within a pass.
                        val isActive = (state.value as PollenViewState).isActive(type)
                        // A tap on the badge sends only the type to onTypeSelected. The new
                        // highlight appears once the controller's change reaches this holder.
                        // showDivider is false for the type whose position isLastIndexIn matches
                        // in pollenTypes, so with three types the first two rows get a divider and
                        // the third does not.
                        ItemTitle(
                            modifier = Modifier.semantics {
                                // Marks the row as selected for accessibility services, matching
                                // the badge's active look.
                                selected = isActive
                            },
                            header = HeaderContent(
                                itemMode = readLabel(
                                    textKey = type.titleKey(),
                                ),
                            ),
                            description = DescriptionContent(
                                readLabel(
                                    textKey = type.descriptionKey(),
                                ),
                            ),
                            trailing = ItemBadge(
                                isActive = isActive,
                                onClick = {
                                    controller.onTypeSelected(
                                        pollenType = type,
                                    )
                                },
                            ),
                            showDivider = !(state.value as PollenViewState).pollenTypes.indexOf(
                                element = type,
                            ).isLastIndexIn(
                                list = (state.value as PollenViewState).pollenTypes,
                            ),
                        )
                    }
                }
            }

            else -> {
                // The title and everything after it are emitted as siblings into the caller's
                // layout, in this order: title, description, type list, consent row.
                STLogoView(
                    modifier = Modifier
                        .padding(
                            horizontal = AppTheme.dimensions.horizontalPadding,
                        ),
                    text = readLabel(
                        textKey = textKey(
                            key = "PollenOnboarding_Which",
                        ),
                    ),
                    headerMode = AppTheme.typography
                        .title,
                )
                // The two padding calls stack, adding textSpacing above the description and
                // horizontalPadding on both sides, the same side padding as the title.
                STLogoView(
                    modifier = Modifier
                        .padding(
                            top = AppTheme.dimensions.textSpacing,
                        )
                        .padding(
                            horizontal = AppTheme.dimensions.horizontalPadding,
                        ),
                    text = readLabel(
                        textKey = textKey(
                            key = "PollenOnboarding_Desc",
                        ),
                    ),
                    headerMode = AppTheme.typography
                        .body,
                    colour = AppTheme.colors
                        .textSecondary,
                )
                // A new kind-2 instance is built with the same holder on each composition, so the
                // list reads the same PollenViewState as this page. Swapping the argument order
                // here would select kind 3 and nest the whole page inside itself.
                ButtonBar(
                    modifier = Modifier.padding(
                        top = AppTheme.dimensions.sectionSpacing,
                    ),
                    buttonParams = BarParams(
                        buttonStyle = BarParamsStyle,
                    ),
                ) {
                    // Pollen type list (page kind 2)
                    OnboardingStepsLambda(state, localizer, controller)()
                }
                // Read once and used both as the visible caption and as the row's accessibility
                // description, so both show the same text.
                val privacyPolicy = readLabel(
                    textKey = textKey(
                        key = "Pollen_GDPR",
                    ),
                )
                // clearAndSetSemantics drops the semantics of the checkbox and caption inside and
                // exposes the row as a single node, carrying only the description, toggle state
                // and click action set below.
                Row(
                    modifier = Modifier
                        .padding(
                            top = AppTheme.dimensions.sectionSpacing,
                        )
                        .fillMaxWidth()
                        .clearAndSetSemantics {
                            // The caption text is the only description announced for the row.
                            contentDescription = privacyPolicy
                            // ToggleableState(Boolean) maps true to On and false to Off, so the
                            // row reports the same hasConsent value the checkbox shows.
                            toggleableState = ToggleableState((state.value as PollenViewState).hasConsent)
                            // An accessibility click does what a pointer tap on the row does,
                            // calling dismiss.
                            onClick {
                                controller.dismiss()
                                // Returning true reports the action as handled.
                                true
                            }
                        }
                        .clickable(
                            onClick = {
                                controller.dismiss()
                            },
                        ),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // A tap on the checkbox passes its new checked value to toggleConsent. Its
                    // check mark follows hasConsent from the current state, not its own local
                    // state.
                    ConsentMessage(
                        checked = (state.value as PollenViewState).hasConsent,
                        onToggleConsent = { checked ->
                            controller.toggleConsent(checked)
                        },
                    )
                    // Uses the caption style and secondary colour, with iconTextSpacing keeping
                    // the text apart from the checkbox.
                    STLogoView(
                        modifier = Modifier
                            .padding(
                                start = AppTheme.dimensions.iconTextSpacing,
                            ),
                        text = privacyPolicy,
                        headerMode = AppTheme.typography
                            .caption,
                        colour = AppTheme.colors
                            .textSecondary,
                    )
                }
            }
        }
    }
}
