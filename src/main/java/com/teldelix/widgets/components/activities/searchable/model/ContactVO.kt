/*
 * Holds one contact's id, name, data strings and image reference; isSavedContact defaults to false
 * and the whole value is Java-serializable.
 */
package com.teldelix.widgets.components.activities.searchable.model

import java.io.Serializable

data class ContactVO(
    val id: String,
    val name: String,
    val data: List<String>,
    val profileImage: String,
    val isSavedContact: Boolean = false
) : Serializable
