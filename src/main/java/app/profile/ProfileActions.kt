package app.profile

import app.wellbeing.reducer.Action2

// The profile screens' actions that TaskEffectHandler (its last kind) answers. Its code reads no member
// of them (it only tells them apart), so they carry none.

object LoadProfile : Action2

object LoadSettings : Action2

object UpdateName : Action2

object UpdateEmail : Action2

object UpdatePhone : Action2

object ChangeLanguage : Action2

object ChangeCountry : Action2

object ChangeUnits : Action2

object ToggleNotifications : Action2

object SaveProfile : Action2

object OpenPrivacy : Action2

object OpenTerms : Action2

object OpenHelp : Action2

object ChangePassword : Action2

object DeleteAccount : Action2

object SignOut : Action2

object LinkAccount : Action2

object UnlinkAccount : Action2

object ExportData : Action2
