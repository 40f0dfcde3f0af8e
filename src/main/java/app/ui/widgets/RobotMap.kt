package app.ui.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import app.map.MapMode
import app.wellbeing.Robot
import maps.MapData
import theme.AppTheme

/**
 * The area of [robot]'s map in [mode] (the live map of a session, a saved map ...): [mapData]
 * holds what the robot reported of it; a robot in error shows it dimmed.
 */
@Composable
fun RobotMap(robot: Robot, mapData: MapData, mode: MapMode, isError: Boolean, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(1f)
            .alpha(if (isError) 0.5f else 1f)
            .background(AppTheme.colors.cardBackground),
    )
}
