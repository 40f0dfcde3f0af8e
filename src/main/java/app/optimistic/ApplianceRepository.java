/*
 * Contract for an appliance data store: it answers whether options are supported or available,
 * exposes cached maps, items, components and status, and applies updates tagged with an
 * UpdateSource.
 */
package app.optimistic;

import java.util.List;
import java.util.Map;

import app.capabilities.ComponentInfo;

import app.alerts.ReportComponent;

import componentvalue.OptionKey;

import status.ApplianceStatus;

import appliancedata.ApplianceData;

public interface ApplianceRepository {
    /**
     * Like mapByUpdate, this takes an UpdateSource naming whether data came from the API, a
     * WebSocket message or UI actions.
     */
    Map filterByMode(List list, UpdateSource updateSource);

    Map getCache();

    boolean isSupported(OptionKey optionKey);

    boolean isAvailable(OptionKey optionKey);

    List getItems();

    Map getByKey(String str);

    Map getAll();

    Map getComponents();

    List replaceItems(String str, List list);

    ApplianceStatus getStatus();

    boolean isValid();

    void refresh();

    Map mapByUpdate(ReportComponent reportComponent, UpdateSource updateSource);

    ComponentInfo getState(OptionKey optionKey);

    boolean hasPending();

    ApplianceData getAppliance(String str);

    Map updateOptions(String str, List list, boolean z);

    void reset();
}
