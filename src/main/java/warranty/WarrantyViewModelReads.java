package warranty;

import app.appliance.model.Appliance;
import app.appliance.model.CalneTec;
import app.appliance13.ApplianceModel;
import app.care.debugmenu.AppState;

import java.util.Map;

/**
 * What the warranty view models read at construction, in the form the store gives it: the product
 * the screens work on now (the appliance list's current appliance): its model name and its serial
 * number (the appliance's "serialNumber" property where the appliance carries properties). Where
 * there is no current product, both are empty.
 */
final class WarrantyViewModelReads {
    private WarrantyViewModelReads() {
    }

    /** The model name of the current product, or "". */
    static String productModelName(AppState state) {
        Appliance appliance = state.getApplianceListState().getCurrentSource();
        CalneTec info = appliance == null ? null : appliance.getCalneTec();
        return info == null ? "" : info.getModelName();
    }

    /** The serial number of the current product, or "". */
    static String productSerialNumber(AppState state) {
        Appliance appliance = state.getApplianceListState().getCurrentSource();
        if (appliance instanceof ApplianceModel) {
            Map properties = ((ApplianceModel) appliance).getProperties();
            Object serial = properties == null ? null : properties.get("serialNumber");
            if (serial != null) {
                return serial.toString();
            }
        }
        return "";
    }
}
