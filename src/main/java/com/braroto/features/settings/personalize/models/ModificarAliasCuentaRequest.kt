/*
 * Carries an optional Vector of KHashtable entries; the vector itself may be null.
 */
package com.braroto.features.settings.personalize.models

import java.util.Vector
import uk.co.elvivio.kserializable.KHashtable

data class ModificarAliasCuentaRequest(val accounts:Vector<KHashtable>?)
