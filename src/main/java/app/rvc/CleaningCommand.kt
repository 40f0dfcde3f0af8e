package app.rvc

/** A robot's control-bar command under the name app.appliance32.PlayCommandHandler gives it: [cleaning.FeatureKey2]. */
typealias CleaningCommand = cleaning.FeatureKey2
