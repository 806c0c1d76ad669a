/*
 * Holds a private constant that is visible only within this file.
 */
package com.elroro.core.documentscache.utils

private const val TEMP_FILE = "temp"
