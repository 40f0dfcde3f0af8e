package app.appliance.nav

import android.app.Application
import app.api.Keys
import app.appliance.model.ApplianceName
import app.automation.ReminderSuggestionItem
import app.connectivity2.ResourceStrings
import app.pages.OnReminderActionChanged
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.ActionViewModelRule

/**
 * A picked reminder suggestion (kind 19) becomes the reminder's action text: the food-expiring and
 * eat-leftovers suggestions each take their own text. The app's key table holds each key's own name.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EventForwarderTest {

    @get:Rule
    val actions = ActionViewModelRule()

    private fun actionTextOf(title: String): Any = actions.eventOf {
        EventForwarder(actions.viewModel, ResourceStrings)
            .invoke(ReminderSuggestionItem("12", Keys.keyOf(title), Keys.keyOf("${title}_Desc"), listOf(ApplianceName.FRIDGE)))
    }

    @Test
    fun eachFridgeSuggestionTakesItsOwnText() {
        assertEquals(OnReminderActionChanged("Suggestion_FoodExpiring_Text"), actionTextOf("Suggestion_FoodExpiring"))
        assertEquals(OnReminderActionChanged("Suggestion_EatLeftovers_Text"), actionTextOf("Suggestion_EatLeftovers"))
    }
}
