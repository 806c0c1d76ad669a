/*
 * Checks two mappings. Android permission names map to PermissionVO screens and their analytics
 * names, and a domain reinforcement choice plus a device id map to the DTO the permission flow
 * sends.
 */
package com.alnezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.Manifest;

import com.alnezo.data.remote.dto.ReinforcementSelectionDTO;
import com.alnezo.data.remote.mapper.DataMapper;
import com.alnezo.domain.model.ActionResult;
import com.alnezo.domain.model.Permission;
import com.alnezo.domain.model.ReinforcementSelection;
import com.alnezo.presentation.model.PermissionVO;
import com.alnezo.presentation.model.PermissionVOKtKt;

import org.junit.Test;

/** The permission names the permission flow maps, and the reinforcement answer it sends. */
public class PermissionMappingTest {

    @Test
    public void systemPermissionNamesMapToTheirScreensAndUnknownOnesToDefault() {
        // Uses assertSame, not assertEquals, because the mapper must return the single INSTANCE of
        // each object. Any name it does not know, such as SEND_SMS here, falls to DEFAULT.
        assertSame(PermissionVO.CAMERA.INSTANCE, PermissionVOKtKt.permissionMapper(Manifest.permission.CAMERA));
        assertSame(PermissionVO.WRITE_STORAGE.INSTANCE, PermissionVOKtKt.permissionMapper(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        assertSame(PermissionVO.DEFAULT.INSTANCE, PermissionVOKtKt.permissionMapper("android.permission.SEND_SMS"));
        // Storage has no analytics name, so no "PermisoSolicitar" hit is sent for it.
        assertEquals("Camara", PermissionVOKtKt.asString(PermissionVO.CAMERA.INSTANCE));
        assertNull(PermissionVOKtKt.asString(PermissionVO.READ_STORAGE.INSTANCE));
    }

    @Test
    public void reinforcementAnswerIsSentAsResultPermissionAndDevice() {
        // The Companion's transform takes the choice and the device id as separate arguments. The
        // DTO carries each enum as its constant name and keeps the id unchanged.
        ReinforcementSelectionDTO dto = DataMapper.Companion.transform(
                new ReinforcementSelection(ActionResult.NO_MOSTRAR_MAS, Permission.BIOMETRIA), "device-1");
        assertEquals("NO_MOSTRAR_MAS", dto.getResult());
        assertEquals("BIOMETRIA", dto.getPermission());
        assertEquals("device-1", dto.getDeviceId());
    }
}
