/*
 * Function0 with three behaviours, picked by which constructor built it; each constructor stores
 * its arguments in the same generic fields. Mode 0 builds a phone number and an Address from text
 * states and dispatches SaveContactInformation. Mode 1 dispatches a DivideRoomCommand that carries
 * a MapLoadingSetter. Mode 2 runs a chain of location checks and, depending on the first that
 * fails, sets a state flag, shows the accuracy dialog, or marks readiness and dispatches
 * RoutineEventsRefreshAction. Each branch casts the fields back to the types its constructor took,
 * so what a field holds depends on the mode.
 */
package app.account;

import account.model.Address;
import android.content.Context;
import app.account2.SaveContactInformation;
import app.actions2.ActionViewModel;
import app.connectivity2.LabelResolver;
import app.editor2.MapLoadingSetter;
import app.map.cleaning.DivideRoomCommand;
import app.permission.PermissionRequester;
import kotlinx.coroutines.CoroutineScope;
import app.routine2.RoutineEventsRefreshAction;
import app.screens2.LocationScreens;
import app.screens2.RemoteScreens;
import app.snackbar.SnackbarController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import location.LocationSettings;
import androidx.navigation.NavController;
import phone.CountryCode;
import androidx.compose.runtime.MutableState;
import kotlin.text.StringsKt;

public final class MultiModeAction implements Function0 {
    /**
     * Fixed by the constructor to 0, 1 or 2. invoke treats any value other than 0 and 1 as mode 2.
     */
    public final int mode;
    /**
     * Typed as Object, like the fourth to sixth fields, because what they hold differs per mode;
     * the constructors show what each one contains.
     */
    public final Object input;
    public final Object provider;
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableState thirdState;
    public final Object fourthState;
    public final Object fifthState;
    public final Object sixthState;
    public final ActionViewModel eventSink;

    // Multi-mode constructor (mode 0)
    public MultiModeAction(String input, CountryCode provider, ActionViewModel eventSink, 
                          MutableState firstState, MutableState secondState, MutableState thirdState,
                          MutableState fourthState, MutableState fifthState, MutableState sixthState) {
        // All six states must hold Strings or null, because invoke casts their values to String
        // when building the Address.
        this.mode = 0;
        this.input = input;
        this.provider = provider;
        this.eventSink = eventSink;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.fifthState = fifthState;
        this.sixthState = sixthState;
    }

    // Multi-mode constructor (mode 1)
    public MultiModeAction(ActionViewModel eventSink, String input, MutableState firstState, MutableState secondState,
                          CoroutineScope provider, MutableState thirdState, SnackbarController fourthState,
                          LabelResolver fifthState, NavController sixthState) {
        // Here provider is the coroutine scope, and fourthState to sixthState hold the snackbar,
        // label resolver and nav controller that are later handed to MapLoadingSetter.
        this.mode = 1;
        this.input = input;
        this.firstState = firstState;
        this.secondState = secondState;
        this.provider = provider;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.fifthState = fifthState;
        this.sixthState = sixthState;
        this.eventSink = eventSink;
    }

    // Multi-mode constructor (mode 2)
    public MultiModeAction(Context input, PermissionRequester provider, PermissionRequester sixthState,
                          ActionViewModel eventSink, MutableState firstState, MutableState secondState,
                          MutableState thirdState, MutableState fourthState, MutableState fifthState) {
        // Here input is a Context, provider and sixthState are two permission requesters checked
        // in that order, and states one to five are flags read or set by the location checks.
        this.mode = 2;
        this.input = input;
        this.provider = provider;
        this.sixthState = sixthState;
        this.eventSink = eventSink;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.fifthState = fifthState;
    }

    @Override
    public Object invoke() {
        switch (mode) {
            case 0:
                // Saves the phone number, prefixed with the dial code, together with the address fields
                String phoneNumber = (String) input;
                // Null or empty input yields an empty number with no dial code, so a bare prefix
                // is never saved.
                if (phoneNumber == null || phoneNumber.length() == 0) {
                    phoneNumber = "";
                } else {
                    CountryCode info = (CountryCode) provider;
                    String prefix = info != null ? info.dialCode : null;
                    if (prefix == null) prefix = "";
                    // The dial code and number are joined without a separator and then trimmed.
                    // For example, dial code "+49" and "1512" give "+491512". A missing country
                    // code or dial code adds no prefix.
                    phoneNumber = StringsKt.trim((CharSequence) (prefix + phoneNumber)).toString();
                }
                
                String firstVal = (String) firstState.getValue();
                String secondVal = (String) secondState.getValue();
                String thirdVal = (String) thirdState.getValue();
                String fourthVal = (String) ((MutableState) fourthState).getValue();
                String fifthVal = (String) ((MutableState) fifthState).getValue();
                String sixthVal = (String) ((MutableState) sixthState).getValue();
                
                // Address fields follow the order of the six states, so swapping states at the
                // caller swaps address fields.
                Address address = new Address(firstVal, secondVal, thirdVal, fourthVal, fifthVal, sixthVal);
                SaveContactInformation event = new SaveContactInformation(phoneNumber, address);
                eventSink.dispatch(event);
                return Unit.INSTANCE;

            case 1:
                String firstInt = (String) firstState.getValue();
                // secondState must hold a Number; a null value would fail to unbox here.
                int secondInt = ((Number) secondState.getValue()).intValue();
                
                CoroutineScope cloudScope = (CoroutineScope) provider;
                MutableState stateHolder = thirdState;
                SnackbarController snackbar = (SnackbarController) fourthState;
                LabelResolver cloudFactory = (LabelResolver) fifthState;
                NavController navController = (NavController) sixthState;
                
                MapLoadingSetter content = new MapLoadingSetter(cloudScope, stateHolder, snackbar, cloudFactory, navController, 3);
                // The command carries the raw input, the two state values and the
                // MapLoadingSetter.
                DivideRoomCommand mapCmd = new DivideRoomCommand((String) input, firstInt, secondInt, content);
                eventSink.dispatch(mapCmd);
                return Unit.INSTANCE;

            default:
                Context context = (Context) input;
                // The checks run in order, and the first one that fails decides the outcome.
                // Location service off sets firstState to true, and a missing permission from
                // either requester sets secondState. A false thirdState shows the accuracy dialog
                // with fourthState's settings. Only when every check passes is fifthState set and
                // the refresh dispatched.
                if (!RemoteScreens.isLocationServiceOn(context)) {
                    firstState.setValue(Boolean.TRUE);
                } else {
                    PermissionRequester permission1 = (PermissionRequester) provider;
                    if (!permission1.isGranted()) {
                        LocationScreens.setStateValue(secondState, true);
                    } else {
                        PermissionRequester permission2 = (PermissionRequester) sixthState;
                        if (!permission2.isGranted()) {
                            LocationScreens.setStateValue(secondState, true);
                        } else {
                            // thirdState must hold a non-null Boolean, because unboxing null would
                            // throw.
                            boolean backgroundGranted = ((Boolean) thirdState.getValue()).booleanValue();
                            if (!backgroundGranted) {
                                LocationSettings state = (LocationSettings) ((MutableState) fourthState).getValue();
                                LocationScreens.showLocationAccuracyDialog(context, state);
                            } else {
                                ((MutableState) fifthState).setValue(Boolean.TRUE);
                                eventSink.dispatch(RoutineEventsRefreshAction.INSTANCE);
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
