package com.alnezo

/**
 * Every possible response to a permission request
 */
sealed class PermissionResponse {
    /**
     * The user has granted the permission
     */
    object GRANTED : PermissionResponse()
    /**
     * The user has permanently denied the permissions
     */
    object PERMANENTLY_DENIED : PermissionResponse()
    /**
     * The user has denied the permission
     */
    object DENIED : PermissionResponse()
}
