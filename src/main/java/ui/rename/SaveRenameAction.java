/*
 * A click action with two forms, chosen by the constructor. Form 0 reads two Boolean states: if
 * both are true it shows the rename dialog with a RenameHandler of (shortcut VM, favorite VM); if
 * only the second is true it launches SaveShortcutsCoroutine in the view model; otherwise it shows
 * the dialog with the two view models swapped. Form 1 dispatches SaveApplianceAction or
 * RenameApplianceAction depending on the draft's isRename, then runs the callback or pops the back
 * stack, and sends an analytics event filled with the current appliance's data.
 */
package ui.rename;

import kotlin.jvm.functions.Function0;
import androidx.navigation.NavController;
import app.analytics.AnalyticsEvent;
import app.actions2.ActionViewModel;
import app.analytics4.ExpandedViewAnalytics;
import app.connectivity2.TrackingDispatcher;
import app.payments.ops.ProgramStateMapper;
import app.reader.FavoriteEditViewModel;
import app.reader.ListItemSpec;
import app.ui10.ItemComponentsKt;
import app.ui11.ApplianceNavigation;
import app.analytics4.ExpandedViewTracker;
import app.wellbeing.RenameApplianceAction;
import app.wellbeing.SaveApplianceAction;
import appliance.ApplianceDraft;
import kotlin.Unit;
import shortcut2.SaveShortcutsCoroutine;
import shortcut2.ShortcutEditViewModel;
import viewmodel.ViewModelLaunchKt;
import wellbeing.ListItemState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;

public final class SaveRenameAction implements Function0 {
    public final int $r8$classId;
    /**
     * Each Object field holds a different type in each form, for example an ApplianceDraft in form
     * 1 and a MutableState in form 0; invoke casts them by $r8$classId, so every field must be
     * stored in the slot that its branch reads.
     */
    public final Object $secretKey;
    public final Object $refreshToken;
    public final Object $accessToken;
    public final Object $adapter;
    public final Object $exception;
    public final Object $context;
    public final Object $code;
    /**
     * In form 0 this is the dialog-visible flag; in form 1 it holds the String passed as the third
     * argument to the dispatched action.
     */
    public final MutableState $data;

    public SaveRenameAction(ApplianceDraft applianceDraft, ActionViewModel actionViewModel, ListItemState listItemState, Function0 clickAction, TrackingDispatcher trackingDispatcher, ExpandedViewAnalytics expandedViewAnalytics, NavController navController, MutableState composeState) {
        this.$r8$classId = 1;
        this.$secretKey = applianceDraft;
        this.$refreshToken = actionViewModel;
        this.$accessToken = listItemState;
        this.$adapter = clickAction;
        this.$exception = trackingDispatcher;
        this.$context = expandedViewAnalytics;
        this.$code = navController;
        this.$data = composeState;
    }

    public SaveRenameAction(MutableState composeState, MutableState mutableState, ShortcutEditViewModel shortcutEditViewModel, FavoriteEditViewModel favoriteEditViewModel, MutableState mutableState2, ListItemSpec listItemSpec, MutableState mutableState3, MutableState mutableState4) {
        this.$r8$classId = 0;
        this.$data = composeState;
        this.$secretKey = mutableState;
        this.$exception = shortcutEditViewModel;
        this.$context = favoriteEditViewModel;
        this.$refreshToken = mutableState2;
        this.$code = listItemSpec;
        this.$accessToken = mutableState3;
        this.$adapter = mutableState4;
    }

    @Override
    public final Object invoke() {
        Object obj = Unit.INSTANCE;
        switch (this.$r8$classId) {
            case 0: {
                MutableState dialogVisible = this.$data;
                // Unboxing requires a non-null Boolean here and at each text.getValue() below.
                boolean visible = (Boolean) dialogVisible.getValue();

                ShortcutEditViewModel vm = (ShortcutEditViewModel) $exception;
                FavoriteEditViewModel favoriteVm = (FavoriteEditViewModel) $context;
                ListItemSpec item = (ListItemSpec) $code;
                State text = (MutableState) $secretKey;
                MutableState listState = (MutableState) $refreshToken;
                MutableState device = (MutableState) $accessToken;
                MutableState selection = (MutableState) $adapter;

                // True/true shows the dialog, false/true saves directly, and any case where the
                // second flag is false shows the dialog with the handler's view models in the
                // other order.
                if (visible && (Boolean) text.getValue()) {
                    ItemComponentsKt.showDialog(dialogVisible, item, listState, device, selection, new RenameHandler(vm, favoriteVm, listState));
                } else if ((Boolean) text.getValue()) {
                    // Launched through the view model, so the save is not tied to this
                    // composition.
                    ViewModelLaunchKt.launchInViewModelContext(vm, new SaveShortcutsCoroutine(vm, false, null));
                } else {
                    ItemComponentsKt.showDialog(dialogVisible, item, listState, device, selection, new RenameHandler(favoriteVm, vm, listState));
                }
                break;
            }
            default: {
                ApplianceDraft draft = (ApplianceDraft) $secretKey;
                ActionViewModel actionViewModel = (ActionViewModel) $refreshToken;
                ListItemState listItemState = (ListItemState) $accessToken;
                ExpandedViewAnalytics playEvent = (ExpandedViewAnalytics) $context;
                State dataState = $data;

                // isRename picks both the action type and what happens after dispatch.
                boolean isRename = draft.isRename;
                ExpandedViewTracker tracker = playEvent.tracker;
                TrackingDispatcher tracking = (TrackingDispatcher) $exception;
                String newName = draft.name;
                if (!isRename) {
                    // A null draft name is sent as empty text.
                    actionViewModel.dispatch(new SaveApplianceAction(listItemState.getId(), newName == null ? "" : newName, (String) dataState.getValue(), new ProgramStateMapper(18)));
                    ((Function0) $adapter).invoke();
                    // The event carries a single key, save_map, with an empty value; the appliance
                    // details are added below before it is sent.
                    AnalyticsEvent ev = new AnalyticsEvent(4, "Home_ExpandedView_[applianceCode]", kotlin.collections.MapsKt.mapOf(new kotlin.Pair("save_map", "")));
                    // currentAppliance() is called separately for each of the three helpers
                    // instead of being read once.
                    ApplianceNavigation.applyApplianceCode(ev, tracker.currentAppliance());
                    ApplianceNavigation.putApplianceAttributes(ev, tracker.currentAppliance());
                    app.ui10.AnalyticsParamsKt.addApplianceState(ev, tracker.currentAppliance());
                    tracking.sendEvent(ev);
                } else {
                    actionViewModel.dispatch(new RenameApplianceAction(listItemState.getId(), newName == null ? "" : newName, (String) dataState.getValue(), new ProgramStateMapper(18)));
                    ((NavController) $code).popBackStack();
                    // Same event as the save path, except that the key is rename_map.
                    AnalyticsEvent ev = new AnalyticsEvent(4, "Home_ExpandedView_[applianceCode]", kotlin.collections.MapsKt.mapOf(new kotlin.Pair("rename_map", "")));
                    ApplianceNavigation.applyApplianceCode(ev, tracker.currentAppliance());
                    ApplianceNavigation.putApplianceAttributes(ev, tracker.currentAppliance());
                    app.ui10.AnalyticsParamsKt.addApplianceState(ev, tracker.currentAppliance());
                    tracking.sendEvent(ev);
                }
                break;
            }
        }
        return obj;
    }
}
