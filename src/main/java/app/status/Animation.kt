package app.status

/** An animation (or still illustration) of a care appliance's status. */
interface Animation
