package app.di

import app.events.HealthStateBus

/** The app's event bus. */
fun currentEventBus(): HealthStateBus = HealthStateBus.current
