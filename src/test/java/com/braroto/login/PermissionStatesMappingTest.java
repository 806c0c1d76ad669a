/*
 * Checks DataMapperKt.transform, which turns a list of permission name and state pairs into a
 * PermissionStatesDTO with one field per permission.
 */
package com.braroto.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.alnezo.domain.Permission;
import com.braroto.login.data.common.remote.dto.PermissionStatesDTO;
import com.braroto.login.data.particular.remote.mapper.DataMapperKt;
import com.braroto.login.domain.particular.model.PermissionState;
import com.braroto.login.domain.particular.model.State;

import java.util.Arrays;

import org.junit.Test;

/** The permission states the login sends (ESTADOS_PERMISOS): each under its wire name and value. */
public class PermissionStatesMappingTest {

    @Test
    public void statesGoOutUnderTheirWireValuesAndMissingOnesStayOut() {
        // The names come from the Permission objects and the states from the State enum's names.
        // The DTO holds the wire word for each state: GRANTED becomes "PERMITIDO", UNKNOWN
        // "DESCONOCIDO" and DENIED "DENEGADO".
        PermissionStatesDTO dto = DataMapperKt.transform(Arrays.asList(
                new PermissionState(Permission.CAMERA.INSTANCE.getName(), State.GRANTED.name()),
                new PermissionState(Permission.CONTACTS.INSTANCE.getName(), State.UNKNOWN.name()),
                new PermissionState(Permission.NOTIFICATIONS.INSTANCE.getName(), State.DENIED.name())));

        assertEquals("PERMITIDO", dto.getCamera());
        assertEquals("DESCONOCIDO", dto.getContacts());
        assertEquals("DENEGADO", dto.getNotifications());
        // Location is not in the list, so its field stays null rather than taking some default
        // state.
        assertNull(dto.getLocation());
    }
}
