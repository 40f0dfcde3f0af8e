package optimiser

class RecipeDetails
