/*
 * Defines a fixed set of permission descriptors as singleton objects of a sealed class. Each
 * object links a manifest permission name to the texts shown when the permission is denied. It
 * also holds a JSON animation filename for the denied screen, a mandatory flag, and the string and
 * drawable resources for the rationale dialog. The class is Serializable so an instance can be
 * passed in a Bundle. The rationale parameters default to the camera resources, and only DEFAULT
 * relies on those defaults.
 */
package com.alnezo.presentation.model

import android.Manifest
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.alnezo.R
import java.io.Serializable

/**
 * title and subtitle are meant for the denied state, while the three rationale fields feed
 * RationalePermissionDialog.setupView.
 */
sealed class PermissionVO(val name: String,
                          val icon:String,
                          val title:Int,
                          val subtitle:Int,
                          val isMandatory:Boolean,
                          @StringRes val rationaleTitle:Int = R.string.title_rationale_granted_camera,
                          @StringRes val rationaleSubtitle:Int = R.string.subtitle_rationale_granted_camera,
                          @DrawableRes val rationaleIcon:Int = R.drawable.ic_loop_img_camera)
                          : Serializable {


    //DEFINITION PERMISSION OBJECTS
    object CAMERA : PermissionVO(
        name = Manifest.permission.CAMERA,
        icon = "permisos-camara-denegado.json",
        isMandatory = true,
        title = R.string.title_not_granted_camera,
        subtitle = R.string.subtitle_not_granted_camera,
        rationaleTitle = R.string.title_rationale_granted_camera,
        rationaleSubtitle = R.string.subtitle_rationale_granted_camera,
        rationaleIcon = R.drawable.ic_loop_img_camera
    )

    /**
     * LOCATION is the only real permission here whose isMandatory is false.
     */
    object LOCATION : PermissionVO(
        name = Manifest.permission.ACCESS_FINE_LOCATION,
        icon = "permisos-geolocalizacion-denegado.json",
        isMandatory = false,
        title = R.string.title_not_granted_location,
        subtitle = R.string.subtitle_not_granted_location,
        rationaleTitle = R.string.title_rationale_location,
        rationaleSubtitle = R.string.subtitle_rationale_location,
        rationaleIcon = R.drawable.ic_loop_img_location
    )

    object CONTACTS : PermissionVO(
        name = Manifest.permission.READ_CONTACTS,
        icon = "permisos-contactos-denegado.json",
        isMandatory = true,
        title = R.string.title_not_granted_contacts,
        subtitle = R.string.subtitle_not_granted_contacts,
        rationaleTitle = R.string.title_rationale_contacts,
        rationaleSubtitle = R.string.subtitle_rationale_contacts,
        rationaleIcon = R.drawable.ic_loop_img_contacts
    )

    /**
     * READ_STORAGE and WRITE_STORAGE share the same animation, texts and icon, so both permissions
     * show identical screens.
     */
    object READ_STORAGE : PermissionVO(
        name = Manifest.permission.READ_EXTERNAL_STORAGE,
        icon = "permisos-galeria-denegado.json",
        isMandatory = true,
        title = R.string.title_not_granted_storage,
        subtitle = R.string.subtitle_not_granted_storage,
        rationaleTitle = R.string.title_rationale_storage,
        rationaleSubtitle = R.string.subtitle_rationale_storage,
        rationaleIcon = R.drawable.ic_loop_img_galery
    )

    object WRITE_STORAGE : PermissionVO(
        name = Manifest.permission.WRITE_EXTERNAL_STORAGE,
        icon = "permisos-galeria-denegado.json",
        isMandatory = true,
        title = R.string.title_not_granted_storage,
        subtitle = R.string.subtitle_not_granted_storage,
        rationaleTitle = R.string.title_rationale_storage,
        rationaleSubtitle = R.string.subtitle_rationale_storage,
        rationaleIcon = R.drawable.ic_loop_img_galery
    )

    /**
     * DEFAULT is what permissionMapper returns for unknown names. Its title and subtitle are 0,
     * and its rationale fields take the camera defaults.
     */
    object DEFAULT : PermissionVO(name = "", icon = "", isMandatory = false, title = 0, subtitle = 0)
}
