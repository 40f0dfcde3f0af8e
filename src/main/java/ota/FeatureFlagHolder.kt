package ota

class FeatureFlagHolder
