package app.favorites

class FavoriteViewState
