/*
 * Extends the base operations with three calls that each return an Appliance: one from two
 * appliances, one from a list and an observer, and one from capabilities.
 */
package app.payments.ops;

import java.util.ArrayList;

import app.appliance.model.Appliance;
import app.base.BaseOperations;
import app.capabilities.Capabilities;

import app.observer.Observer;

public interface PaymentOperations extends BaseOperations {
    Appliance withCharge(Appliance appliance, Appliance appliance2);

    Appliance withLines(Appliance appliance, ArrayList arrayList, Observer observer);

    Appliance withOrigin(Appliance appliance, Capabilities capabilities);
}
