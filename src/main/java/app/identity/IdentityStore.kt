package app.identity

class IdentityStore
