package com.elroro.coreutils

/**
 * Marks a class that tests subclass or mock; it changes nothing at run time.
 */
@Target(AnnotationTarget.CLASS)
annotation class OpenForTests
