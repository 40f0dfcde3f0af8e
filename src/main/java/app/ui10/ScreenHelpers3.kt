/*
 * Collects standalone helpers: composables for an internal control testing area, a Gson parser for
 * Datadog's cellular info, a mapping from survey topics to text keys, and an abstract
 * compare-and-set helper for androidx resolvable futures. ControlTestingScreen hosts its own
 * navigation graph, while TestingScreen3 builds a menu of titled routes on the caller's
 * NavController inside a scaffold. The remaining functions share no state with the screens. The
 * suppressions let the file name declarations that the compiler would otherwise reject as
 * invisible or exposed.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE")
package app.ui10

import com.datadog.android.rum.model.ActionEvent
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.actions.SettingsItemsContent
import app.api.TextKey
import app.api.textKey
import app.feed.ui.ControlGroup2 as ControlGroup
import app.lambdas.NavGroupContent2 as NavGroupContent
import app.survey.FeedbackTopic
import app.ui11.ProductInfoScaffold

/**
 * Hosts its own graph with a controller created here, separate from any caller's;
 * controlTestingDestinations adds the destinations and receives that controller and onClose. The
 * start route must be one those destinations register, or the graph cannot start.
 */
@Composable
fun ControlTestingScreen(onClose: () -> Unit) {
    val testingController = rememberNavController()
    NavHost(
        navController = testingController,
        startDestination = "controlTestingPageContentRoute"
    ) {
        controlTestingDestinations(testingController, onClose)
    }
}


/**
 * Shows a fixed menu through NavGroupContent inside ProductInfoScaffold without a back button, and
 * fills the settings slot with SettingsItemsContent bound to onClose.
 */
@Composable
fun TestingScreen3(
    navController: NavController,
    onClose: () -> Unit
) {
    // Nineteen title-and-route pairs are passed with navController to NavGroupContent. The route
    // strings share no single pattern ("headlineSectionTestingPage" has no Route suffix, and
    // "GLTestingPageRoute" starts with capitals), so they must be kept exactly as written.
    val controlButtons = listOf(
        ControlGroup(
            title = "Buttons",
            route = "buttonTestingPageRoute",
        ),
        ControlGroup(
            title = "StableButtons",
            route = "stableButtonsTestingPageRoute",
        ),
        ControlGroup(
            title = "Canvas",
            route = "canvasTestingPageRoute",
        ),
        ControlGroup(
            title = "Cards",
            route = "cardsTestingPageRoute",
        ),
        ControlGroup(
            title = "Favourites Cards",
            route = "favoritesCardTestingPageRoute",
        ),
        ControlGroup(
            title = "Favorite Entry",
            route = "favoriteEntryTestingPageRoute",
        ),
        ControlGroup(
            title = "Cards with switch",
            route = "cardWithSwitchPageRoute",
        ),
        ControlGroup(
            title = "Inputs",
            route = "inputTestingPageRoute",
        ),
        ControlGroup(
            title = "Headlines",
            route = "headlineSectionTestingPage",
        ),
        ControlGroup(
            title = "ListItems",
            route = "listItemTestingPageRoute",
        ),
        ControlGroup(
            title = "ListHorizontal",
            route = "listHorizontalTestingPageRoute",
        ),
        ControlGroup(
            title = "Scalable Image",
            route = "scalableImageTestingPageRoute",
        ),
        ControlGroup(
            title = "OpenGl",
            route = "GLTestingPageRoute",
        ),
        ControlGroup(
            title = "RadioListItems",
            route = "radioListItemTestingPageRoute",
        ),
        ControlGroup(
            title = "SnackBars",
            route = "snackbarsTestingPageRoute",
        ),
        ControlGroup(
            title = "Tabs and Chips",
            route = "tabTestingPageRoute",
        ),
        ControlGroup(
            title = "Care",
            route = "heroCareTestingPageRoute",
        ),
        ControlGroup(
            title = "Light Intensity Picker",
            route = "lightIntensityPickerTestingPageRoute",
        ),
        ControlGroup(
            title = "Other",
            route = "otherTestingPageRoute",
        ),
    )

    ProductInfoScaffold(
        navController = navController,
        onSettings = {
            SettingsItemsContent(onClose)
        },
        showBackButton = false,
    ) {
        NavGroupContent(controlButtons, navController)
    }
}

/**
 * Missing keys give null fields through the safe calls. IllegalStateException,
 * NumberFormatException and NullPointerException are rethrown as JsonParseException with one
 * message and the original as cause, while any other exception passes through unchanged.
 */
fun parseCellular(jsonObject: com.google.gson.JsonObject): ActionEvent.Cellular {
    try {
        val technology = jsonObject.get("technology")?.asString
        val carrierName = jsonObject.get("carrier_name")?.asString
        return ActionEvent.Cellular(technology, carrierName)
    } catch (e: IllegalStateException) {
        throw com.google.gson.JsonParseException("Unable to parse json into type Cellular", e)
    } catch (e: NumberFormatException) {
        throw com.google.gson.JsonParseException("Unable to parse json into type Cellular", e)
    } catch (e: NullPointerException) {
        throw com.google.gson.JsonParseException("Unable to parse json into type Cellular", e)
    }
}

/**
 * The when covers every FeedbackTopic constant with no else, so a new constant does not compile
 * until it is given a key. The keys follow no single naming pattern: FILTER_SURVEY_I_FORGET maps
 * to "FilterSurvey_Forget" and NAVIGATING_THE_APP to "SurveyMultipleChoice_Navigation".
 */
fun FeedbackTopic.toTextKey(): TextKey = when (this) {
    FeedbackTopic.FUNCTIONS -> textKey("Survey_MultipleChoice_Functions")
    FeedbackTopic.NAVIGATING_THE_APP -> textKey("SurveyMultipleChoice_Navigation")
    FeedbackTopic.NOTIFICATIONS_AND_REMINDERS -> textKey("Survey_MultipleChoice_Notifications")
    FeedbackTopic.RESPONSE_TIME -> textKey("Survey_MultipleChoice_Responsiveness")
    FeedbackTopic.OTHER -> textKey("Survey_MultipleChoice_Other")
    FeedbackTopic.IMPORT_RESULTS -> textKey("Survey_MultipleChoice_ImportResults")
    FeedbackTopic.LOADING_TIMES -> textKey("Survey_MultipleChoice_LoadingTimes")
    FeedbackTopic.OPTIMISATION_RESULTS -> textKey("Survey_MultipleChoice_OptimizeResults")
    FeedbackTopic.EASE_OF_USE -> textKey("Survey_MultipleChoice_EaseOfUse")
    FeedbackTopic.FILTER_SURVEY_DID_NOT_KNOW -> textKey("FilterSurvey_DidntKnowExpired")
    FeedbackTopic.FILTER_SURVEY_CLEAN_INSTEAD -> textKey("FilterSurvey_CleanInstead")
    FeedbackTopic.FILTER_SURVEY_TOO_EXPENSIVE -> textKey("FilterSurvey_TooExpensive")
    FeedbackTopic.FILTER_SURVEY_IT_STILL_WORKS -> textKey("FilterSurvey_StillWorks")
    FeedbackTopic.FILTER_SURVEY_NOT_TRUST_FILTER_INDICATOR -> textKey("FilterSurvey_DontTrust")
    FeedbackTopic.FILTER_SURVEY_DO_NOT_KNOW_HOW -> textKey("FilterSurvey_DontKnowHow")
    FeedbackTopic.FILTER_SURVEY_DO_NOT_HAVE_TIME -> textKey("FilterSurvey_NoTime")
    FeedbackTopic.FILTER_SURVEY_I_FORGET -> textKey("FilterSurvey_Forget")
    FeedbackTopic.FILTER_SURVEY_THOUGHT_FILTERS_LAST_FOREVER -> textKey("FilterSurvey_LastForever")
    FeedbackTopic.FILTER_SURVEY_WHICH_FILTER_TO_BUY -> textKey("FilterSurvey_WhichFilter")
    FeedbackTopic.FILTER_SURVEY_HARD_TO_BUY -> textKey("FilterSurvey_HardtoBuy")
    FeedbackTopic.FILTER_SURVEY_HARD_TO_CHANGE -> textKey("FilterSurvey_HardtoChange")
}

// Compare-and-set style updates on a target and its linked nodes
abstract class FutureAtomicHelper() {

    /**
     * Listener, value and waiter each get their own compare-and-set method. Each takes the future
     * as target, the expected current value and its replacement, all nullable, and returns a
     * Boolean to the caller.
     */
    abstract fun compareAndSetEntry(target: androidx.concurrent.futures.AbstractResolvableFuture<*>, expected: androidx.concurrent.futures.AbstractResolvableFuture.Listener?, update: androidx.concurrent.futures.AbstractResolvableFuture.Listener?): Boolean

    abstract fun compareAndSetValue(target: androidx.concurrent.futures.AbstractResolvableFuture<*>, expected: Any?, update: Any?): Boolean

    abstract fun compareAndSetWaiter(target: androidx.concurrent.futures.AbstractResolvableFuture<*>, expected: androidx.concurrent.futures.AbstractResolvableFuture.Waiter?, update: androidx.concurrent.futures.AbstractResolvableFuture.Waiter?): Boolean

    /**
     * setNext and setThread write a waiter node's link or thread with no expected value, so they
     * return nothing.
     */
    abstract fun setNext(node: androidx.concurrent.futures.AbstractResolvableFuture.Waiter, next: androidx.concurrent.futures.AbstractResolvableFuture.Waiter?)

    abstract fun setThread(node: androidx.concurrent.futures.AbstractResolvableFuture.Waiter, thread: Thread?)
}
