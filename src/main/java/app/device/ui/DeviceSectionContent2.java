/*
 * Draws the room settings of a cleaning robot as a composable lambda that Java code can pass where
 * Compose expects a function of composer and changed flags. The constructor captures the screen's
 * values. Each invoke either skips or hands the room, the appliance and its cleaning settings to
 * RoomSettingsContent.
 */
package app.device.ui;

import androidx.compose.runtime.Composer;
import app.actions2.ActionViewModel;
import app.connectivity2.LabelResolver;
import app.screens2.RemoteScreensKtSupportKt;
import cleaning.ApplianceWrapper;
import cleaning.CleaningSettings;
import cleaning.RobotMapRoom;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The content of the robot's room settings screen (app/screens2/RemoteScreensKt.kt's
 * showApplianceModeScreen) in its compiled form: the settings of [room] on map [mapId].
 */
public final class DeviceSectionContent2 implements Function2<Composer, Integer, Unit> {
    private final CleaningSettings info;
    private final String applianceId;
    private final ApplianceWrapper appliance;
    private final int mapId;
    private final RobotMapRoom room;
    private final ActionViewModel viewModel;
    private final LabelResolver strings;

    public DeviceSectionContent2(CleaningSettings info, String applianceId, ApplianceWrapper appliance, int mapId,
            RobotMapRoom room, ActionViewModel viewModel, LabelResolver strings) {
        this.info = info;
        this.applianceId = applianceId;
        this.appliance = appliance;
        this.mapId = mapId;
        this.room = room;
        this.viewModel = viewModel;
        this.strings = strings;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // When the low two bits of changed are 2, the caller marks the inputs unchanged. If the
        // composer also allows skipping, the content already drawn is kept.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Passing 0 as the changed flags leaves RoomSettingsContent to compare its arguments
            // itself.
            RemoteScreensKtSupportKt.RoomSettingsContent(room, appliance, info, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
