package oven.model

class AssistedFoodProbeProgramImpl
