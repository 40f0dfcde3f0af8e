package app.account

import android.app.Activity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import com.ixretra.oneapp.android.common.pages.unrestricted.MainActivity
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.experimental.categories.Category
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.CloudStandIn
import testsupport.AppDriver
import testsupport.RemoteDriver
import testsupport.TouchDriver

/**
 * The account, household and help, from the app's start: a user signs in on MainActivity (the
 * cloud's stand-in seeded with the sample account, its household and the app's FAQs) and opens the
 * profile tab. From its account entry the user edits the name (the stand-in holds the new name, the
 * editor closes onto the account, which shows the name loaded again, and its back button returns to
 * the profile), updates the password (the confirmation sends the reset link to the account's e-mail
 * through the account service and signs out) and deletes the account (the stand-in drops it and the app is back on
 * the landing page); its contact information shows the stand-in's account and saves a new mobile number and country
 * through the account service (the account then shows the number). From its household entry the user invites a member (a
 * malformed address shows the e-mail field's message and is not sent; a good one reaches the stand-in and shows among the
 * invitations) and removes one (the stand-in drops the member, the list loses it); the measurement units entry saves a
 * chosen unit to the account; the beta program shows its texts and opens the store's testing page; privacy and terms
 * lists the account's legal documents and opens one; its FAQ entry shows
 * the stand-in's FAQs, and a question opens its answer, whose like reaches the feedback service.
 */
@RunWith(RobolectricTestRunner::class)
@Category(testsupport.ComposeUiTest::class)
class AccountFromMainActivityTest {

    @get:Rule
    val cloud = CloudStandIn.sample()

    @After
    fun stop() = stopKoin()

    /** Signs in with the sample account, opens the profile tab and clicks its [entries] in turn. */
    private fun openProfile(vararg entries: String): Activity {
        val secure = AppDriver.signInAndOpenHome()
        AppDriver.click(secure, "Home_Profile")
        entries.forEach { AppDriver.click(secure, it) }
        return secure
    }

    /** The profile's account entry, once it shows the sample account's name. */
    private fun openAccount(): Activity {
        val secure = openProfile("Profile_Account")
        assertTrue(AppDriver.screenTexts(secure).toString(), AppDriver.waitForText(secure, "Anna Berg"))
        return secure
    }

    /** Waits until [secure] starts MainActivity (the landing page) and [also] holds; true if both happened. */
    private fun landsOnTheLandingPage(secure: Activity, also: () -> Boolean = { true }): Boolean {
        var landing = false
        AppDriver.settle(20_000) {
            landing = landing || shadowOf(secure).nextStartedActivity?.component?.className == MainActivity::class.java.name
            landing && also()
        }
        return landing
    }

    /** An account registered through sign-up (the e-mail code, then the name) shows its name and e-mail on its account screen. */
    @Test
    fun showsANewAccountsDetails() {
        val email = "nora.lind@example.com"
        val main = AppDriver.launch()
        AppDriver.click(main, "Login_ContinueWithEmail_Button")
        AppDriver.type(main, "AccountManagement_Email_Placeholder", email)
        AppDriver.click(main, "SignInWithEmailOtp_Button")
        AppDriver.settle { gigya.sdk.GigyaStandIn.sentCodes.any { it.email == email } }
        AppDriver.type(main, "SignInEmailOtpView", gigya.sdk.GigyaStandIn.sentCodes.last { it.email == email }.code)
        AppDriver.click(main, "Continue_Button")
        assertTrue(AppDriver.screenTexts(main).toString(), AppDriver.waitForText(main, "CompleteAccountNameView"))
        AppDriver.type(main, "", "Nora")
        AppDriver.click(main, "Continue_Button")
        var started: android.content.Intent? = null
        AppDriver.settle { shadowOf(main).nextStartedActivity?.also { started = it } != null }
        val secure = org.robolectric.Robolectric.buildActivity(com.ixretra.oneapp.android.common.pages.secure.SecureActivity::class.java, started).setup().get()
        AppDriver.click(secure, "Home_Profile")
        AppDriver.click(secure, "Profile_Account")
        assertTrue(AppDriver.screenTexts(secure).toString(), AppDriver.waitForText(secure, "Nora") && AppDriver.waitForText(secure, email))
    }

    @Test
    fun editsTheName() {
        val secure = openAccount()
        AppDriver.click(secure, "AccountManagement_EditName")
        AppDriver.type(secure, "AccountManagement_FirstName_Placeholder", "Annika")
        AppDriver.click(secure, "Save_Button")
        AppDriver.settle { firstName() == "Annika" && cloud.server.receivedAt("/getUserDetails/user-1").size >= 2 }
        assertEquals("Annika", firstName())
        // The editor closes onto the account, which shows the name loaded again from the stand-in.
        assertTrue(AppDriver.screenTexts(secure).toString(), AppDriver.waitForText(secure, "Annika Berg"))
        assertTrue(AppDriver.screenTexts(secure).toString(), AppDriver.screenTexts(secure).none { it.contains("Save_Button") })
        // The account's back button goes back to the profile.
        AppDriver.clickLabel(secure, "TopNavBar back button")
        assertTrue(AppDriver.screenTexts(secure).toString(), AppDriver.waitForText(secure, "Profile_Household"))
        assertTrue(AppDriver.screenTexts(secure).toString(), AppDriver.screenTexts(secure).none { it.contains("Account_Title") })
    }

    @Test
    fun changesThePhoneNumberAndCountry() {
        val secure = openAccount()
        AppDriver.click(secure, "AccountManagement_ContactInformation")
        // The contact screen shows the account as the stand-in holds it (its e-mail, read-only).
        assertTrue(AppDriver.screenTexts(secure).toString(), AppDriver.waitForText(secure, "anna.berg@example.com"))
        AppDriver.type(secure, "PhoneNumber_Title", "+46701234567")
        AppDriver.type(secure, "AccountManagement_Country", "NO")
        AppDriver.click(secure, "Save_Button")
        AppDriver.settle { account()?.get("countryCode")?.jsonPrimitive?.content == "NO" }
        val saved = cloud.server.receivedAt("/updateUserDetails/user-1").single().json.toString()
        assertTrue(saved, saved.contains("\"number\":\"+46701234567\"") && saved.contains("\"type\":\"Mobile\""))
        assertTrue(saved, !saved.contains("firstName") && !saved.contains("email"))
        // The screen closes onto the account, which shows the number loaded again from the stand-in.
        assertTrue(AppDriver.screenTexts(secure).toString(), AppDriver.waitForText(secure, "+46701234567"))
        assertTrue(AppDriver.screenTexts(secure).toString(), AppDriver.screenTexts(secure).none { it.contains("Save_Button") })
    }

    @Test
    fun choosesAMeasurementUnit() {
        val secure = openProfile("Profile_MeasurementUnits")
        assertTrue(AppDriver.screenTexts(secure).toString(), AppDriver.waitForText(secure, "Profile_Units_Area_Header"))
        AppDriver.click(secure, "Profile_Units_Fahrenheit")
        AppDriver.settle { units()?.get("temperature")?.jsonPrimitive?.content == "Fahrenheit" }
        // The account's other units are sent as they were (the metric defaults where it had none).
        assertEquals("Fahrenheit", units()?.get("temperature")?.jsonPrimitive?.content)
        assertEquals("KiloMeter", units()?.get("distance")?.jsonPrimitive?.content)
        assertEquals(1, cloud.server.receivedAt("/updateUserDetails/user-1").size)
    }

    @Test
    fun opensTheBetaProgramAndItsTestingPage() {
        // The screen's image (token image_betaprogram, fallback "placeholder") has its plain placeholder drawable, so the
        // token image ends its loading spinner and the screen settles.
        val secure = openProfile("Profile_BetaProgram")
        assertTrue(AppDriver.screenTexts(secure).toString(), AppDriver.waitForText(secure, "BetaProgram_Intro", 20_000))
        AppDriver.click(secure, "JoinBeta_Button")
        val page = shadowOf(secure).nextStartedActivity?.data.toString()
        assertTrue(page, page.startsWith("https://play.google.com/apps/testing/"))
    }

    /**
     * Privacy and terms: the legal information lists the account's legal documents that have an address (the app's
     * environment's terms, privacy statement and collection statement; it gives no group statement), and a document's
     * row opens its address.
     */
    @Test
    fun opensTheAccountsLegalDocuments() {
        val secure = openProfile("Profile_PrivacyAndTerms")
        assertTrue(AppDriver.screenTexts(secure).toString(), AppDriver.waitForText(secure, "Consents_PrivacyStatement"))
        assertTrue(AppDriver.screenTexts(secure).toString(), listOf("Consents_TermsOfService", "CollectionStatement_Title").all { k -> AppDriver.screenTexts(secure).any { it.contains(k) } })
        assertTrue(AppDriver.screenTexts(secure).toString(), AppDriver.screenTexts(secure).none { it.contains("IxretraGroup_Title") })
        AppDriver.click(secure, "Consents_PrivacyStatement")
        assertEquals("https://www.homecloudgroup.example/en/privacy/en/", shadowOf(secure).nextStartedActivity?.data.toString())
    }

    @Test
    fun listsTheOpenSourceLicencesOfTheStoresPlatform() {
        val secure = openProfile()
        AppDriver.click(secure, "Profile_OpenSourceLicences")
        AppDriver.settle { AppDriver.screenTexts(secure).none { it.contains("Profile_Household") } }
        AppDriver.click(secure, "Profile_OpenSourceLicences")
        // The entries that the store's SetPlatform branch lists for Android (MainActivity tells it the platform).
        assertTrue(AppDriver.screenTexts(secure).toString(), AppDriver.waitForText(secure, "https://github.com/Adyen/adyen-android/"))
        assertTrue(AppDriver.screenTexts(secure).toString(), AppDriver.scrollToText(secure, "kotlinx.coroutines"))
        assertTrue(AppDriver.screenTexts(secure).toString(), AppDriver.scrollToText(secure, "lottie-android"))
        assertTrue(AppDriver.screenTexts(secure).toString(), AppDriver.screenTexts(secure).none { it.contains("lottie-ios") })
    }

    /** A licence's row, touched at its middle, opens the licence's page. */
    @Test
    fun opensAnOpenSourceLicence() {
        val secure = openProfile()
        AppDriver.click(secure, "Profile_OpenSourceLicences")
        AppDriver.settle { AppDriver.screenTexts(secure).none { it.contains("Profile_Household") } }
        AppDriver.click(secure, "Profile_OpenSourceLicences")
        assertTrue(AppDriver.screenTexts(secure).toString(), AppDriver.waitForText(secure, "https://github.com/Adyen/adyen-android/"))
        val row = AppDriver.nodes(AppDriver.root(secure)).first { n -> AppDriver.texts(n).firstOrNull() == "Adyen" && n.config.getOrNull(SemanticsActions.OnClick) != null }.boundsInWindow
        val at = android.os.SystemClock.uptimeMillis()
        listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP).forEach { action ->
            secure.window.decorView.dispatchTouchEvent(android.view.MotionEvent.obtain(at, at, action, row.center.x, row.center.y, 0))
        }
        AppDriver.settle(1_500) { false }
        assertEquals("https://github.com/Adyen/adyen-android/blob/main/LICENSE", shadowOf(secure).nextStartedActivity?.data.toString())
    }

    @Test
    fun updatesThePasswordThroughAResetLinkAndSignsOut() {
        val secure = openAccount()
        AppDriver.click(secure, "UpdatePassword_Header")
        AppDriver.click(secure, "UpdatePassword_Button")
        RemoteDriver.clickInWindows("SIGNOUT_BUTTON") // the dialog writes its buttons in capitals
        assertTrue(landsOnTheLandingPage(secure) { cloud.server.receivedAt("/resetPassword").isNotEmpty() })
        // The reset link goes to the account's e-mail.
        val reset = cloud.server.receivedAt("/resetPassword").single().json.toString()
        assertTrue(reset, reset.contains("\"email\":\"anna.berg@example.com\""))
    }

    @Test
    fun deletesTheAccountAndLandsOnTheLandingPage() {
        val secure = openAccount()
        AppDriver.click(secure, "DeleteAccount_Button")
        assertTrue(AppDriver.screenTexts(secure).toString(), AppDriver.waitForText(secure, "DeleteAccount_Title"))
        AppDriver.click(secure, "DeleteAccount_Button")
        RemoteDriver.clickInWindows("Delete_Button")
        assertTrue(landsOnTheLandingPage(secure))
        assertNull(cloud.server.item("accounts", "user-1"))
        assertEquals(1, cloud.server.receivedAt("/deleteUser/user-1").size)
    }

    @Test
    fun invitesAMemberAndAMalformedAddressShowsItsMessage() {
        val secure = openProfile("Profile_Household")
        AppDriver.click(secure, "AddMember_Button")
        AppDriver.type(secure, "Invite_Email_Label", "bo.berg@")
        AppDriver.click(secure, "Invite_Button")
        assertTrue(AppDriver.screenTexts(secure).toString(), AppDriver.waitForText(secure, "ValidationError_Email"))
        assertTrue(cloud.server.receivedAt("/inviteMember/home-1").isEmpty())
        AppDriver.type(secure, "Invite_Email_Label", "bo.berg@example.com")
        AppDriver.click(secure, "Invite_Button")
        assertTrue(AppDriver.screenTexts(secure).toString(), AppDriver.waitForText(secure, "bo.berg@example.com"))
        assertTrue(AppDriver.screenTexts(secure).toString(), AppDriver.screenTexts(secure).none { it.contains("Invite_Button") })
        assertEquals(1, cloud.server.receivedAt("/inviteMember/home-1").size)
        val invited = cloud.server.item("households", "home-1")?.get("invitations").toString()
        assertTrue(invited, invited.contains("bo.berg@example.com"))
    }

    @Test
    fun removesAHouseholdMember() {
        cloud.server.addElement("households", "home-1", "users", "userId", Json.parseToJsonElement(
            """{"userId": "user-2", "role": "MEMBER", "displayName": "Cecilia Berg", "email": "cecilia.berg@example.com"}"""))
        val secure = openProfile("Profile_Household")
        AppDriver.click(secure, "Cecilia Berg")
        RemoteDriver.clickInWindows("REMOVE")
        AppDriver.settle { cloud.server.receivedAt("/removeMember/home-1/user-2").isNotEmpty() }
        assertEquals(1, cloud.server.receivedAt("/removeMember/home-1/user-2").size)
        val users = cloud.server.item("households", "home-1")?.get("users").toString()
        assertTrue(users, !users.contains("user-2"))
        // The household is loaded again without the member.
        AppDriver.settle(10_000) { AppDriver.screenTexts(secure).none { it.contains("Cecilia Berg") } }
        assertTrue(AppDriver.screenTexts(secure).toString(), AppDriver.screenTexts(secure).none { it.contains("Cecilia Berg") })
    }

    @Test
    fun acceptsAReceivedInvitation() {
        cloud.server.add("receivedInvitations", Json.parseToJsonElement(
            """{"id": "inv-7", "invitationId": "inv-7", "domainId": "home-2", "invitationTimestamp": "2026-12-01T10:00:00Z",
               "inviter": {"userId": "user-3", "email": "dag.lund@example.com", "firstName": "Dag", "lastName": "Lund"}}"""))
        val secure = openProfile("Profile_Household")
        assertTrue(AppDriver.screenTexts(secure).toString(), AppDriver.waitForText(secure, "Dag Lund invited you to join their household."))
        AppDriver.click(secure, "VIEW INVITATION")
        RemoteDriver.clickInWindows("ReceivedInvitation_Accept_Button", exact = false)
        AppDriver.settle { cloud.server.receivedAt("/acceptInvitation/inv-7").isNotEmpty() }
        assertEquals(1, cloud.server.receivedAt("/acceptInvitation/inv-7").size)
        assertNull(cloud.server.item("receivedInvitations", "inv-7"))
        // Back on the household, which is loaded again without the invitation.
        AppDriver.settle(10_000) { AppDriver.screenTexts(secure).let { t -> t.any { it.contains("Profile_Household") || it.contains("Household") } && t.none { it.contains("invited you") } } }
        assertTrue(AppDriver.screenTexts(secure).toString(), AppDriver.screenTexts(secure).none { it.contains("invited you") })
    }

    @Test
    fun declinesAReceivedInvitation() {
        cloud.server.add("receivedInvitations", Json.parseToJsonElement(
            """{"id": "inv-8", "invitationId": "inv-8", "domainId": "home-2", "invitationTimestamp": "2026-12-01T10:00:00Z",
               "inviter": {"userId": "user-3", "email": "dag.lund@example.com", "firstName": "Dag", "lastName": "Lund"}}"""))
        val secure = openProfile("Profile_Household")
        AppDriver.click(secure, "VIEW INVITATION")
        RemoteDriver.clickInWindows("ReceivedInvitation_Decline_Button", exact = false)
        AppDriver.settle { cloud.server.receivedAt("/declineInvitation/inv-8").isNotEmpty() }
        assertEquals(1, cloud.server.receivedAt("/declineInvitation/inv-8").size)
        assertNull(cloud.server.item("receivedInvitations", "inv-8"))
        AppDriver.settle(10_000) { AppDriver.screenTexts(secure).none { it.contains("invited you") } }
        assertTrue(AppDriver.screenTexts(secure).toString(), AppDriver.screenTexts(secure).none { it.contains("invited you") })
    }

    /** Back on a received invitation's dialog accepts nothing and declines nothing; the invitation stays. */
    @Test
    fun backOnAReceivedInvitationKeepsIt() {
        cloud.server.add("receivedInvitations", Json.parseToJsonElement(
            """{"id": "inv-9", "invitationId": "inv-9", "domainId": "home-2", "invitationTimestamp": "2026-12-01T10:00:00Z",
               "inviter": {"userId": "user-3", "email": "dag.lund@example.com", "firstName": "Dag", "lastName": "Lund"}}"""))
        val secure = openProfile("Profile_Household")
        AppDriver.click(secure, "VIEW INVITATION")
        assertTrue(RemoteDriver.windowTexts().toString(), RemoteDriver.windowTexts().any { it.contains("ReceivedInvitation_Header") })
        assertTrue(AppDriver.screenTexts(secure).toString(), AppDriver.screenTexts(secure).none { it.contains("invited you") })
        RemoteDriver.pressBackInDialog()
        // Back on the household, which still shows the invitation; nothing about it reached the stand-in.
        assertTrue(AppDriver.screenTexts(secure).toString(), AppDriver.waitForText(secure, "Dag Lund invited you to join their household."))
        assertTrue(cloud.server.received.map { it.path }.toString(), cloud.server.received.none { it.path.contains("inv-9") })
        assertTrue(cloud.server.item("receivedInvitations", "inv-9") != null)
    }

    /** A member's LEAVE sends the leave once; the stand-in drops the user, and the household screen shows none. */
    @Test
    fun leavesTheHouseholdAsAMember() {
        cloud.server.addElement("households", "home-1", "users", "userId", Json.parseToJsonElement(
            """{"userId": "user-2", "role": "ADMIN", "displayName": "Cecilia Berg", "email": "cecilia.berg@example.com"}"""))
        cloud.server.updateElement("households", "home-1", "users", "userId", "user-1", Json.parseToJsonElement("""{"role": "MEMBER"}"""))
        val secure = openProfile("Profile_Household")
        assertTrue(AppDriver.screenTexts(secure).toString(), AppDriver.waitForText(secure, "Cecilia Berg"))
        TouchDriver.tap(secure, "LEAVE HOUSEHOLD")
        TouchDriver.tapInWindows("LEAVE")
        AppDriver.settle { cloud.server.receivedAt("/leaveHousehold/home-1/user-1").isNotEmpty() }
        assertEquals(1, cloud.server.receivedAt("/leaveHousehold/home-1/user-1").size)
        val users = cloud.server.item("households", "home-1")?.get("users").toString()
        assertTrue(users, !users.contains("user-1"))
        // Still on the household screen, which lists no one.
        val none = { AppDriver.screenTexts(secure).let { t -> t.any { it.contains("Members_Title") } && t.none { it.contains("Cecilia Berg") || it == "You" } } }
        AppDriver.settle(10_000) { none() }
        assertTrue(AppDriver.screenTexts(secure).toString(), none())
    }

    /** A leave the household service refuses (here: it no longer holds the user) keeps the household and its people on the screen. */
    @Test
    fun aRefusedLeaveKeepsTheHousehold() {
        cloud.server.addElement("households", "home-1", "users", "userId", Json.parseToJsonElement(
            """{"userId": "user-2", "role": "ADMIN", "displayName": "Cecilia Berg", "email": "cecilia.berg@example.com"}"""))
        cloud.server.updateElement("households", "home-1", "users", "userId", "user-1", Json.parseToJsonElement("""{"role": "MEMBER"}"""))
        val secure = openProfile("Profile_Household")
        assertTrue(AppDriver.screenTexts(secure).toString(), AppDriver.waitForText(secure, "Cecilia Berg"))
        cloud.server.removeElement("households", "home-1", "users", "userId", "user-1")
        TouchDriver.tap(secure, "LEAVE HOUSEHOLD")
        TouchDriver.tapInWindows("LEAVE")
        AppDriver.settle { cloud.server.receivedAt("/leaveHousehold/home-1/user-1").isNotEmpty() }
        AppDriver.settle(3_000) { false }
        assertTrue(AppDriver.screenTexts(secure).toString(), AppDriver.screenTexts(secure).containsAll(listOf("Cecilia Berg", "You")))
    }

    @Test
    fun listsTheAppliancesWarranties() {
        val secure = openProfile("Profile_Warranties")
        // The warranties that the stand-in holds for the account's appliances: each appliance's name and its warranty's level.
        assertTrue(AppDriver.screenTexts(secure).toString(), AppDriver.waitForText(secure, "Kitchen oven"))
        assertTrue(AppDriver.screenTexts(secure).toString(), AppDriver.screenTexts(secure).containsAll(listOf("Full", "Induction hob", "Expired")))
        val asked = cloud.server.receivedAt("/getWarrantyInfosList").single().body
        assertTrue(asked, asked.contains("\"ov-1\"") && asked.contains("\"hb-1\""))
        // A warranty's card opens the details route of its appliance: its name, warranty level and purchase date, and its
        // warranty's layers.
        AppDriver.click(secure, "Full")
        assertTrue(AppDriver.screenTexts(secure).toString(), AppDriver.waitForText(secure, "2025-03-01"))
        assertTrue(AppDriver.screenTexts(secure).toString(), AppDriver.screenTexts(secure).containsAll(listOf("Kitchen oven", "Full", "ExtendedWarranty_Label")))
        assertTrue(AppDriver.screenTexts(secure).toString(), !AppDriver.screenTexts(secure).contains("Induction hob"))
        // Its warranty details from the stand-in (the tree's details view model): a row per warranty layer.
        assertTrue(AppDriver.screenTexts(secure).toString(), AppDriver.waitForText(secure, "ManufacturerWarranty_Header"))
        assertTrue(AppDriver.screenTexts(secure).toString(), AppDriver.screenTexts(secure).contains("FreeExtension_Header"))
        assertEquals(1, cloud.server.receivedAt("/getWarrantDetails/ov-1").size)
        // The hob's details, which the stand-in does not hold: the code's load error shows.
        (secure as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        AppDriver.click(secure, "Expired")
        assertTrue(AppDriver.screenTexts(secure).toString(), AppDriver.waitForText(secure, "Error_LoadWarranty_Title"))
        assertEquals(1, cloud.server.receivedAt("/getWarrantDetails/hb-1").size)
    }

    @Test
    fun opensTheFaqAndSeesItsEntries() {
        val secure = openProfile("Profile_FAQ")
        assertTrue(AppDriver.screenTexts(secure).toString(), AppDriver.waitForText(secure, "How do I change my name?"))
        assertTrue(AppDriver.screenTexts(secure).any { it.contains("How do I invite someone to my household?") })
        AppDriver.click(secure, "How do I change my name?")
        assertTrue(AppDriver.waitForText(secure, "Open Profile, then Account, then your name."))
        assertEquals(1, cloud.server.receivedAt("/fetchFaqs").size)
    }

    /**
     * An FAQ answer liked: the entry's yes button sends the question's LIKED feedback to the feedback service (the
     * stand-in keeps it at /sendFeedback) and, once it is taken, the answer shows the thanks in place of the buttons.
     */
    @Test
    fun likesAnFaqAnswerAndTheServiceReceivesTheFeedback() {
        val secure = openProfile("Profile_FAQ")
        AppDriver.click(secure, "How do I change my name?")
        assertTrue(AppDriver.screenTexts(secure).toString(), AppDriver.waitForText(secure, "Feedback_Helpful_Question"))
        // The entry's card is clickable too and holds the button's text: the button is the innermost such node.
        AppDriver.nodes(AppDriver.root(secure)).last { n ->
            n.config.getOrNull(SemanticsActions.OnClick) != null && AppDriver.texts(n).any { it.contains("Yes_Button") }
        }.config[SemanticsActions.OnClick].action!!.invoke()
        AppDriver.settle { cloud.server.receivedAt("/sendFeedback").isNotEmpty() }
        val sent = cloud.server.receivedAt("/sendFeedback").single().json.toString()
        assertTrue(sent, listOf("\"service\":\"FAQ\"", "\"type\":\"Question\"", "\"relatedId\":\"100\"", "\"message\":\"LIKED\"").all { sent.contains(it) })
        assertTrue(AppDriver.screenTexts(secure).toString(), AppDriver.waitForText(secure, "SmartUserFeedback_ThankYouSubHeaderText"))
        assertTrue(AppDriver.screenTexts(secure).toString(), AppDriver.screenTexts(secure).none { it.contains("Yes_Button") })
        assertTrue(AppDriver.screenTexts(secure).contains("Open Profile, then Account, then your name."))
    }

    /**
     * The account's linked accounts show the account's linked Google identity card (the body and the card draw, no cast
     * fails on the card's content), and the card opens the Google account's link screen (the tree's, titled after Google).
     * Both show the Google identity that the account service's details hold (its "identities", provider "google").
     */
    @Test
    fun opensTheLinkedAccountsAndTheGoogleLink() {
        cloud.server.put("accounts", "user-1", "identities", Json.parseToJsonElement("""[{"provider": "google", "email": "anna.berg@gmail.example"}]"""))
        val secure = openAccount()
        AppDriver.click(secure, "LinkedAccounts_Title")
        assertTrue(AppDriver.screenTexts(secure).toString(), AppDriver.waitForText(secure, "LinkedAccounts_Body"))
        assertTrue(AppDriver.screenTexts(secure).toString(), AppDriver.screenTexts(secure).contains("anna.berg@gmail.example"))
        AppDriver.click(secure, "GOOGLE")
        val nav = testsupport.NavDriver.navController(secure)
        AppDriver.settle(5_000) { nav.currentBackStackEntry?.destination?.route == "linkUnlinkGoogleView" }
        assertEquals("linkUnlinkGoogleView", nav.currentBackStackEntry?.destination?.route)
        assertTrue(AppDriver.screenTexts(secure).toString(), AppDriver.waitForText(secure, "BrandName_Google"))
        assertTrue(AppDriver.screenTexts(secure).toString(), AppDriver.waitForText(secure, "anna.berg@gmail.example"))
    }

    /**
     * With no Google identity linked, the Google link screen offers the link (a button drawn with a size), not only its title;
     * its tap links the phone's Google account (the run's account) to the account, and the screen shows the linked identity.
     */
    @Test
    fun offersTheGoogleLink() {
        // Robolectric's framework credential service answers no request: without it, androidx.credentials takes the manifest's provider.
        org.robolectric.shadows.ShadowServiceManager.setServiceAvailability("credential", false)
        val secure = openAccount()
        AppDriver.click(secure, "LinkedAccounts_Title")
        AppDriver.click(secure, "GOOGLE")
        assertTrue(AppDriver.screenTexts(secure).toString(), AppDriver.waitForText(secure, "Google_Link"))
        val link = AppDriver.nodes(AppDriver.root(secure)).first { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && AppDriver.texts(n).any { it.contains("Google_Link") } }
        assertTrue(link.boundsInWindow.toString(), link.boundsInWindow.width > 0 && link.boundsInWindow.height > 0)
        AppDriver.click(secure, "Google_Link")
        assertTrue(AppDriver.screenTexts(secure).toString(), AppDriver.waitForText(secure, "anna.berg@example.com"))
        assertTrue(AppDriver.screenTexts(secure).toString(), AppDriver.screenTexts(secure).none { it.contains("Google_Link") })
        assertEquals("""[{"provider":"google","email":"anna.berg@example.com"}]""", cloud.server.item("accounts", "user-1")?.get("identities").toString())
    }

    /**
     * The profile's linked services list the store's linked services (its voice settings' assistants), one row each; a
     * row opens the link screen of the assistant it names (Alexa's, which reads its link from the stand-in).
     */
    @Test
    fun showsTheLinkedServices() {
        val secure = openProfile("Profile_LinkServices")
        assertTrue(AppDriver.screenTexts(secure).toString(), AppDriver.waitForText(secure, "Google") && AppDriver.waitForText(secure, "Alexa"))
        AppDriver.click(secure, "Alexa")
        assertTrue(AppDriver.screenTexts(secure).toString(), AppDriver.waitForText(secure, "LinkWithAlexa_Link_Button"))
        assertEquals("alexaAccountLinking", testsupport.NavDriver.navController(secure).currentBackStackEntry?.destination?.route)
    }

    /**
     * The account's saved network shows the tree's saved network screen (not a frame with its title): its forget button
     * asks in a dialog, whose confirmation drops the network that the Wi-Fi setup saved (the secure cache's entry).
     */
    @Test
    fun forgetsTheSavedNetwork() {
        val secure = openAccount()
        val cache = org.koin.core.context.GlobalContext.get().get<app.connectivity2.CacheManager>()
        cache.putCached(app.connectivity2.StorageMode.Secure, "SAVED_WIFI_CACHE_KEY", app.connection.SavedWifiCache())
        AppDriver.click(secure, "SavedNetwork_Title")
        assertTrue(AppDriver.screenTexts(secure).toString(), AppDriver.waitForText(secure, "ForgetNetwork_Button"))
        assertTrue(AppDriver.screenTexts(secure).any { it.contains("SavedNetwork_Body") })
        AppDriver.click(secure, "ForgetNetwork_Button")
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        fun dialogRoot(v: android.view.View): androidx.compose.ui.platform.ViewRootForTest? = v as? androidx.compose.ui.platform.ViewRootForTest
            ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { dialogRoot(g.getChildAt(it)) } }
        val forget = AppDriver.nodes(dialogRoot(dialog.window!!.decorView)!!.semanticsOwner.unmergedRootSemanticsNode).first { n ->
            n.config.getOrNull(SemanticsActions.OnClick) != null && AppDriver.texts(n).any { it.contains("Forget_Button") }
        }
        forget.config[SemanticsActions.OnClick].action!!.invoke()
        AppDriver.settle(2_000) { false }
        assertNull(cache.getCached<app.connection.SavedWifiCache>(app.connectivity2.StorageMode.Secure, "SAVED_WIFI_CACHE_KEY"))
    }

    /**
     * The account's country entry opens the tree's country selector (ACCOUNT_COUNTRY_SELECTOR), which lists the stand-in's
     * countries; a pick is the tree's country change: saved to the account, and the account shows the new country.
     */
    @Test
    fun picksTheAccountsCountryInTheCountrySelector() {
        val secure = openAccount()
        AppDriver.clickLabel(secure, "AccountView country")
        assertTrue(AppDriver.screenTexts(secure).toString(), AppDriver.waitForText(secure, "CountryName_NO") && AppDriver.waitForText(secure, "CountryName_SE"))
        AppDriver.click(secure, "CountryName_NO")
        AppDriver.settle { account()?.get("countryCode")?.jsonPrimitive?.content == "NO" }
        val saved = cloud.server.receivedAt("/updateUserDetails/user-1").single().json.toString()
        assertTrue(saved, saved.contains("\"countryCode\":\"NO\"") && !saved.contains("firstName"))
        (secure as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        AppDriver.settle(10_000) { "NO" in AppDriver.screenTexts(secure) }
        assertTrue(AppDriver.screenTexts(secure).toString(), "NO" in AppDriver.screenTexts(secure) && "SE" !in AppDriver.screenTexts(secure))
    }

    /**
     * The country selector's search field (the tree's country list's search kind, hinted by "Search_Hint") filters the
     * stand-in's countries by the typed text, and a country picked from the filtered list is saved to the account.
     */
    @Test
    fun searchesTheCountrySelectorAndPicksTheFoundCountry() {
        val secure = openAccount()
        AppDriver.clickLabel(secure, "AccountView country")
        assertTrue(AppDriver.screenTexts(secure).toString(), AppDriver.waitForText(secure, "CountryName_NO") && AppDriver.waitForText(secure, "CountryName_SE"))
        AppDriver.type(secure, "Search_Hint", "NO")
        AppDriver.settle(5_000) { AppDriver.screenTexts(secure).none { it.contains("CountryName_SE") } }
        assertTrue(AppDriver.screenTexts(secure).toString(), AppDriver.screenTexts(secure).none { it.contains("CountryName_SE") })
        AppDriver.click(secure, "CountryName_NO")
        AppDriver.settle { account()?.get("countryCode")?.jsonPrimitive?.content == "NO" }
        val saved = cloud.server.receivedAt("/updateUserDetails/user-1").single().json.toString()
        assertTrue(saved, saved.contains("\"countryCode\":\"NO\""))
    }

    private fun firstName(): String? = account()?.get("firstName")?.jsonPrimitive?.content

    private fun account() = cloud.server.item("accounts", "user-1")

    private fun units() = account()?.get("measurementUnits") as? kotlinx.serialization.json.JsonObject
}
