package app.favorites

/** The favorites' store as the favorites Koin module registers it (one per Koin); its callers use no member of it. */
class FavoritesStore
