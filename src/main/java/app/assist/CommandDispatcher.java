package app.assist;

import app.appliance9.ApplianceScreens;
import app.sysavan.MenuScreen;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import app.country2.CountrySelectionScreen;
import app.feed.nav.FormScreens;
import kotlin.jvm.functions.Function2;
import androidx.navigation.NavController;
import reflect.TypeResolver;
import app.screens2.DelayStartScreens;
import app.screens2.NavScreens;
import app.screens2.SearchComposablesKt;
import app.screens.SheetRouter;
import app.screens2.ViewDragCallback;
import app.ui.PelrovoHostScreens;
import app.ui10.PelrovoHowToContent;
import app.ui10.PelrovoScreens;
import app.ui10.ButtonScreens;
import app.ui10.CardDemoScreens;
import app.ui10.ContainerWriter;
import app.ui10.DisplayScreens;
import app.ui.GoogleLinkRouter;
import app.ui.HostedScreens;
import app.ui10.InstallmentScreens;
import app.ui.ListScreens;
import app.ui.NestedScreens;
import app.ui.RoutedScreens;
import app.ui10.TankLabelScreens;
import app.ui10.TankScreens;
import app.ui.UiHelpers;
import app.ui11.OvenAssistantScreens;
import app.ui11.ResourceScreens;
import app.ui11.SpeedTestScreens;

/**
 * One class covers many composable entry points; kind picks the screen and the second argument is
 * ignored.
 */
public final class CommandDispatcher implements Function2 {
    // Selects which screen is recomposed.
    public final int kind;
    public final NavController navController;
    public final int changed;

    public CommandDispatcher(NavController navController, int changed, int kind) {
        this.kind = kind;
        this.navController = navController;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        int kind = this.kind;
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).intValue();
        switch (kind) {
            case 0: {
                // Sets bit 1 on the captured flags before updating them, so the recomposed call is
                // always forced; every branch does the same.
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SearchComposablesKt.SearchScreen(this.navController, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                FormScreens.INSTANCE.FormNavHost(this.navController, composer, flags);
                return Unit.INSTANCE;
            }
            case 2: {
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ButtonScreens.NavHostScaffold((androidx.navigation.NavHostController) this.navController, composer, flags);
                return Unit.INSTANCE;
            }
            case 3: {
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                CardDemoScreens.INSTANCE.NavigationHost(this.navController, composer, flags);
                return Unit.INSTANCE;
            }
            case 4: {
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                RoutedScreens.RoutedScreen(this.navController, composer, flags);
                return Unit.INSTANCE;
            }
            case 5: {
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                UiHelpers.FavoritesScreen(this.navController, composer, flags);
                return Unit.INSTANCE;
            }
            case 6: {
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                HostedScreens.HostedScreen(this.navController, composer, flags);
                return Unit.INSTANCE;
            }
            case 7: {
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                app.navigation.NavDestinationBridge.ContainerScreen(this.navController, composer, flags);
                return Unit.INSTANCE;
            }
            case 8: {
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                GoogleLinkRouter.GoogleLinkScreen(this.navController, composer, flags);
                return Unit.INSTANCE;
            }
            case 9: {
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ListScreens.ListScreen(this.navController, composer, flags);
                return Unit.INSTANCE;
            }
            case 10: {
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                NestedScreens.NestedScreen(this.navController, composer, flags);
                return Unit.INSTANCE;
            }
            case 11: {
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                app.navigation.NavDestinationBridge.LabelScreenScaffold(this.navController, composer, flags);
                return Unit.INSTANCE;
            }
            case 12: {
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                PelrovoHowToContent.HowToScaffold(this.navController, composer, flags);
                return Unit.INSTANCE;
            }
            case 13: {
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                InstallmentScreens.DisplayMenuScreen(this.navController, composer, flags);
                return Unit.INSTANCE;
            }
            case 14: {
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                app.navigation.NavDestinationBridge.ShowPlaceholderScreen(this.navController, composer, flags);
                return Unit.INSTANCE;
            }
            case 15: {
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                PelrovoScreens.PelrovoNavScreen(this.navController, composer, flags);
                return Unit.INSTANCE;
            }
            case 16: {
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                TankScreens.SaveCancelScaffold(this.navController, composer, flags);
                return Unit.INSTANCE;
            }
            case 17: {
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                PelrovoHostScreens.PelrovoNavHost(this.navController, composer, flags);
                return Unit.INSTANCE;
            }
            case 18: {
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ResourceScreens.AppScaffold((androidx.navigation.NavHostController) this.navController, composer, flags);
                return Unit.INSTANCE;
            }
            case 19: {
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SpeedTestScreens.navigationScreen(this.navController, composer, flags);
                return Unit.INSTANCE;
            }
            case 20: {
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                app.feed.ui.FeedScreenBridges.showChangeCountry((androidx.navigation.NavHostController) this.navController, composer, flags);
                return Unit.INSTANCE;
            }
            case 21: {
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                MenuScreen.ProgramsScaffold(this.navController, composer, flags);
                return Unit.INSTANCE;
            }
            case 22: {
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                OvenAssistantScreens.OvenAssistantScreen(this.navController, composer, flags);
                return Unit.INSTANCE;
            }
            case 23: {
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Kind 23 hands off to TypeResolver.resolve with the same arguments as the screen
                // branches.
                TypeResolver.resolve(this.navController, composer, flags);
                return Unit.INSTANCE;
            }
            case 24: {
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                menu.ApplianceMenuScreens.WelveMexTopBar(this.navController, composer, flags);
                return Unit.INSTANCE;
            }
            // Kinds 24 and 25 draw the same top bar.
            case 25: {
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                menu.ApplianceMenuScreens.WelveMexTopBar(this.navController, composer, flags);
                return Unit.INSTANCE;
            }
            case 26: {
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ViewDragCallback.HandleNavigationEvents(this.navController, composer, flags);
                return Unit.INSTANCE;
            }
            case 27: {
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                DelayStartScreens.INSTANCE.startLaterScreen(this.navController, composer, flags);
                return Unit.INSTANCE;
            }
            case 28: {
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                NavScreens.ColdStorageBoostScreen(this.navController, composer, flags);
                return Unit.INSTANCE;
            }
            // Any kind above 28, or a negative kind, goes to the sheet router.
            default: {
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SheetRouter.route(this.navController, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
