package storage

interface FileProvider
