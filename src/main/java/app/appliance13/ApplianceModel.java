/*
 * Declares the accessor contract for one appliance that the wider model interfaces build on. It
 * covers online, readiness and lock flags, identity and naming, capabilities, status and
 * repository accessors. It also declares withSettings, which takes a location and returns an
 * ApplianceModel.
 */
package app.appliance13;

import entity.Entity;

import listing.ListObject;

import app.appliance.model.ConnectionState;
import app.appliance.model.ApplianceType;

import appliance.state.MelroZa;
import appliance.state.LockState;

import app.data.mapper.ApplianceDataMapper;
import app.internal.MelroZaModel;
import app.optimistic.ApplianceRepository;
import app.viewmapper.ViewMapperScreen;

import location.LocationEntity;

import java.util.LinkedHashMap;
import java.util.Map;

public interface ApplianceModel extends Entity, ListObject {
    boolean isOnline();

    ViewMapperScreen getCapabilities();

    boolean isReady();

    ApplianceDataMapper getDataMapper();

    MelroZa getWarnings();

    @Override
    MelroZaModel getLocation();

    boolean isEnabled();

    String getLabel();

    @Override
    String getId();

    ConnectionState getSchedule();

    /**
     * The raw Map type carries no key or value types, so callers must cast entries themselves.
     */
    Map getProperties();

    boolean isActive2();

    boolean isRemote();

    ApplianceRepository getRepository();

    String getModelCode();

    MelroZa getStatus2();

    String getName();

    boolean isVisible();

    LockState getProgram();

    ApplianceType getType();

    ApplianceModel withSettings(LocationEntity location);

    boolean isSelected();

    boolean isSupported();

    boolean isFavorite();

    boolean isConnected();

    boolean isPaired();

    boolean isPremium();

    boolean isUpdating();

    boolean isLocked();

    boolean isOwned();

    /**
     * Declaring LinkedHashMap rather than Map fixes the concrete class, whose iteration follows
     * insertion order.
     */
    LinkedHashMap getHistory();
}
