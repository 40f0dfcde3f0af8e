package privacy

import app.wellbeing.reducer.Action2

/** A change of the user's privacy choices; consent.ConsentActionHandler applies them. */
interface PrivacyAction : Action2
