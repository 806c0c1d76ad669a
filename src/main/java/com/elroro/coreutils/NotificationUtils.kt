/*
 * Posts a local notification on one fixed channel with one fixed notification id, so each call
 * replaces the notification shown before it. The two short overloads resolve the title and text,
 * from plain strings or string resources, and pass them to the four-argument version with no tap
 * action. That version registers the channel on Android O and later, then builds the notification
 * and posts it.
 */
package com.elroro.coreutils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.annotation.StringRes
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.elroro.R

object NotificationUtils {
    fun launchSimpleLocalNotfications(context: Context = CoreUtils.configuration().applicationContext, title: String, text: String) {
        launchSimpleLocalNotfications(context, title, text, null)
    }

    /**
     * Both resource ids are resolved with the given context, which by default is the application
     * context from the CoreUtils configuration.
     */
    fun launchSimpleLocalNotfications(context: Context = CoreUtils.configuration().applicationContext, @StringRes title: Int, @StringRes text: Int) {
        launchSimpleLocalNotfications(context, context.getString(title), context.getString(text), null)
    }

    fun launchSimpleLocalNotfications(context: Context, title: String, text: String, pendingIntent: PendingIntent?) {
        val channelId = "666666"
        val channelName = "ERROR"
        val description = "ERROR SERVICIO"
        // Channels exist only from API 26, and creating a channel id that already exists updates
        // it instead of failing, so this step can repeat on every call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_HIGH
            val notificationChannel = NotificationChannel(channelId, channelName, importance)
            notificationChannel.description = description
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(notificationChannel)
        }
        val notificationBuilder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.icono_notificacion)
            .setContentTitle(title)
            .setContentText(text)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setAutoCancel(true)
        // With no pending intent, tapping the notification only dismisses it through auto-cancel.
        pendingIntent?.run { notificationBuilder.setContentIntent(this) }
        // The id is constant, so a new notification overwrites the previous one instead of
        // stacking.
        NotificationManagerCompat.from(context).notify(666666, notificationBuilder.build())
    }
}
