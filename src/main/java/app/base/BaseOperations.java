package app.base;

import L7.ApplianceEntity;
import app.appliance.model.Appliance;
import app.appliance.model.CalneTec;
import app.observer.Observer;

/**
 * The first operation of an appliance state mapper: an Appliance built from the cloud's entity of
 * it (its subscriptions and the observer to report to given beside it), or null where the entity is
 * not one the mapper reads.
 */
public interface BaseOperations {
    Appliance withEntity(ApplianceEntity source, CalneTec subscriptions, Observer fcmToken);
}
