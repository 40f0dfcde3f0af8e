/*
 * Wraps one of eight composable calls as a two-argument function that takes a Composer and an
 * Integer. Each constructor fixes variant and spreads its arguments over seven shared Object
 * slots, two boolean flags and a change mask. invoke switches on variant, casts the slots back and
 * forwards them in the callee's parameter order, with the Composer taken from its first argument.
 * A slot's meaning depends on which constructor filled it, so a change to a constructor's slot
 * layout must be mirrored in the matching case.
 */
package app.device.ui;

import app.actions2.ActionViewModel;
import app.dalvolia.RobotStateMapper;
import app.appliance13.ApplianceModel;
import app.connectivity2.LabelResolver;
import app.internal.MelroZaModel;
import app.kitchen.ApplianceScreens;
import kotlinx.datetime.LocalDateTime;
import app.ui10.ComposeScreens2;
import app.ui10.TimeSelectorSection;
import app.ui10.TopNavBarKt;
import callbacks.ActionCallback;
import app.clicks.ClickCallback;
import app.consumers.ValueCallback;
import commands.CommandType;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.ui11.CheckoutSummaryKt;
import app.ui11.RobotScreenComposables;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import androidx.navigation.NavController;
import kotlin.jvm.functions.Function2;
import timeselector.TimeSelectorCallback;
import lists.CommandListKt;
import app.progress.ProgressState;
import selection.ZoneSelection;
import styles.ItemStyle;
import wellbeing.WellbeingDehumidifier;
import zones.ZoneRowData;

import java.util.List;

// One composable call per variant; the fields hold the arguments of that call.
public final class ClimateContentLambda implements Function2 {
	/**
	 * Chooses the branch in invoke: 0 is the top nav bar, 1 the command list, 2 the appliance
	 * screen, 3 ComposeScreens2.screen, 4 the time selector, 5 the zone list and 6 the zone row;
	 * 7, and any other value, falls to the checkout summary.
	 */
	public final int variant;
	/**
	 * The type held in each slot differs per constructor: first is a ZoneRowData in variant 6 but
	 * a String in variants 3 and 7.
	 */
	public final Object first;
	public final Object second;
	public final Object third;
	public final Object fourth;
	public final boolean firstFlag;
	public final boolean secondFlag;
	public final Object fifth;
	public final Object sixth;
	public final Object seventh;
	/**
	 * The caller's change mask; invoke ORs in 1 and passes the result through updateChangedFlags
	 * before handing it to the callee as its last argument.
	 */
	public final int changed;

	/**
	 * Variant 6: the mapper goes in fourth and the three Function4 callbacks in fifth, sixth and
	 * seventh, in the order zoneRow takes them.
	 */
	public ClimateContentLambda(ZoneRowData zoneRow, String firstText, String secondText, RobotStateMapper mapper, boolean firstFlag, boolean secondFlag, Function4 fifth, Function4 sixth, Function4 seventh, int changed) {
		this.variant = 6;
		this.first = zoneRow;
		this.second = firstText;
		this.third = secondText;
		this.fourth = mapper;
		this.firstFlag = firstFlag;
		this.secondFlag = secondFlag;
		this.fifth = fifth;
		this.sixth = sixth;
		this.seventh = seventh;
		this.changed = changed;
	}

	/**
	 * Variant 0: the click action is kept in fourth although it is the sixth argument of
	 * topNavBar, and case 0 reads it back from that slot.
	 */
	public ClimateContentLambda(ActionViewModel actionViewModel, NavController navController, WellbeingDehumidifier dehumidifier, boolean firstFlag, boolean secondFlag, Function0 clickAction, Function1 fifth, Function1 sixth, Function1 seventh, int changed) {
		this.variant = 0;
		this.first = actionViewModel;
		this.second = navController;
		this.third = dehumidifier;
		this.firstFlag = firstFlag;
		this.secondFlag = secondFlag;
		this.fourth = clickAction;
		this.fifth = fifth;
		this.sixth = sixth;
		this.seventh = seventh;
		this.changed = changed;
	}

	/**
	 * Variant 1: itemStyle goes in seventh and the click action in fourth; case 1 passes them as
	 * the seventh and ninth arguments.
	 */
	public ClimateContentLambda(Modifier modifier, List list, boolean firstFlag, CommandType commandType, Function1 fifth, Function1 sixth, ItemStyle itemStyle, boolean secondFlag, Function0 clickAction, int changed) {
		this.variant = 1;
		this.first = modifier;
		this.second = list;
		this.firstFlag = firstFlag;
		this.third = commandType;
		this.fifth = fifth;
		this.sixth = sixth;
		this.seventh = itemStyle;
		this.secondFlag = secondFlag;
		this.fourth = clickAction;
		this.changed = changed;
	}

	/**
	 * Variant 2: navController goes in second and labelResolver in sixth, out of argument order,
	 * so case 2 must read both from those slots.
	 */
	public ClimateContentLambda(Modifier modifier, ApplianceModel applianceModel, MelroZaModel statusModel, LabelResolver labelResolver, boolean firstFlag, boolean secondFlag, Function1 fifth, NavController navController, ProgressState progressState, int changed) {
		this.variant = 2;
		this.first = modifier;
		this.third = applianceModel;
		this.fourth = statusModel;
		this.sixth = labelResolver;
		this.firstFlag = firstFlag;
		this.secondFlag = secondFlag;
		this.fifth = fifth;
		this.second = navController;
		this.seventh = progressState;
		this.changed = changed;
	}

	/**
	 * Variant 4: the two LocalDateTime values go in fourth and sixth, with the Function1 between
	 * them in fifth.
	 */
	public ClimateContentLambda(Modifier modifier, boolean firstFlag, String firstText, String secondText, boolean secondFlag, LocalDateTime firstValue, LocalDateTime secondValue, Function1 fifth, TimeSelectorCallback callback, int changed) {
		this.variant = 4;
		this.first = modifier;
		this.firstFlag = firstFlag;
		this.second = firstText;
		this.third = secondText;
		this.secondFlag = secondFlag;
		this.fourth = firstValue;
		this.sixth = secondValue;
		this.fifth = fifth;
		this.seventh = callback;
		this.changed = changed;
	}

	/**
	 * Variant 3: the first text goes in first and the NavController in second, the reverse of
	 * their order in the parameter list of screen.
	 */
	public ClimateContentLambda(NavController navController, boolean firstFlag, String firstText, String secondText, ActionCallback actionCallback, ValueCallback valueCallback, String thirdText, boolean secondFlag, ClickCallback clickCallback, int changed) {
		this.variant = 3;
		this.second = navController;
		this.firstFlag = firstFlag;
		this.first = firstText;
		this.third = secondText;
		this.fourth = actionCallback;
		this.fifth = valueCallback;
		this.sixth = thirdText;
		this.secondFlag = secondFlag;
		this.seventh = clickCallback;
		this.changed = changed;
	}

	/**
	 * Variant 5: the mapper goes in third and the zone selection in fourth, followed by the three
	 * Function4 callbacks in fifth to seventh.
	 */
	public ClimateContentLambda(List list, String text, boolean firstFlag, boolean secondFlag, RobotStateMapper mapper, ZoneSelection zoneSelection, Function4 fifth, Function4 sixth, Function4 seventh, int changed) {
		this.variant = 5;
		this.first = list;
		this.second = text;
		this.firstFlag = firstFlag;
		this.secondFlag = secondFlag;
		this.third = mapper;
		this.fourth = zoneSelection;
		this.fifth = fifth;
		this.sixth = sixth;
		this.seventh = seventh;
		this.changed = changed;
	}

	/**
	 * Variant 7: six strings fill first, second, third, fifth, sixth and seventh, which leaves
	 * fourth for the click action.
	 */
	public ClimateContentLambda(boolean firstFlag, boolean secondFlag, String firstText, String secondText, String thirdText, String fourthText, String fifthText, String sixthText, Function0 clickAction, int changed) {
		this.variant = 7;
		this.firstFlag = firstFlag;
		this.secondFlag = secondFlag;
		this.first = firstText;
		this.second = secondText;
		this.third = thirdText;
		this.fifth = fourthText;
		this.sixth = fifthText;
		this.seventh = sixthText;
		this.fourth = clickAction;
		this.changed = changed;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		// Computed once before the switch, since every branch forwards the same adjusted mask;
		// when changed is 0, updateChangedFlags receives 1.
		int d0 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
		switch (this.variant) {
			case 0:
				((Integer) obj2).intValue();
				// The second argument is only cast to Integer and then discarded, so a non-Integer
				// value throws ClassCastException; the flags come from changed, not from this
				// argument.
				TopNavBarKt.topNavBar((ActionViewModel) this.first, (NavController) this.second, (WellbeingDehumidifier) this.third, this.firstFlag, this.secondFlag, (Function0) this.fourth, (Function1) this.fifth, (Function1) this.sixth, (Function1) this.seventh, (Composer) obj, d0);
				return Unit.INSTANCE;
			case 1:
				((Integer) obj2).intValue();
				CommandListKt.commandList((Modifier) this.first, (List) this.second, this.firstFlag, (CommandType) this.third, (Function1) this.fifth, (Function1) this.sixth, (ItemStyle) this.seventh, this.secondFlag, (Function0) this.fourth, (Composer) obj, d0);
				return Unit.INSTANCE;
			case 2:
				((Integer) obj2).intValue();
				// Each cast must match what the variant 2 constructor stored, or a
				// ClassCastException is thrown here.
				ApplianceModel applianceModel = (ApplianceModel) this.third;
				MelroZaModel statusModel = (MelroZaModel) this.fourth;
				NavController navController = (NavController) this.second;
				ProgressState progressState = (ProgressState) this.seventh;
				ApplianceScreens.applianceScreen((Modifier) this.first, applianceModel, statusModel, (LabelResolver) this.sixth, this.firstFlag, this.secondFlag, (Function1) this.fifth, navController, progressState, (Composer) obj, d0);
				return Unit.INSTANCE;
			case 3:
				((Integer) obj2).intValue();
				ActionCallback actionCallback = (ActionCallback) this.fourth;
				ValueCallback valueCallback = (ValueCallback) this.fifth;
				ClickCallback clickCallback = (ClickCallback) this.seventh;
				ComposeScreens2.screen((NavController) this.second, this.firstFlag, (String) this.first, (String) this.third, actionCallback, valueCallback, (String) this.sixth, this.secondFlag, clickCallback, (Composer) obj, d0);
				return Unit.INSTANCE;
			case 4:
				((Integer) obj2).intValue();
				String secondText = (String) this.third;
				Function1 function1 = (Function1) this.fifth;
				TimeSelectorCallback callback = (TimeSelectorCallback) this.seventh;
				TimeSelectorSection.timeSelector((Modifier) this.first, this.firstFlag, (String) this.second, secondText, this.secondFlag, (LocalDateTime) this.fourth, (LocalDateTime) this.sixth, function1, callback, (Composer) obj, d0);
				return Unit.INSTANCE;
			case 5:
				((Integer) obj2).intValue();
				RobotStateMapper mapper = (RobotStateMapper) this.third;
				Function4 sixthFunction = (Function4) this.sixth;
				Function4 seventhFunction = (Function4) this.seventh;
				RobotScreenComposables.zoneList((List) this.first, (String) this.second, this.firstFlag, this.secondFlag, mapper, (ZoneSelection) this.fourth, (Function4) this.fifth, sixthFunction, seventhFunction, (Composer) obj, d0);
				return Unit.INSTANCE;
			case 6:
				((Integer) obj2).intValue();
				RobotStateMapper robotStateMapper = (RobotStateMapper) this.fourth;
				Function4 function4 = (Function4) this.sixth;
				Function4 function42 = (Function4) this.seventh;
				RobotScreenComposables.zoneRow((ZoneRowData) this.first, (String) this.second, (String) this.third, robotStateMapper, this.firstFlag, this.secondFlag, (Function4) this.fifth, function4, function42, (Composer) obj, d0);
				return Unit.INSTANCE;
			// Reached by variant 7, the only other value that any constructor sets.
			default:
				((Integer) obj2).intValue();
				CheckoutSummaryKt.checkoutSummary(this.firstFlag, this.secondFlag, (String) this.first, (String) this.second, (String) this.third, (String) this.fifth, (String) this.sixth, (String) this.seventh, (Function0) this.fourth, (Composer) obj, d0);
				return Unit.INSTANCE;
		}
	}
}
