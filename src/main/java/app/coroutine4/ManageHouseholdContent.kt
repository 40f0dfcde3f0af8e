package app.coroutine4

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import buttons.ButtonBar
import app.buttons.ButtonBarLayout
import app.buttons.ButtonBarStyle
import app.components.HouseholdTopBar
import app.screens2.SectionTitle
import app.details.HouseholdDetails
import app.handlers.HouseholdActions
import app.strings.Strings
import app.text.TitleText
import app.coroutine4.HouseholdBodyText as BodyText
import app.strings.household
import data.json.ApplianceModelJson

/** Manage household content: variant 0 is the top bar, any other the page body. */
class ManageHouseholdContent(
    val household: ApplianceModelJson,
    val screen: ManageHouseholdScreen,
    val variant: Int,
) {

    // Called as a composable, not handed on as a composable function object (a class whose supertype
    // is a composable function type does not answer that object's compiled call).
    @Composable
    operator fun invoke() {
        when (variant) {
            0 -> {
                // This cast throws if the household is not HouseholdDetails; only the body branch
                // checks the type first.
                val title = TitleText((household as HouseholdDetails).name)
                // Remembered per household and screen, so the click handler is recreated only when
                // either of them changes.
                val onNavigationClick = remember(household, screen) {
                    HouseholdActions(8, household, screen)
                }
                HouseholdTopBar(title = title, onNavigationClick = onNavigationClick)
            }
            else -> {
                val household = this.household
                // Nothing is drawn unless the household is HouseholdDetails.
                if (household is HouseholdDetails) {
                    Column {
                        SectionTitle(text = "Manage household")
                        BodyText(Strings.household.manageHouseholdText())
                        ButtonBar(
                            style = ButtonBarStyle(ButtonBarLayout.Default),
                            content = { ManageHouseholdContent(household, screen, 0)() },
                        )
                    }
                }
            }
        }
    }
}
