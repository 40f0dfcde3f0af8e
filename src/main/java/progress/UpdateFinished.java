package progress;

import sn.BaseSingleton;

/**
 * Event of the care screen: the appliance finished a firmware update (it was updating and no
 * longer is). Shared single instance; compare by identity.
 */
public final class UpdateFinished extends BaseSingleton {
    public static final UpdateFinished instance = new UpdateFinished();
}
