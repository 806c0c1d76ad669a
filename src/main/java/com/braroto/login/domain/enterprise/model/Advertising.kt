/*
 * Plain holder for advertising settings, where only url is required.
 */
package com.braroto.login.domain.enterprise.model

class Advertising(
    val version: String?,
    val url: String,
    val enableJavascript: String?,
)
