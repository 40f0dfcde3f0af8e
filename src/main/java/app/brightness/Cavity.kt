package app.brightness

/** One end of the hood light's timer range, as the hood remote screen holds it. */
interface Cavity
