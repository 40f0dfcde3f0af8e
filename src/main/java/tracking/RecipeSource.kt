package tracking

class RecipeSource
