package app.favorites

class FavoriteProgramViewModel
