package app.identity

class IdentityRepository
