/*
 * Turns incoming Firebase data messages into system notifications and stores refreshed
 * registration tokens. onMessageReceived copies the string fields of the data map into a
 * NotificationVO and passes url_impacto1 to NotificadorCiego when present. It shows a notification
 * only if the stored NLICENCIA form exists, the message has not expired, and, for token-type
 * messages, a PIN_TOKEN form is stored. Tapping the notification opens NotificationActivity with
 * the NotificationVO as a serializable extra; on Android O and later it is posted on a channel
 * that createBrarotoChannel builds the first time. onNewToken hands each non-empty token to the
 * preference provider.
 */
package com.braroto.core.firebase.notifications

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat

import com.braroto.R
import com.braroto.abancanetwork.utils.http.NotificadorCiego
import com.elroro.CoreIntegrator
import com.elroro.coreutils.CoreUtils
import com.elroro.nomasystems.activamovil.util.PersistenceManager
import com.elroro.nomasystems.activamovil.vo.NotificationVO
import com.elroro.screen.activity.NotificationActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import java.util.Date

class MessagingService : FirebaseMessagingService() {

    private val LOG_TAG = "MessagingService"

    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        if (remoteMessage.data.isNotEmpty()) {
            "Message data payload: " + remoteMessage.data
        }
        if (remoteMessage.notification != null) {
            remoteMessage.notification?.body
        }

        //this method is to tell who sent the message
        remoteMessage.from

        // Every field is read from the data map, not from the notification block, and any missing
        // key leaves its value null.
        val data = remoteMessage.data
        val title = data["title"]
        val txt = data["txt"]
        val token = data["token"]
        val type = data["type"]
        val url = data["url"]
        val tmstmp = data["tmstmp"]
        val ttl = data["ttl"]
        val txt_accion = data["txt_accion"]
        val url_impacto_1 = data["url_impacto1"]
        val url_impacto_2 = data["url_impacto2"]
        val url_impacto_3 = data["url_impacto3"]
        val numero_tarjeta = data["tarjeta"]
        val clave_movimiento = data["clave_movimiento"]
        val urlIconText = data["url_icono"]
        val lottieUrlText = data["url_lottie"]
        val loopLottieText = data["loop_lottie"]
        val msgIndexId = data["msg_index_id"]
        // This call comes before the NLICENCIA check, so it runs for every message that carries
        // url_impacto1, whether or not a notification is shown.
        if (url_impacto_1 != null)
        {
            NotificadorCiego.lanzarNotificacion(this, url_impacto_1)
        }
        val notificationVO = NotificationVO(
            type,
            title,
            txt,
            url,
            token,
            tmstmp,
            ttl,
            msgIndexId
        )
        notificationVO.numeroTarjeta = numero_tarjeta
        notificationVO.claveMovimiento = clave_movimiento
        notificationVO.urlImpacto1 = url_impacto_1
        notificationVO.urlImpacto2 = url_impacto_2
        notificationVO.urlImpacto3 = url_impacto_3
        notificationVO.textoBoton = txt_accion
        notificationVO.iconUrl = urlIconText
        notificationVO.lottieUrl = lottieUrlText
       // Only the text true, in any letter case, enables looping; a missing or different value
       // gives false.
       notificationVO.isLoopLottie = "true".equals(loopLottieText, ignoreCase = true)

        val sp: PersistenceManager = CoreUtils.getPersistenceManager()
        if (null != sp.getForm("NLICENCIA")) {//Chequeamos si el usuario ha aceptado
            val notificationManager = getSystemService(
                Context.NOTIFICATION_SERVICE
            ) as NotificationManager

            //creamos el canal si todavia no existe
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channelId = resources.getString(R.string.firebase_channel_id)
                val canalEscucha = notificationManager.getNotificationChannel(
                    channelId
                )
                if (canalEscucha == null) {
                    notificationManager.createNotificationChannel(
                        createBrarotoChannel(channelId)
                    )
                }
            }
            val mensaje = notificationVO.title
            val curr = System.currentTimeMillis()
            val now = Date().time
            // Both parse steps fail silently: a missing or non-numeric tmstmp leaves timestamp at
            // now, and a missing or non-numeric ttl leaves Long.MAX_VALUE, which the check below
            // treats as never expiring.
            var timestamp: Long = now
            try {
                timestamp = java.lang.Long.parseLong(notificationVO.timeStamp)
            } catch (e: Exception) {
            }
            // The expiry check reads tmstmp and ttl as seconds, because their sum is multiplied by
            // 1000 and compared with the current time in milliseconds. For example, tmstmp 1000
            // and ttl 60 keep the message showable while curr is below 1060000.
            var messageTtl = Long.MAX_VALUE
            try {
                messageTtl = java.lang.Long.parseLong(notificationVO.ttl)
            } catch (e: Exception) {
            }
            // sin ttl la notificacion no caduca
            if ((messageTtl == Long.MAX_VALUE || curr < (timestamp + messageTtl) * 1000) && (notificationVO.type != "urn:bm:token"
                        || sp.getForm("PIN_TOKEN") != null)
            ) { //No lo mostramos si le ha caducado
                val contentTitle = notificationVO.title
                val contentText = notificationVO.txt
                // No channel id is given to the builder here; on Android O and later it is set
                // just below to the same channel created above.
                val mBuilder = NotificationCompat.Builder(
                    this
                )
                    .setSmallIcon(R.drawable.icono_notificacion)
                    .setContentTitle(contentTitle)
                    .setContentText(contentText)
                    .setTicker(mensaje)
                    .setAutoCancel(true)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setWhen(curr)
                    .setStyle(NotificationCompat.BigTextStyle().bigText(contentText))
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    mBuilder.setChannelId(resources.getString(R.string.firebase_channel_id))
                }

                //this part makes the notification launch new activity
                val bundle = Bundle()
                bundle.putSerializable(
                    "notification",
                    notificationVO
                )
                val intent = Intent(
                    this,
                    NotificationActivity::class.java
                )
                intent.putExtras(bundle)
                // A distinct action keeps each PendingIntent separate. Every notification uses
                // request code 0, so equal intents would share one PendingIntent, and a newer
                // notification would open with an earlier one's extras.
                intent.action = "notification" + System.currentTimeMillis()
                mBuilder.setContentIntent(
                    PendingIntent.getActivity(
                        this, 0, intent,
                        PendingIntent.FLAG_IMMUTABLE
                    )
                )

                // The id decides stacking, because posting with an id already in use replaces that
                // notification. Both token types use 1, so each new one replaces the last. Other
                // types use the parsed tmstmp, or the current time when it does not parse, so two
                // messages with the same tmstmp replace each other.
                var id: Long = 1
                id =
                    if (notificationVO.type == "urn:bm:token"
                        || notificationVO.type == "urn:bm:token:direct"
                    ) { //Token y token direct siempre se muestra con mismo id (no se apila)
                        1
                    } else {
                        val curr2 = Date().time
                        try {
                            java.lang.Long.parseLong(notificationVO.timeStamp)
                        } catch (e: java.lang.Exception) {
                            curr2
                        }
                    }
                try {
                    val notification: Notification = mBuilder.build()
                    // toInt keeps only the low 32 bits of the Long id, so a large timestamp can
                    // become a negative or colliding int.
                    notificationManager.notify(id.toInt(), notification)
                } catch (e: Exception) {
                    throw e
                }
            }
        }
    }

    /**
     * Builds the high-importance channel with lights, a red light colour, a fixed vibration
     * pattern and no badge, but does not register it; the caller does that.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private fun createBrarotoChannel(channelId: String): NotificationChannel {
        val channelName = resources.getString(R.string.firebase_channel_name)
        val notificationChannel = NotificationChannel(
            channelId,
            channelName,
            NotificationManager.IMPORTANCE_HIGH
        )
        notificationChannel.description = "Canal notificaciones Banca Movil"
        notificationChannel.enableLights(true)
        notificationChannel.lightColor = Color.RED
        notificationChannel.enableVibration(true)
        notificationChannel.vibrationPattern =
            longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
        notificationChannel.setShowBadge(false)
        return notificationChannel
    }

    /**
     * Empty tokens are ignored, so this callback never replaces a stored token with an empty one.
     */
    override fun onNewToken(token: String) {
        if (token.isNotEmpty()) {
            val pr = CoreIntegrator.getPreferenceProvider()
            pr.saveFirebaseToken(token)
        }
    }
}
