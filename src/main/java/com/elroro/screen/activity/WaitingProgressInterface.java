package com.elroro.screen.activity;

/**
 * A screen that shows a wait indicator while work it started runs.
 */
public interface WaitingProgressInterface {
}
