/*
 * Dispatches one appliance command to a held ActionViewModel, picking among twenty-five fixed
 * commands by the index set at construction. The held argument string is passed as each command's
 * first parameter. The commands cover exploring, starting cleaning, opening the filter webshop
 * feature, connectivity, mop drying, dust collection, mop arm extension, obstacle avoidance and
 * mop washing. Nothing is stored, so each call dispatches a new command object.
 */
package app.coroutine.timed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.actions2.ActionViewModel;
import app.invitation.ConnectivityTrigger;
import app.appliance32.RoomModeCommand;
import app.appliance32.SendCleaningCommandGeneral;
import app.appliance32.SendExploreCommand;
import app.appliance32.SetAutoMopArmExtension;
import app.appliance32.SetDustCollectionFrequency;
import app.appliance32.SetMopArmExtensionFrequency;
import app.appliance32.SetMopDryTime;
import app.appliance32.SetMopWashFrequency;
import app.appliance32.SetObstacleAvoidance;
import app.appliance32.SetObstacleAvoidanceMargin;
import app.appliance32.TurnOffMopWash;
import cleaning.FanMode;
import cleaning.FeatureKey2;
import cleaning.MopDryDuration;
import cleaning.ObstacleAvoidanceMode;
import wellbeing.Command;
import app.webshop.Feature;
import features.OpenFeature;

public final class TimerAndFilterAction implements Function0 {
    public final int caseIndex;
    public final ActionViewModel actionSink;
    /**
     * Passed unchanged as the first constructor argument of every dispatched command. It is never
     * checked here, so a null reaches the command as it is.
     */
    public final String argument;

    public TimerAndFilterAction(ActionViewModel actionSink, String argument, int i) {
        this.caseIndex = i;
        this.actionSink = actionSink;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        int i = this.caseIndex;
        ActionViewModel actionSink = this.actionSink;
        String argument = this.argument;
        switch (i) {
            case 0:
                actionSink.dispatch(new SendExploreCommand(argument));
                return Unit.INSTANCE;
            // Indexes 1 and 2 dispatch the identical Play/Start cleaning command.
            case 1:
                actionSink.dispatch(new SendCleaningCommandGeneral(argument, FeatureKey2.Play, Command.Start));
                return Unit.INSTANCE;
            case 2:
                actionSink.dispatch(new SendCleaningCommandGeneral(argument, FeatureKey2.Play, Command.Start));
                return Unit.INSTANCE;
            case 3:
                actionSink.dispatch(new OpenFeature(argument, Feature.FilterWebshop));
                return Unit.INSTANCE;
            case 4:
                actionSink.dispatch(new ConnectivityTrigger(argument));
                return Unit.INSTANCE;
            case 5:
                // Indexes 5, 6 and 7 map to the two-, three- and four-hour dry durations in that
                // order.
                actionSink.dispatch(new SetMopDryTime(argument, MopDryDuration.TwoHours));
                return Unit.INSTANCE;
            case 6:
                actionSink.dispatch(new SetMopDryTime(argument, MopDryDuration.ThreeHours));
                return Unit.INSTANCE;
            case 7:
                actionSink.dispatch(new SetMopDryTime(argument, MopDryDuration.FourHours));
                return Unit.INSTANCE;
            case 8:
                // Indexes 8, 9 and 10 pass the integers 1, 2 and 3, so the value sent is the index
                // minus 7; for example, index 9 sends 2.
                actionSink.dispatch(new SetDustCollectionFrequency(argument, 1));
                return Unit.INSTANCE;
            case 9:
                actionSink.dispatch(new SetDustCollectionFrequency(argument, 2));
                return Unit.INSTANCE;
            case 10:
                actionSink.dispatch(new SetDustCollectionFrequency(argument, 3));
                return Unit.INSTANCE;
            case 11:
                // Index 11 turns automatic arm extension on and index 12 turns it off.
                actionSink.dispatch(new SetAutoMopArmExtension(argument, true));
                return Unit.INSTANCE;
            case 12:
                actionSink.dispatch(new SetAutoMopArmExtension(argument, false));
                return Unit.INSTANCE;
            case 13:
                // Indexes 13 to 15 pass frequencies 0 to 2, which is the index minus 13.
                actionSink.dispatch(new SetMopArmExtensionFrequency(argument, 0));
                return Unit.INSTANCE;
            case 14:
                actionSink.dispatch(new SetMopArmExtensionFrequency(argument, 1));
                return Unit.INSTANCE;
            case 15:
                actionSink.dispatch(new SetMopArmExtensionFrequency(argument, 2));
                return Unit.INSTANCE;
            case 16:
                // Obstacle avoidance runs the opposite way from arm extension: index 16 sends
                // false and index 17 sends true.
                actionSink.dispatch(new SetObstacleAvoidance(argument, false));
                return Unit.INSTANCE;
            case 17:
                actionSink.dispatch(new SetObstacleAvoidance(argument, true));
                return Unit.INSTANCE;
            case 18:
                // Indexes 18 and 19 choose the LessCollision and HighCoverage margins.
                actionSink.dispatch(new SetObstacleAvoidanceMargin(argument, ObstacleAvoidanceMode.LessCollision));
                return Unit.INSTANCE;
            case 19:
                actionSink.dispatch(new SetObstacleAvoidanceMargin(argument, ObstacleAvoidanceMode.HighCoverage));
                return Unit.INSTANCE;
            case 20:
                actionSink.dispatch(new TurnOffMopWash(argument));
                return Unit.INSTANCE;
            case 21:
                actionSink.dispatch(new RoomModeCommand(argument));
                return Unit.INSTANCE;
            case 22:
                // Indexes 22 and 23 pick ten and fifteen minutes. The default covers index 24 and
                // every out-of-range index, including negatives, so any unknown value dispatches
                // the twenty-minute wash frequency.
                actionSink.dispatch(new SetMopWashFrequency(argument, FanMode.TenMinutes));
                return Unit.INSTANCE;
            case 23:
                actionSink.dispatch(new SetMopWashFrequency(argument, FanMode.FifteenMinutes));
                return Unit.INSTANCE;
            default:
                actionSink.dispatch(new SetMopWashFrequency(argument, FanMode.TwentyMinutes));
                return Unit.INSTANCE;
        }
    }
}
