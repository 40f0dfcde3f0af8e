/*
 * Change handler that turns a control value into a SetSytanixVoiceVolume action for the factory's
 * appliance and sends it to the factory's lazily resolved FlowViewModel.
 */
package app.settings.items;

import app.appliance32.SetSytanixVoiceVolume;

import cleaning.ApplianceWrapper;

import app.setup.provisioning.ProvisioningUiFactoryShapes.ProvisioningUiFactory;

import app.viewmodel2.FlowViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SliderChangeHandler implements Function1 {
    /**
     * 0 treats the input as a Boolean; any other value treats it as a Number.
     */
    public final int variant;
    public final ProvisioningUiFactory factory;

    public SliderChangeHandler(ProvisioningUiFactory provisioningUiFactory, int i) {
        this.variant = i;
        this.factory = provisioningUiFactory;
    }

    @Override
    public final Object invoke(Object obj) {
        // variant 0 receives a switch state, the others a slider value
        switch (this.variant) {
            case 0:
                // A switch maps to a fixed volume: true sends 10 and false sends 0.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                ProvisioningUiFactory provisioningUiFactory = this.factory;
                ((FlowViewModel) ((kotlin.Lazy) provisioningUiFactory.viewModel).getValue()).onAction(new SetSytanixVoiceVolume(((ApplianceWrapper) provisioningUiFactory.appliance).getId(), booleanValue ? 10 : 0));
                break;
            default:
                // The float is truncated toward zero by the int cast, so 7.9 sends 7 and -0.5
                // sends 0.
                float floatValue = ((Number) obj).floatValue();
                ProvisioningUiFactory provisioningUiFactory2 = this.factory;
                ((FlowViewModel) ((kotlin.Lazy) provisioningUiFactory2.viewModel).getValue()).onAction(new SetSytanixVoiceVolume(((ApplianceWrapper) provisioningUiFactory2.appliance).getId(), (int) floatValue));
                break;
        }
        return Unit.INSTANCE;
    }
}
