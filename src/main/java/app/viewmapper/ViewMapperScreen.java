/*
 * Read contract for a screen's view mapper. It offers boolean state queries, lists of sections,
 * tabs, controls, options and alerts, and lookups that depend on a flag or a route. Implementers
 * supply everything except getProgramId, which has a default.
 */
package app.viewmapper;

import app.appliance.config.TimeManagerPresenter;
import app.internal.MelroZaModel;
import java.util.ArrayList;
import java.util.List;
import options.ApplianceOption;
import commands.CommandEntry;
import app.home2.ApplianceRoute;

public interface ViewMapperScreen {
    boolean hasWarning();

    MelroZaModel getStatus();

    List getSections();

    boolean isRinseEnabled();

    RouteState createItem(ApplianceRoute route);

    ApplianceOption getConfig();

    CommandEntry getProgram();

    List getTabs();

    TimeManagerPresenter getStatusFor(boolean flag);

    List getControls();

    boolean isRunning();

    List getOptions();

    List buildOptions(boolean firstFlag, boolean secondFlag, CommandEntry commandEntry);

    CardModel getStatusItem(boolean flag);

    CommandEntry getProgramLabel();

    ViewMapperSchedulerData getFinishInTime();

    ArrayList mapItems(List items);

    StartTimeInfo getPhase();

    List getSettings();

    List getAlerts();

    boolean isLoading();

    List getFooter();

    /** The selected program's id: the program entry, whose value is the id as the appliance reports it. */
    default CommandEntry getProgramId() {
        // Unless an implementation overrides this, it returns the same CommandEntry as getProgram.
        return getProgram();
    }
}
