package com.elroro.coreui.operationsuccess

/**
 * What a success screen hands to the navigation provider to save an operation as a favourite.
 */
class GenericFavInfo
