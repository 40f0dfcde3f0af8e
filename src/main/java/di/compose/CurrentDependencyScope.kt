package di.compose

import androidx.compose.runtime.Composable
import app.di10.DependencyScope
import org.koin.compose.currentKoinScope

/** The Koin scope of the current composition (koin-compose's [currentKoinScope]). */
@Composable
fun currentDependencyScope(): DependencyScope = currentKoinScope()
