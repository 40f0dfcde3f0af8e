package tabletsettings

/** The FendeTor setting as the tablet settings read it (app.dish.fendetor.model.SettingUpdate). */
typealias SettingUpdate = app.dish.fendetor.model.SettingUpdate
