/*
 * Packs one composable call and its arguments into a Function2 that is later run with a Composer
 * and an Integer, choosing among thirty branches of screen and widget targets by the id fixed at
 * construction. The arguments sit in four untyped fields whose meaning changes with the id; each
 * constructor writes its parameters into those fields in its own order, and invoke casts them back
 * to the types its case needs. Ids 0 to 28 have their own case, while 29, set by the
 * SnackbarHostState constructor, and any other id reach default. Every field is final, and each
 * branch returns Unit.INSTANCE.
 */
package app.onboarding3;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.account.AccountInfo;
import app.account.AccountState;

import app.appliance.ApplianceState;

import app.banner.BannerModel;

import app.catalog.CatalogEntry;

import app.connection.ConnectionInfo;

import app.consent.ConsentState;

import app.content.ContentState;

import app.controls.ControlState;

import app.details.DetailItem;

import app.device.DeviceInfo;

import app.feed.FeedItem;

import app.filters.FilterState;

import app.history.HistoryEntry;
import app.history.HistoryRecord;

import app.links.LinkGroup;
import app.links.LinkTarget;

import app.main.MainViewModel;

import app.media.MediaItem;

import app.notifications.NotificationItem;

import app.pairing.PairingState;

import app.profile.ProfileData;

import app.program.ProgramSettings;
import app.program.ProgramStep;

import app.recipes.Recipe;

import app.scheduling.ScheduleEntry;

import app.screens2.AccountScreen;
import app.screens2.DetailScreen;
import app.screens2.DeviceScreen;
import app.screens2.InfoSheet;
import app.screens2.MainSheet;
import app.screens2.MessageDialog;
import app.screens2.OptionListScreen;
import app.screens2.OptionsSheet;
import app.screens2.PairingScreen;
import app.screens2.ProfileScreen;
import app.screens2.TitledScreen;

import app.selection.SelectionItem;
import app.selection.SelectionState;

import app.sheets.SheetContent;
import app.sheets.SheetOptions;

import app.state.ScreenState;

import app.support.SupportTopic;

import app.map.Color2;

import app.timer.TimerState;

import app.ui10.ApplianceDetailScreens;
import app.ui10.CatalogScreen;
import app.ui10.FeedScreens;
import app.ui10.FormSections;
import app.ui10.MediaScreen;
import app.ui10.NotificationScreen;
import app.ui10.TimerScreen;

import app.widgets.BannerWidgets;
import app.widgets.HistoryEntryWidget;
import app.widgets.HistoryRecordWidget;
import app.widgets.LinkWidgets;
import app.widgets.ListWidgets;
import app.widgets.ProgramWidgets;
import app.widgets.RecipeWidgets;
import app.widgets.SupportWidgets;

import androidx.compose.ui.Modifier;

import androidx.navigation.NavController;

import java.util.List;

import kotlin.Unit;
import kotlin.Function;

import androidx.compose.material3.SnackbarHostState;

import androidx.compose.runtime.Composer;

public final class DispatchTask implements Function2 {
    /**
     * Picks the case in invoke; it must agree with the constructor used, because each case expects
     * particular types in particular fields and only finds a mismatch when it casts.
     */
    public final int $r8$classId;
    /**
     * $tmp0, $tmp1, $tmp2 and $tmp5 hold arguments of whatever type the chosen case needs, for
     * instance a NavController in $tmp0 for case 0 but a ScheduleEntry for case 10.
     */
    public final Object $tmp0;
    public final Object $tmp1;
    public final Object $tmp2;
    /**
     * Changed-flags mask, passed as the last argument after bit 0 is set, so a stored 6 becomes 6
     * | 1 = 7 before updateChangedFlags.
     */
    public final int $tmp3;
    /**
     * Often carries a text or callback argument, for example the String in case 0 and the
     * Function2 in cases 12 and 26.
     */
    public final Object $tmp5;

    /**
     * Writes first to $tmp1, second to $tmp0, third to $tmp5 and fourth to $tmp2, the layout read
     * by cases such as 0, 3, 4, 5, 9, 13 and 18; for case 0 that is view model, NavController,
     * String and ScreenState.
     */
    public DispatchTask(Object first, Object second, Object third, Object fourth, int changed, int classId) {
        this.$r8$classId = classId;
        this.$tmp1 = first;
        this.$tmp0 = second;
        this.$tmp5 = third;
        this.$tmp2 = fourth;
        this.$tmp3 = changed;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        // A field whose stored type does not match its case's cast throws ClassCastException here,
        // at invoke time, not when the object is built.
        switch (this.$r8$classId) {
            case 0:
                // The Integer argument is only cast, through getClass or intValue, and never read;
                // a null or non-Integer value makes the call throw.
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Case 0 passes the fields in the order $tmp1, $tmp0, $tmp5, $tmp2; the other
                // cases reorder the same four fields to fit each target's signature.
                TitledScreen.TitledContent((MainViewModel) this.$tmp1, (NavController) this.$tmp0, (String) this.$tmp5, (ScreenState) this.$tmp2, composer, RecomposeScopeImplKt.updateChangedFlags(this.$tmp3 | 1));
                return Unit.INSTANCE;
            // Reads two strings from $tmp5 and $tmp1 and puts the AccountInfo from $tmp2 ahead of
            // the NavController from $tmp0.
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                AccountScreen.AccountDetails((String) this.$tmp5, (String) this.$tmp1, (AccountInfo) this.$tmp2, (NavController) this.$tmp0, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$tmp3 | 1));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                OptionListScreen.OptionList((List) this.$tmp1, (String) this.$tmp5, (String) this.$tmp0, (Function1) this.$tmp2, composer3, RecomposeScopeImplKt.updateChangedFlags(this.$tmp3 | 1));
                return Unit.INSTANCE;
            // ProfileOverview takes the AccountState from $tmp5 before the NavController from
            // $tmp0, the reverse of the field order case 0 uses.
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                ProfileScreen.ProfileOverview((ProfileData) this.$tmp1, (AccountState) this.$tmp5, (NavController) this.$tmp0, (ScreenState) this.$tmp2, composer4, RecomposeScopeImplKt.updateChangedFlags(this.$tmp3 | 1));
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                DeviceScreen.DevicePanel((Modifier) this.$tmp1, (ApplianceState) this.$tmp0, (DeviceInfo) this.$tmp5, (ControlState) this.$tmp2, composer5, RecomposeScopeImplKt.updateChangedFlags(this.$tmp3 | 1));
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).getClass();
                PairingScreen.PairingContent((PairingState) this.$tmp1, (ConnectionInfo) this.$tmp0, (Function1) this.$tmp5, (ScreenState) this.$tmp2, composer6, RecomposeScopeImplKt.updateChangedFlags(this.$tmp3 | 1));
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).getClass();
                InfoSheet.InfoSheetContent((String) this.$tmp5, (Function0) this.$tmp1, (SnackbarHostState) this.$tmp0, (SheetContent) this.$tmp2, composer7, RecomposeScopeImplKt.updateChangedFlags(this.$tmp3 | 1));
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).getClass();
                OptionsSheet.OptionsSheetContent((Function0) this.$tmp1, (SnackbarHostState) this.$tmp0, (Function1) this.$tmp5, (SheetOptions) this.$tmp2, composer8, RecomposeScopeImplKt.updateChangedFlags(this.$tmp3 | 1));
                return Unit.INSTANCE;
            // All three strings come from $tmp5, $tmp1 and $tmp0 in that order, so a constructor
            // that stores them differently shifts the text shown.
            case 8:
                Composer composer9 = (Composer) obj;
                ((Integer) obj2).intValue();
                MessageDialog.MessageDialogContent((String) this.$tmp5, (String) this.$tmp1, (String) this.$tmp0, (Function0) this.$tmp2, composer9, RecomposeScopeImplKt.updateChangedFlags(this.$tmp3 | 1));
                return Unit.INSTANCE;
            case 9:
                Composer composer10 = (Composer) obj;
                ((Integer) obj2).intValue();
                NotificationScreen.NotificationContent((MainViewModel) this.$tmp1, (NavController) this.$tmp0, (NotificationItem) this.$tmp5, (Function0) this.$tmp2, composer10, RecomposeScopeImplKt.updateChangedFlags(this.$tmp3 | 1));
                return Unit.INSTANCE;
            // Here $tmp0 holds the ScheduleEntry and $tmp5 the Function0, while ScreenState comes
            // from $tmp2 as the second argument.
            case 10:
                Composer composer11 = (Composer) obj;
                ((Integer) obj2).getClass();
                FormSections.ScheduleEntryCard((Modifier) this.$tmp1, (ScreenState) this.$tmp2, (ScheduleEntry) this.$tmp0, (Function0) this.$tmp5, composer11, RecomposeScopeImplKt.updateChangedFlags(this.$tmp3 | 1));
                return Unit.INSTANCE;
            case 11:
                Composer composer12 = (Composer) obj;
                ((Integer) obj2).intValue();
                FormSections.ConsentContent((ConsentState) this.$tmp1, (ScreenState) this.$tmp2, (Function1) this.$tmp0, (Function0) this.$tmp5, composer12, RecomposeScopeImplKt.updateChangedFlags(this.$tmp3 | 1));
                return Unit.INSTANCE;
            case 12:
                Composer composer13 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Here $tmp5 holds another Function2. It is passed on as-is and is not invoked by this
                // class.
                CatalogScreen.CatalogContent((NavController) this.$tmp0, (CatalogEntry) this.$tmp1, (Function2) this.$tmp5, (FilterState) this.$tmp2, composer13, RecomposeScopeImplKt.updateChangedFlags(this.$tmp3 | 1));
                return Unit.INSTANCE;
            case 13:
                Composer composer14 = (Composer) obj;
                ((Integer) obj2).getClass();
                TimerScreen.TimerPanel((Modifier) this.$tmp1, (TimerState) this.$tmp0, (SelectionItem) this.$tmp5, (SelectionState) this.$tmp2, composer14, RecomposeScopeImplKt.updateChangedFlags(this.$tmp3 | 1));
                return Unit.INSTANCE;
            case 14:
                Composer composer15 = (Composer) obj;
                ((Integer) obj2).getClass();
                FeedScreens.FeedHeader((NavController) this.$tmp0, (ScreenState) this.$tmp2, (String) this.$tmp5, (Function1) this.$tmp1, composer15, RecomposeScopeImplKt.updateChangedFlags(this.$tmp3 | 1));
                return Unit.INSTANCE;
            case 15:
                Composer composer16 = (Composer) obj;
                ((Integer) obj2).intValue();
                FeedScreens.FeedItemCard((FeedItem) this.$tmp5, (MainViewModel) this.$tmp1, (LinkTarget) this.$tmp2, (NavController) this.$tmp0, composer16, RecomposeScopeImplKt.updateChangedFlags(this.$tmp3 | 1));
                return Unit.INSTANCE;
            // Cases 15 and 17 read $tmp5, $tmp1 and $tmp2 plus a NavController in $tmp0, the
            // layout the constructor that takes the mask and id first writes.
            case 16:
                Composer composer17 = (Composer) obj;
                ((Integer) obj2).intValue();
                MediaScreen.MediaContent((NavController) this.$tmp0, (String) this.$tmp5, (MediaItem) this.$tmp1, (Function1) this.$tmp2, composer17, RecomposeScopeImplKt.updateChangedFlags(this.$tmp3 | 1));
                return Unit.INSTANCE;
            case 17:
                Composer composer18 = (Composer) obj;
                ((Integer) obj2).intValue();
                ApplianceDetailScreens.ApplianceTitle((String) this.$tmp5, (MainViewModel) this.$tmp1, (NavController) this.$tmp0, (Function0) this.$tmp2, composer18, RecomposeScopeImplKt.updateChangedFlags(this.$tmp3 | 1));
                return Unit.INSTANCE;
            case 18:
                Composer composer19 = (Composer) obj;
                ((Integer) obj2).intValue();
                ApplianceDetailScreens.MelroZa((Modifier) this.$tmp1, (ApplianceState) this.$tmp0, (Color2) this.$tmp5, (DeviceInfo) this.$tmp2, composer19, RecomposeScopeImplKt.updateChangedFlags(this.$tmp3 | 1));
                return Unit.INSTANCE;
            case 19:
                Composer composer20 = (Composer) obj;
                ((Integer) obj2).intValue();
                ApplianceDetailScreens.ApplianceOverview((ApplianceState) this.$tmp0, (MainViewModel) this.$tmp1, (ScreenState) this.$tmp2, (Function0) this.$tmp5, composer20, RecomposeScopeImplKt.updateChangedFlags(this.$tmp3 | 1));
                return Unit.INSTANCE;
            // Cases 20 and 21 take Modifier from $tmp1 and a String from $tmp5, with $tmp0 and
            // $tmp2 holding the remaining values.
            case 20:
                Composer composer21 = (Composer) obj;
                ((Integer) obj2).intValue();
                RecipeWidgets.RecipeCard((Modifier) this.$tmp1, (Recipe) this.$tmp0, (String) this.$tmp5, (Function0) this.$tmp2, composer21, RecomposeScopeImplKt.updateChangedFlags(this.$tmp3 | 1));
                return Unit.INSTANCE;
            case 21:
                Composer composer22 = (Composer) obj;
                ((Integer) obj2).getClass();
                LinkWidgets.LinkGroupList((Modifier) this.$tmp1, (String) this.$tmp5, (LinkGroup) this.$tmp0, (List) this.$tmp2, composer22, RecomposeScopeImplKt.updateChangedFlags(this.$tmp3 | 1));
                return Unit.INSTANCE;
            case 22:
                Composer composer23 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Cases 22 and 23 read the same field layout. Each passes two Function1 values, from
                // $tmp0 and $tmp5, in that order.
                HistoryEntryWidget.HistoryEntryRow((HistoryEntry) this.$tmp1, (Function1) this.$tmp0, (Function1) this.$tmp5, (Modifier) this.$tmp2, composer23, RecomposeScopeImplKt.updateChangedFlags(this.$tmp3 | 1));
                return Unit.INSTANCE;
            case 23:
                Composer composer24 = (Composer) obj;
                ((Integer) obj2).getClass();
                HistoryRecordWidget.HistoryRecordRow((HistoryRecord) this.$tmp1, (Function1) this.$tmp0, (Function1) this.$tmp5, (Modifier) this.$tmp2, composer24, RecomposeScopeImplKt.updateChangedFlags(this.$tmp3 | 1));
                return Unit.INSTANCE;
            // Two Function1 values again, but here taken from $tmp5 and then $tmp2, not from $tmp0
            // and $tmp5 as in cases 22 and 23.
            case 24:
                Composer composer25 = (Composer) obj;
                ((Integer) obj2).getClass();
                SupportWidgets.SupportTopicRow((Modifier) this.$tmp1, (SupportTopic) this.$tmp0, (Function1) this.$tmp5, (Function1) this.$tmp2, composer25, RecomposeScopeImplKt.updateChangedFlags(this.$tmp3 | 1));
                return Unit.INSTANCE;
            case 25:
                Composer composer26 = (Composer) obj;
                ((Integer) obj2).intValue();
                ProgramWidgets.ProgramStepCard((Modifier) this.$tmp1, (ProgramStep) this.$tmp0, (ScreenState) this.$tmp2, (ProgramSettings) this.$tmp5, composer26, RecomposeScopeImplKt.updateChangedFlags(this.$tmp3 | 1));
                return Unit.INSTANCE;
            // As in case 12, the Function2 from $tmp5 is only passed on to BannerCard.
            case 26:
                Composer composer27 = (Composer) obj;
                ((Integer) obj2).intValue();
                BannerWidgets.BannerCard((BannerModel) this.$tmp1, (ScreenState) this.$tmp2, (ContentState) this.$tmp0, (Function2) this.$tmp5, composer27, RecomposeScopeImplKt.updateChangedFlags(this.$tmp3 | 1));
                return Unit.INSTANCE;
            case 27:
                Composer composer28 = (Composer) obj;
                ((Integer) obj2).intValue();
                ListWidgets.ItemList((Modifier) this.$tmp1, (List) this.$tmp0, (ScreenState) this.$tmp2, (Function1) this.$tmp5, composer28, RecomposeScopeImplKt.updateChangedFlags(this.$tmp3 | 1));
                return Unit.INSTANCE;
            // Both Function0 arguments come from $tmp0 then $tmp5; storing them in swapped fields
            // swaps which callback DetailContent gets in each position.
            case 28:
                Composer composer29 = (Composer) obj;
                ((Integer) obj2).intValue();
                DetailScreen.DetailContent((DetailItem) this.$tmp1, (ScreenState) this.$tmp2, (Function0) this.$tmp0, (Function0) this.$tmp5, composer29, RecomposeScopeImplKt.updateChangedFlags(this.$tmp3 | 1));
                return Unit.INSTANCE;
            default:
                Composer composer30 = (Composer) obj;
                ((Integer) obj2).getClass();
                // The default branch expects $tmp5 to be a SnackbarHostState, $tmp0 a NavController, $tmp1 a
                // MainViewModel and $tmp2 a Function1, the layout the id-29 constructor writes.
                MainSheet.MainSheetContent((SnackbarHostState) this.$tmp5, (NavController) this.$tmp0, (MainViewModel) this.$tmp1, (Function1) this.$tmp2, composer30, RecomposeScopeImplKt.updateChangedFlags(this.$tmp3 | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Takes the mask and id first and the NavController third, then stores first in $tmp5, second
     * in $tmp1 and third in $tmp2, the layout read by cases 15 and 17.
     */
    public DispatchTask(int changed, int classId, NavController navController, Object first, Object second, Object third) {
        this.$r8$classId = classId;
        this.$tmp5 = first;
        this.$tmp1 = second;
        this.$tmp2 = third;
        this.$tmp0 = navController;
        this.$tmp3 = changed;
    }

    /**
     * Fits the cases whose target takes Modifier from $tmp1 and ScreenState from $tmp2, for example 25
     * and 27.
     */
    public DispatchTask(Modifier modifier, Object second, ScreenState state, Object fourth, int changed, int classId) {
        this.$r8$classId = classId;
        this.$tmp1 = modifier;
        this.$tmp0 = second;
        this.$tmp2 = state;
        this.$tmp5 = fourth;
        this.$tmp3 = changed;
    }

    /**
     * Fixed to id 14. The Function1 goes to $tmp1, which case 14 reads as the last argument of
     * FeedHeader.
     */
    public DispatchTask(NavController navController, ScreenState state, String text, Function1 onChange, int changed) {
        this.$r8$classId = 14;
        this.$tmp0 = navController;
        this.$tmp2 = state;
        this.$tmp5 = text;
        this.$tmp1 = onChange;
        this.$tmp3 = changed;
    }

    /**
     * The Function parameter is stored in $tmp5 as a plain Object, and the chosen case casts it to its
     * own expected type.
     */
    public DispatchTask(Object first, ScreenState state, Object third, Function fourth, int changed, int classId) {
        // Cases 10, 11, 26 and 28 read this layout: $tmp1, then ScreenState from $tmp2, then $tmp0
        // and $tmp5.
        this.$r8$classId = classId;
        this.$tmp1 = first;
        this.$tmp2 = state;
        this.$tmp0 = third;
        this.$tmp5 = fourth;
        this.$tmp3 = changed;
    }

    /**
     * Fixed to id 16. The MediaItem goes to $tmp1 and the Function1 to $tmp2, matching the MediaContent
     * call.
     */
    public DispatchTask(NavController navController, String text, MediaItem mediaItem, Function1 onChange, int changed) {
        this.$r8$classId = 16;
        this.$tmp0 = navController;
        this.$tmp5 = text;
        this.$tmp1 = mediaItem;
        this.$tmp2 = onChange;
        this.$tmp3 = changed;
    }

    /**
     * Fixed to id 12. The Function2 content is kept in $tmp5.
     */
    public DispatchTask(NavController navController, CatalogEntry entry, Function2 content, FilterState filterState, int changed) {
        this.$r8$classId = 12;
        this.$tmp0 = navController;
        this.$tmp1 = entry;
        this.$tmp5 = content;
        this.$tmp2 = filterState;
        this.$tmp3 = changed;
    }

    public DispatchTask(ApplianceState applianceState, MainViewModel viewModel, ScreenState state, Function0 onClick, int changed) {
        // The only constructor that fixes id 19; ApplianceState lands in $tmp0 and the Function0
        // in $tmp5, where case 19 reads them.
        this.$r8$classId = 19;
        this.$tmp0 = applianceState;
        this.$tmp1 = viewModel;
        this.$tmp2 = state;
        this.$tmp5 = onClick;
        this.$tmp3 = changed;
    }

    public DispatchTask(String text, Object second, Object third, Object fourth, int changed, int classId) {
        // Stores the String in $tmp5 and then second, third and fourth in $tmp1, $tmp0 and $tmp2,
        // the layout of cases 1, 6 and 8.
        this.$r8$classId = classId;
        this.$tmp5 = text;
        this.$tmp1 = second;
        this.$tmp0 = third;
        this.$tmp2 = fourth;
        this.$tmp3 = changed;
    }

    public DispatchTask(SnackbarHostState sheet, NavController navController, MainViewModel viewModel, Function1 onChange, int changed) {
        // Id 29 has no case of its own, so invoke routes objects built here to the default branch.
        this.$r8$classId = 29;
        this.$tmp5 = sheet;
        this.$tmp0 = navController;
        this.$tmp1 = viewModel;
        this.$tmp2 = onChange;
        this.$tmp3 = changed;
    }

    public DispatchTask(Object first, Object second, Object third, Object fourth, boolean flag, int changed, int classId) {
        // Unlike the first constructor, second goes to $tmp5 and third to $tmp0; cases 2, 7, 20
        // and 21 read this layout.
        this.$r8$classId = classId;
        this.$tmp1 = first;
        this.$tmp5 = second;
        this.$tmp0 = third;
        this.$tmp2 = fourth;
        this.$tmp3 = changed;
    }
}
