package screens;

import androidx.compose.runtime.Composer;
import app.ui11.MapScreenKt;
import formatting.ScreenFormatter;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import state.MapScreenState;
import viewmodels.MapViewModel;

/**
 * A screen's body drawn from its state, in its compiled form (a Function2 of the Composer and the
 * changed flags): kind 17 is the robot map screen's body, the map's layers drawn by MapOverlay.
 */
public final class ScreenBodyLambdas implements Function2<Composer, Integer, Unit> {
    private final ScreenFormatter formatter;
    private final MapScreenState screenState;
    private final MapViewModel viewModel;
    private final int kind;

    public ScreenBodyLambdas(ScreenFormatter formatter, MapScreenState screenState, MapViewModel viewModel, int kind) {
        this.formatter = formatter;
        this.screenState = screenState;
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        switch (kind) {
            case 17: {
                MapScreenState s = screenState;
                MapScreenKt.MapOverlay(s.getSegments(), s.getAvoidZones(), s.getVirtualWalls(), s.getOverlays(), s.getMapMode(),
                        s.getScale(), s.getCleanedTrails(), s.getRoomSeparators(), s.getRobotPosition(), s.getSpotCleanZone(), composer, 0);
                break;
            }
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
