/*
 * Restarts one of 27 composables, chosen by selector, with a single stored receiver and a stored
 * changed mask, when called as a Kotlin Function2 of a Composer and an Integer. invoke casts the
 * first argument to Composer and derives a fresh mask from flags. It then casts receiver to the
 * type the chosen composable expects, calls it and returns Unit.INSTANCE. Selector and receiver
 * must be paired correctly by whoever builds the action: a receiver of the wrong type makes the
 * cast throw ClassCastException only when invoke runs.
 */
package app.cleaning.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;

import com.ixretra.oneapp.android.common.pages.secure.provisioningflow.ProvisioningActivity;

import java.util.Arrays;

import app.bravilin.IconBarItem;
import app.reader.ListItemSpec;
import app.screens2.CardLayout;
import app.screens2.ConsentScreens;
import app.cleaning.ui.IndexedDispatchBridges.IceMakerScreenKt;
import app.screens2.IconBarComposables;
import app.screens2.PaymentMethodComposables;
import app.screens2.RobotScreens;
import app.cleaning.ui.IndexedDispatchBridges.RobotScreens2;
import app.screens2.SearchComposablesKt;
import app.cleaning.ui.IndexedDispatchBridges.SettingsSection;
import app.cleaning.ui.IndexedDispatchBridges.SnackBarHost;
import app.ui10.DeviceComposables;
import app.ui10.FeedScreens;
import app.ui10.HistoryScreensKt;
import app.ui10.ProductScreens;
import app.cleaning.ui.IndexedDispatchBridges.ScreenHelpers;
import app.api.TextKey;
import app.uievent.ShowDialog;
import app.ui.components2.ButtonData;
import app.filter2.FilterScreens;
import app.filter.ui.AltTextState;
import app.filter.ui.FridgePresenter;
import app.fridge.control2.FridgeController;
import app.di.lambdas.SuggestedSettingItem;
import app.setup.HowItWorksState;
import app.listitem.ListItemDataHorizontallyDivided;
import app.product.ProductCoreDetails;
import advisor.ui.CareAdvisorViewModel;
import cleaning.ApplianceWrapper;
import cleaning.RvcMoppingFlow;
import app.cleaning.ui.IndexedDispatchBridges.SolroNixScreenKt;
import caldatia.CommandScreens;
import app.ui11.ContentConfig;
import app.ui11.FeedComposables;
import caldatia.Icon;
import app.ui11.HowItWorksScreens;
import app.ui11.MoppingScreensKt;
import app.ui11.SessionApi;
import caldatia.StringChunker;
import wellbeing.ListItemState;
import wellbeing.WellbeingRvcI9HistoryCleaning;
import article.ArticleSection;
import app.config.ConfigData;
import carehistory.SummaryMetric;
import commands.CommandState;
import app.topbar.TopBarHost;
import app.analytics.AnalyticsEvent;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class IndexedDispatchAction implements Function2 {

    /**
     * Values 0 through 25 each pick a specific composable; any other value falls to the default,
     * which treats receiver as an AnalyticsEvent.
     */
    public final int selector;
    /**
     * Its real type follows only from the selector it was paired with, for example an
     * ApplianceWrapper for selector 0, a NavHostController for 2 or a ButtonData array for 17.
     */
    public final Object receiver;
    /**
     * Mask captured when the action was built; every invoke derives the passed mask from this
     * field, not from the incoming Integer.
     */
    public final int flags;

    public IndexedDispatchAction(Object receiver, int flags, int selector) {
        this.selector = selector;
        this.receiver = receiver;
        this.flags = flags;
    }

    // The selector decides which composable is restarted with the stored receiver.
    @Override
    public final Object invoke(Object composer, Object changed) {

        // Every branch returns this same object, because a Kotlin Function2 call must hand back an
        // object even when the composable yields nothing.
        Unit unitResult = Unit.INSTANCE;
        Object receiver = this.receiver;
        int flags = this.flags;

        int which = this.selector;
        Composer composer1 = (Composer) composer;
        Integer changedRaw = (Integer) changed;

        int changedFlags1;
        int requestCode;
        int productId;

        // Each case repeats the same mask step and differs only in the target composable and the
        // cast applied to receiver.
        switch (which) {

            case 0: {
                changedRaw.intValue();
                // ORing in 1 sets the lowest bit of the Compose changed mask, which the runtime
                // reads as a forced call, and updateChangedFlags adapts the rest; for example
                // flags 0b0110 goes in as 0b0111.
                changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                RobotScreens.CleaningSummary((ApplianceWrapper) receiver, composer1, changedFlags1);
                return unitResult;
            }

            case 1: {
                changedRaw.intValue();
                changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                RobotScreens2.SurfaceAreaInfo((ListItemState) receiver, composer1, changedFlags1);
                return unitResult;
            }

            case 2: {
                changedRaw.intValue();
                changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                // The receiver must be a NavHostController here, not just any NavController, or
                // the cast fails.
                PaymentMethodComposables.PaymentScreenPreview((NavHostController) receiver, composer1, changedFlags1);
                return unitResult;
            }

            case 3: {
                changedRaw.intValue();
                changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                // Here the receiver is itself a Kotlin two-argument function, handed straight to
                // OnLifecycleEvent.
                SearchComposablesKt.OnLifecycleEvent((Function2) receiver, composer1, changedFlags1);
                return unitResult;
            }

            case 4: {
                changedRaw.intValue();
                changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                CardLayout.ListItemCard((ListItemSpec) receiver, composer1, changedFlags1);
                return unitResult;
            }

            case 5: {
                changedRaw.intValue();
                changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                ScreenHelpers.Caption((WellbeingRvcI9HistoryCleaning) receiver, composer1, changedFlags1);
                return unitResult;
            }

            case 6: {
                changedRaw.intValue();
                changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                FeedScreens.ContentScaffold((TextKey) receiver, composer1, changedFlags1);
                return unitResult;
            }

            case 7: {
                changedRaw.intValue();
                changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                DeviceComposables.renderArticleSection((ArticleSection) receiver, composer1, changedFlags1);
                return unitResult;
            }

            case 8: {
                changedRaw.intValue();
                changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                SessionApi.ImageCaption((SuggestedSettingItem) receiver, composer1, changedFlags1);
                return unitResult;
            }

            case 9: {
                changedRaw.getClass();
                changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                FeedComposables.renderStatus((Icon) receiver, composer1, changedFlags1);
                return unitResult;
            }

            case 10: {
                changedRaw.intValue();
                changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                ContentConfig.renderConfig((ConfigData) receiver, composer1, changedFlags1);
                return unitResult;
            }

            case 11: {
                changedRaw.intValue();
                requestCode = ProvisioningActivity.$stable;
                changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                ((ProvisioningActivity) receiver).ObserveLifecycle(composer1, changedFlags1);
                return unitResult;
            }

            case 12: {
                changedRaw.intValue();
                changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                HowItWorksScreens.ShowHowItWorksContent((HowItWorksState) receiver, composer1, changedFlags1);
                return unitResult;
            }

            case 13: {
                changedRaw.intValue();
                changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                MoppingScreensKt.MoppingItem((RvcMoppingFlow) receiver, composer1, changedFlags1);
                return unitResult;
            }

            case 14: {
                changedRaw.intValue();
                changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                FilterScreens.showResetFilters((FridgePresenter) receiver, composer1, changedFlags1);
                return unitResult;
            }

            case 15: {
                changedRaw.intValue();
                changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                FilterScreens.showAltTextError((AltTextState) receiver, composer1, changedFlags1);
                return unitResult;
            }

            case 16: {
                changedRaw.intValue();
                changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                IceMakerScreenKt.IceMakerHeader((FridgeController) receiver, composer1, changedFlags1);
                return unitResult;
            }

            case 17: {
                changedRaw.intValue();
                ButtonData[] buttons = (ButtonData[]) receiver;
                productId = buttons.length;
                changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                // Arrays.copyOf with the array's own length makes a new array, so renderSettings
                // never gets the stored array itself; an empty array yields an empty copy.
                SettingsSection.renderSettings(Arrays.copyOf(buttons, productId), composer1, changedFlags1);
                return unitResult;
            }

            case 18: {
                changedRaw.intValue();
                changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                ConsentScreens.showErrorDialog((ShowDialog) receiver, composer1, changedFlags1);
                return unitResult;
            }

            case 19: {
                changedRaw.intValue();
                changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                IconBarComposables.renderIconBar((IconBarItem) receiver, composer1, changedFlags1);
                return unitResult;
            }

            case 20: {
                changedRaw.intValue();
                changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                HistoryScreensKt.showDetailRow((SummaryMetric) receiver, composer1, changedFlags1);
                return unitResult;
            }

            case 21: {
                changedRaw.intValue();
                changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                SolroNixScreenKt.ObserveNavigation((CareAdvisorViewModel) receiver, composer1, changedFlags1);
                return unitResult;
            }

            case 22: {
                changedRaw.intValue();
                changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                CommandScreens.renderCommand((CommandState) receiver, composer1, changedFlags1);
                return unitResult;
            }

            case 23: {
                changedRaw.intValue();
                changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                SnackBarHost.renderHost((ListItemDataHorizontallyDivided) receiver, composer1, changedFlags1);
                return unitResult;
            }

            case 24: {
                changedRaw.intValue();
                changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                ProductScreens.renderProductDetails((ProductCoreDetails) receiver, composer1, changedFlags1);
                return unitResult;
            }

            case 25: {
                changedRaw.intValue();
                changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                // This call takes the mask before the Composer, the reverse of every other case,
                // so that argument order must be kept when it is edited.
                IndexedDispatchBridges.renderTopBarHost((TopBarHost) receiver, changedFlags1, composer1);
                return unitResult;
            }

            // Any selector outside 0 to 25, negatives included, ends here, so receiver must then
            // be an AnalyticsEvent.
            default: {
                changedRaw.intValue();
                changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                StringChunker.chunk((AnalyticsEvent) receiver, composer1, changedFlags1);
                return unitResult;
            }
        }
    }
}
