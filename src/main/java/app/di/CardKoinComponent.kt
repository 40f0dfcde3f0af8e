package app.di

import org.koin.core.component.KoinComponent

/** Gives the home card builders, which are plain functions, access to the Koin container. */
object CardKoinComponent : KoinComponent
