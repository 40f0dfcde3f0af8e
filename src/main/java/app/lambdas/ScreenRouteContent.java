/*
 * Restart lambda for twenty-nine parameterless demo and sample screens. invoke switches on $id,
 * calls the composable for that id with the stored flags (bit 0 set) and the composer, and returns
 * Unit. Unlike the other lambdas in this package, these targets take the flags first and the
 * composer second. Ids 0 to 28 are matched explicitly, and any other value draws
 * TextScreens.PlacementLoadingScreen.
 */
package app.lambdas;

import app.screens2.BasicCardScreen;
import app.screens2.BottomSheetScreens;
import app.screens2.DisabledSliderScreen;
import app.screens2.MemberScreens;
import app.screens2.ModeScreens;
import app.screens2.PercentSliderScreen;
import app.screens2.ShapeComponentScreens;
import app.screens2.SliderOnlyScreen;
import app.lambdas.ScreenRouteBridges.CardDemoScreens;
import app.ui10.FloorplanScreens;
import app.ui10.MiscScreens;
import app.ui10.SheetRouter;
import app.ui10.TextSampleScreens;
import app.ui10.TextScreens;

import caldatia.SliderCards;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import sliders.SliderPanels;

public final class ScreenRouteContent implements Function2 {
    public final int $id;
    public final int $changedFlags;

    /**
     * The first argument is the change flags and the second the branch id; swapping them would
     * pick the wrong screen and pass the id as flags.
     */
    public ScreenRouteContent(int i, int i2) {
        this.$id = i2;
        this.$changedFlags = i;
    }

    @Override
    public final Object invoke(Object value, Object snapshot) {
        // Scratch variable for the computed flags; only some branches use it, and the rest compute
        // the same expression inline.
        int jj;
        int id = $id;
        Composer composer = (Composer) value;
        ((Integer) snapshot).intValue();
        switch (id) {
            case 0:
                // Example: a $changedFlags of 0 gives 0 | 1 = 1, which updateChangedFlags then
                // adjusts before the screen receives it.
                jj = RecomposeScopeImplKt.updateChangedFlags($changedFlags | 1);
                BottomSheetScreens.EmptyBottomSheet(jj, composer);
                break;

            case 1:
                jj = RecomposeScopeImplKt.updateChangedFlags($changedFlags | 1);
                ShapeComponentScreens.ShapeUiComponentsListScreen(jj, composer);
                break;

            case 2:
                jj = RecomposeScopeImplKt.updateChangedFlags($changedFlags | 1);
                MemberScreens.MembersList(jj, composer);
                break;

            case 3:
                jj = RecomposeScopeImplKt.updateChangedFlags($changedFlags | 1);
                MemberScreens.SavedNetworkEmptyState(jj, composer);
                break;

            case 4:
                jj = RecomposeScopeImplKt.updateChangedFlags($changedFlags | 1);
                SliderPanels.FourSliderPanel(jj, composer);
                break;

            case 5:
                jj = RecomposeScopeImplKt.updateChangedFlags($changedFlags | 1);

                CardDemoScreens.TextButtonsCard(jj, composer);
                break;

            // Ids 6 to 17 all route to methods of MiscScreens, each a different screen.
            case 6:
                jj = RecomposeScopeImplKt.updateChangedFlags($changedFlags | 1);

                MiscScreens.show(jj, composer);
                break;

            case 7:
                jj = RecomposeScopeImplKt.updateChangedFlags($changedFlags | 1);

                MiscScreens.showMode(jj, composer);
                break;

            case 8:
                jj = RecomposeScopeImplKt.updateChangedFlags($changedFlags | 1);

                MiscScreens.showModeList(jj, composer);
                break;

            case 9:
                MiscScreens.ThankYouContent(RecomposeScopeImplKt.updateChangedFlags($changedFlags | 1), composer);
                break;

            case 10:
                MiscScreens.ConsentContentSection(RecomposeScopeImplKt.updateChangedFlags($changedFlags | 1), composer);
                break;

            case 11:
                MiscScreens.FeedBottomBar(RecomposeScopeImplKt.updateChangedFlags($changedFlags | 1), composer);
                break;

            case 12:
                MiscScreens.DegreesSliderCard(RecomposeScopeImplKt.updateChangedFlags($changedFlags | 1), composer);
                break;

            case 13:
                MiscScreens.PlaceholderCard(RecomposeScopeImplKt.updateChangedFlags($changedFlags | 1), composer);
                break;

            case 14:
                MiscScreens.NumberSliderCard(RecomposeScopeImplKt.updateChangedFlags($changedFlags | 1), composer);
                break;

            case 15:
                MiscScreens.ImageButtonsWithDescriptionsCard(RecomposeScopeImplKt.updateChangedFlags($changedFlags | 1), composer);
                break;

            case 16:
                MiscScreens.CardWithoutSlider(RecomposeScopeImplKt.updateChangedFlags($changedFlags | 1), composer);
                break;

            case 17:
                MiscScreens.ImageButtonsCard(RecomposeScopeImplKt.updateChangedFlags($changedFlags | 1), composer);
                break;

            // Ids 18 to 22 each go to a separate slider or card screen class.
            case 18:
                SliderCards.NumberSliderWithStepsCard(RecomposeScopeImplKt.updateChangedFlags($changedFlags | 1), composer);
                break;

            case 19:
                DisabledSliderScreen.DisabledSliderCard(RecomposeScopeImplKt.updateChangedFlags($changedFlags | 1), composer);
                break;

            case 20:
                SliderOnlyScreen.SliderOnlyCard(RecomposeScopeImplKt.updateChangedFlags($changedFlags | 1), composer);
                break;

            case 21:
                PercentSliderScreen.PercentSliderCard(RecomposeScopeImplKt.updateChangedFlags($changedFlags | 1), composer);
                break;

            case 22:
                BasicCardScreen.BasicCard(RecomposeScopeImplKt.updateChangedFlags($changedFlags | 1), composer);
                break;

            case 23:
                int $dirty = RecomposeScopeImplKt.updateChangedFlags($changedFlags | 1);

                ModeScreens.show($dirty, composer);
                break;

            case 24:
                SheetRouter.show(RecomposeScopeImplKt.updateChangedFlags($changedFlags | 1), composer);
                break;

            case 25:
                FloorplanScreens.show(RecomposeScopeImplKt.updateChangedFlags($changedFlags | 1), composer);
                break;

            case 26:
                // textSamples exists on both TextSampleScreens and TextScreens, so ids 26 and 27
                // call different methods despite the shared name.
                TextSampleScreens.textSamples(RecomposeScopeImplKt.updateChangedFlags($changedFlags | 1), composer);
                break;

            case 27:
                TextScreens.textSamples(RecomposeScopeImplKt.updateChangedFlags($changedFlags | 1), composer);
                break;

            case 28:
                // TextScreens also serves the default branch, so ids 27, 28 and anything outside 0
                // to 28 all draw from TextScreens.
                TextScreens.show(RecomposeScopeImplKt.updateChangedFlags($changedFlags | 1), composer);
                break;

            // Reached for ids below 0 or above 28; for example, id 40 draws the placement loading
            // screen.
            default:
                jj = RecomposeScopeImplKt.updateChangedFlags($changedFlags | 1);
                TextScreens.PlacementLoadingScreen(jj, composer);
                break;
        }
        // Every branch breaks to here, so the result is always Unit.
        return Unit.INSTANCE;
    }
}
