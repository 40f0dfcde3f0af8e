package entity;

/**
 * Something the cloud holds under an id (an appliance, as app.appliance13.ApplianceModel sees it).
 */
public interface Entity {
    String getId();
}
