/*
 * Declares an empty singleton object with no members.
 */
package com.braroto.changepin.utils

object PreferenceTags
