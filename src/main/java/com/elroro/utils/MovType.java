package com.elroro.utils;

/**
 * The kind of movements a search result holds. No code names a kind yet.
 */
public enum MovType {
}
