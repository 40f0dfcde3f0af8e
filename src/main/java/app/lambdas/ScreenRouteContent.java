package app.lambdas;

import app.screens2.BasicCardScreen;
import app.screens2.BottomSheetScreens;
import app.screens2.DisabledSliderScreen;
import app.screens2.MemberScreens;
import app.screens2.ModeScreens;
import app.screens2.PercentSliderScreen;
import app.screens2.ShapeComponentScreens;
import app.screens2.SliderOnlyScreen;
import app.ui10.CardDemoScreens;
import app.ui10.FloorplanScreens;
import app.ui10.MiscScreens;
import app.ui10.SheetRouter;
import app.ui10.TextSampleScreens;
import app.ui10.TextScreens;

import caldatia.SliderCards;

import functions.SuspendAction;

import lang.Unit;

import runtime.Composer;
import runtime.StateFactory;

import sliders.SliderPanels;

/**
 * One restart body per screen, chosen by $id; ids 0 to 28 map to fixed screens and any other id
 * falls back to the placement loading screen.
 */
public final class ScreenRouteContent implements SuspendAction {
    public final int $id;
    public final int $changedFlags;

    /**
     * Argument order is (changedFlags, id); swapping them would route to the wrong screen.
     */
    public ScreenRouteContent(int i, int i2) {
        this.$id = i2;
        this.$changedFlags = i;
    }

    @Override
    public final Object invoke(Object value, Object snapshot) {
        // Holds the flags in the cases that store them before the call; other cases pass the
        // computed value straight in.
        int jj;
        int id = $id;
        Composer composer = (Composer) value;
        ((Integer) snapshot).intValue();
        // Each id must stay tied to its screen, because callers pick the screen only through this
        // number; moving a case silently sends them to another screen.
        switch (id) {
            case 0:
                // Every case passes the stored flags with bit 1 forced on, for example 0 becomes
                // 1, so the callee redraws on restart.
                jj = StateFactory.updateChangedFlags($changedFlags | 1);
                BottomSheetScreens.EmptyBottomSheet(jj, composer);
                break;

            case 1:
                jj = StateFactory.updateChangedFlags($changedFlags | 1);
                ShapeComponentScreens.ShapeUiComponentsListScreen(jj, composer);
                break;

            case 2:
                jj = StateFactory.updateChangedFlags($changedFlags | 1);
                MemberScreens.MembersList(jj, composer);
                break;

            case 3:
                jj = StateFactory.updateChangedFlags($changedFlags | 1);
                MemberScreens.SavedNetworkEmptyState(jj, composer);
                break;

            case 4:
                jj = StateFactory.updateChangedFlags($changedFlags | 1);
                SliderPanels.FourSliderPanel(jj, composer);
                break;

            case 5:
                jj = StateFactory.updateChangedFlags($changedFlags | 1);

                CardDemoScreens.TextButtonsCard(jj, composer);
                break;

            case 6:
                jj = StateFactory.updateChangedFlags($changedFlags | 1);

                MiscScreens.show(jj, composer);
                break;

            case 7:
                jj = StateFactory.updateChangedFlags($changedFlags | 1);

                MiscScreens.showMode(jj, composer);
                break;

            case 8:
                jj = StateFactory.updateChangedFlags($changedFlags | 1);

                MiscScreens.showModeList(jj, composer);
                break;

            case 9:
                MiscScreens.ThankYouContent(StateFactory.updateChangedFlags($changedFlags | 1), composer);
                break;

            case 10:
                MiscScreens.ConsentContentSection(StateFactory.updateChangedFlags($changedFlags | 1), composer);
                break;

            case 11:
                MiscScreens.FeedBottomBar(StateFactory.updateChangedFlags($changedFlags | 1), composer);
                break;

            case 12:
                MiscScreens.DegreesSliderCard(StateFactory.updateChangedFlags($changedFlags | 1), composer);
                break;

            case 13:
                MiscScreens.PlaceholderCard(StateFactory.updateChangedFlags($changedFlags | 1), composer);
                break;

            case 14:
                MiscScreens.NumberSliderCard(StateFactory.updateChangedFlags($changedFlags | 1), composer);
                break;

            case 15:
                MiscScreens.ImageButtonsWithDescriptionsCard(StateFactory.updateChangedFlags($changedFlags | 1), composer);
                break;

            case 16:
                MiscScreens.CardWithoutSlider(StateFactory.updateChangedFlags($changedFlags | 1), composer);
                break;

            case 17:
                MiscScreens.ImageButtonsCard(StateFactory.updateChangedFlags($changedFlags | 1), composer);
                break;

            case 18:
                SliderCards.NumberSliderWithStepsCard(StateFactory.updateChangedFlags($changedFlags | 1), composer);
                break;

            case 19:
                DisabledSliderScreen.DisabledSliderCard(StateFactory.updateChangedFlags($changedFlags | 1), composer);
                break;

            case 20:
                SliderOnlyScreen.SliderOnlyCard(StateFactory.updateChangedFlags($changedFlags | 1), composer);
                break;

            case 21:
                PercentSliderScreen.PercentSliderCard(StateFactory.updateChangedFlags($changedFlags | 1), composer);
                break;

            case 22:
                BasicCardScreen.BasicCard(StateFactory.updateChangedFlags($changedFlags | 1), composer);
                break;

            case 23:
                int $dirty = StateFactory.updateChangedFlags($changedFlags | 1);

                ModeScreens.show($dirty, composer);
                break;

            case 24:
                SheetRouter.show(StateFactory.updateChangedFlags($changedFlags | 1), composer);
                break;

            case 25:
                FloorplanScreens.show(StateFactory.updateChangedFlags($changedFlags | 1), composer);
                break;

            case 26:
                TextSampleScreens.textSamples(StateFactory.updateChangedFlags($changedFlags | 1), composer);
                break;

            case 27:
                TextScreens.textSamples(StateFactory.updateChangedFlags($changedFlags | 1), composer);
                break;

            case 28:
                TextScreens.show(StateFactory.updateChangedFlags($changedFlags | 1), composer);
                break;

            // Ids above 28, and negative ids, all land here.
            default:
                jj = StateFactory.updateChangedFlags($changedFlags | 1);
                TextScreens.PlacementLoadingScreen(jj, composer);
                break;
        }
        return Unit.INSTANCE;
    }
}
