/*
 * Shows one of two consent actions, chosen by pageKind, and is called like a composable function
 * once built. Kind 0 shows a centred subtle button labelled from "PollenRevoke_CTA" that calls
 * revokeConsent. Every other kind shows a title row labelled from "ManageConsent_Title" with a
 * trailing badge, and tapping it calls manageConsent.
 */
package app.consent.onboarding

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.button.ButtonStyle
import components.AppButton
import app.listitem.BadgeContent
import itemparts.HeaderContent
import listitems.ItemTitle
import app.connectivity2.LabelResolver
import localization.readLabel
import app.api.textKey
import theme.AppTheme

class ConsentActionsLambda(
    localizer: LabelResolver,
    val consentController: OnboardingController,
    val pageKind: Int,
) {
    @Composable
    operator fun invoke() {
        // Only an exact 0 gives the revoke button; any other value, negatives included, falls to
        // the manage row.
        when (pageKind) {
            0 -> {
                Box(
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    // The label is resolved again through readLabel on each composition. onClick
                    // is a method reference bound to the controller held by this instance.
                    AppButton(
                        modifier = Modifier.align(
                            Alignment.Center,
                        ),
                        text = readLabel(
                            textKey = textKey(
                                key = "PollenRevoke_CTA",
                            ),
                        ),
                        style = ButtonStyle.SUBTLE,
                        onClick = consentController::revokeConsent,
                    )
                }
            }

            else -> {
                // The badge icon and tint come from fixed resources, so this row changes only with
                // its label.
                ItemTitle(
                    header = HeaderContent(
                        itemMode = readLabel(
                            textKey = textKey(
                                key = "ManageConsent_Title",
                            ),
                        ),
                    ),
                    trailing = BadgeContent(
                        icon = 2131165767,
                        tint = AppTheme.colors.iconTint,
                    ),
                    onClick = consentController::manageConsent,
                )
            }
        }
    }
}
