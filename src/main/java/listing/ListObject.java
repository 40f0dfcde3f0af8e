package listing;

import app.internal.MelroZaModel;

/**
 * An item that appears in a list of the user's places, with the location it is listed under.
 */
public interface ListObject {
    MelroZaModel getLocation();
}
