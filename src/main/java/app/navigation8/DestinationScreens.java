/*
 * Static forwarders that pass a screen's argument, the Composer and the changed flags unchanged to
 * a composable in its compiled form. Most targets live in app.screens2.AccountDestinationScreens.
 * LoginScreen, ContentScreen and DrawPreview go to the like-named class in app.ui10, showHobScreen
 * goes to HobComposablesKt, and HeaderSection goes to SoundSettingsComposables. The class holds no
 * state, so the calls need no order.
 */
package app.navigation8;

import androidx.compose.runtime.Composer;

import app.account.ApplianceDataViewModel;
import app.coroutine4.CleaningCardsScreen;
import app.coroutine4.DorreVoScreen;
import app.coroutine4.HouseholdDeleteScreen;
import app.coroutine4.HouseholdMemberDetailsScreen;
import app.coroutine4.HouseholdPrototypeScreen;
import app.coroutine4.RoomCleaningScreen;
import app.galbevel.LinkServicesAction;
import app.galbevel.UnlinkServiceAction;
import app.screens2.AccountDestinationScreens;
import app.screens2.SoundSettingsComposables;
import app.shell.ShellWrapperBase;
import app.spaces.ui.CountryPickerBase;
import app.spaces.ui.LoginState;
import app.spaces.ui.MissingCountryPicker;
import app.ui10.HobComposablesKt;
import app.ui6.ItemToggleBase;

/**
 * Bridge (not first-commit code): ScreenDestination renders its screens in their compiled form,
 * with the composer and the changed flags passed explicitly, which a Kotlin caller can only do
 * through Java. Each method calls the screen composable of the same name in that form.
 */
public final class DestinationScreens {
    /**
     * Only static members; the private constructor keeps the class from being instantiated.
     */
    private DestinationScreens() {
    }

    public static void LoginScreen(LoginState state, Composer composer, int changed) {
        // Fully qualified because the imported AccountDestinationScreens is the app.screens2 class
        // with the same simple name.
        app.ui10.AccountDestinationScreens.LoginScreen(state, composer, changed);
    }

    public static void ContentScreen(CountryPickerBase viewModel, Composer composer, int changed) {
        app.ui10.AccountDestinationScreens.ContentScreen(viewModel, composer, changed);
    }

    public static void DrawPreview(MissingCountryPicker viewModel, Composer composer, int changed) {
        app.ui10.AccountDestinationScreens.DrawPreview(viewModel, composer, changed);
    }

    public static void showHobScreen(ShellWrapperBase shellWrapper, Composer composer, int changed) {
        // The composable is reached through its Kotlin file class, which Java names explicitly.
        HobComposablesKt.showHobScreen(shellWrapper, composer, changed);
    }

    public static void StateContent(ItemToggleBase viewModel, Composer composer, int changed) {
        // Each forwarder keeps the target's argument order: screen arguments first, then the
        // composer, then the changed flags.
        AccountDestinationScreens.StateContent(viewModel, composer, changed);
    }

    public static void PrototypeScreen(HouseholdPrototypeScreen viewModel, Composer composer, int changed) {
        AccountDestinationScreens.PrototypeScreen(viewModel, composer, changed);
    }

    public static void ContentWrapper(CleaningCardsScreen viewModel, Composer composer, int changed) {
        AccountDestinationScreens.ContentWrapper(viewModel, composer, changed);
    }

    public static void MemberDetailsScreen(HouseholdMemberDetailsScreen viewModel, Composer composer, int changed) {
        AccountDestinationScreens.MemberDetailsScreen(viewModel, composer, changed);
    }

    public static void DataPanel(RoomCleaningScreen viewModel, Composer composer, int changed) {
        AccountDestinationScreens.DataPanel(viewModel, composer, changed);
    }

    public static void ShowMainContent(DorreVoScreen viewModel, Composer composer, int changed) {
        AccountDestinationScreens.ShowMainContent(viewModel, composer, changed);
    }

    public static void HeaderSection(HouseholdDeleteScreen state, Composer composer, int changed) {
        // The only target in SoundSettingsComposables; its parameter is named state but has the
        // type HouseholdDeleteScreen.
        SoundSettingsComposables.HeaderSection(state, composer, changed);
    }

    public static void ActionButton(LinkServicesAction viewModel, Composer composer, int changed) {
        AccountDestinationScreens.ActionButton(viewModel, composer, changed);
    }

    public static void ContentSection(UnlinkServiceAction viewModel, Composer composer, int changed) {
        AccountDestinationScreens.ContentSection(viewModel, composer, changed);
    }

    /**
     * The boolean goes before the composer. No defaults mask is passed, so the caller supplies
     * every parameter.
     */
    public static void ApplianceCard(ApplianceDataViewModel viewModel, boolean advanced, Composer composer, int changed) {
        AccountDestinationScreens.ApplianceCard(viewModel, advanced, composer, changed);
    }
}
