package com.elroro.core.providers

/**
 * Set by the application when it moves preferences stored by an older version; the library
 * only keeps the instance.
 */
interface PreferenceMigrationProvider
