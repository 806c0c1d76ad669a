package com.zenrivan.e_correspondencia;

import com.elroro.screen.activity.NotificationActivity;

/**
 * Shows a mailbox letter's notification (the "notification" extra) with the core notification
 * screen.
 */
public class NotificationBuzonActivity extends NotificationActivity {
}
