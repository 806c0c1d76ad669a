/*
 * Bundles a contact list with an optional selected contact, which is null when none is given.
 */
package com.teldelix.widgets.components.activities.searchable.model

import java.io.Serializable

data class ContactWrapperVO(
    val data: List<ContactVO>,
    val contactSelected: ContactVO? = null
) : Serializable
