package repository

class MyRecipesRepository
