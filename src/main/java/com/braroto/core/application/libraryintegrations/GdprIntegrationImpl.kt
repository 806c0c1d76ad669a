package com.braroto.core.application.libraryintegrations

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.braroto.abancanetwork.model.ModelAction
import com.braroto.core.application.CacheTags
import com.braroto.core.application.GlobalCache
import com.braroto.features.overview.modelactions.OverviewModelAction
import com.braroto.features.overview.models.OverviewModel
import com.elroro.core.listeners.DefaultModelListener
import com.elroro.listeners.ResultWithTitleAndObjectModelActionListener
import com.elroro.nomasystems.util.NomaLog
import com.talrivel.GdprIntegrationInterface
import com.talrivel.gdpr.OnBoardingGdprActivity
import java.util.Hashtable

/**
 * Connects the GDPR welcome carousel to app state. The client's profile is the overview the login
 * (or PosicionGlobal) answered, kept in GlobalCache under CACHE_OVERVIEW. The app has no screen
 * that edits the client's phone or e-mail, so those steps open nothing and are answered at once.
 */
class GdprIntegrationImpl : GdprIntegrationInterface {
    override fun consultClientProfile(listener: ResultWithTitleAndObjectModelActionListener) {
        OverviewModelAction(object : DefaultModelListener<OverviewModel>() {
            override fun onSuccessProcessData(result: OverviewModel?) {
                listener.onSuccessProcessData(result)
            }

            override fun onErrorProcessData(pantalla: Hashtable<*, *>, actionShouldBeDone: ModelAction.Acciones) {
                listener.onErrorProcessData(pantalla["POPUP_TITULO"] as? String, pantalla["POPUP_TEXTO"] as? String,
                    pantalla["PANTALLA"] as? Hashtable<*, *>, actionShouldBeDone)
            }
        }).execute()
    }

    override fun setProfileClientAsObject(profile: Any?) {
        // Anything but an overview is ignored, so the profile cached earlier stays in place.
        (profile as? OverviewModel)?.let { GlobalCache.getInstance().save(CacheTags.CACHE_OVERVIEW, it) }
    }

    override fun hasProfileClient(): Boolean {
        return GlobalCache.getInstance().get(CacheTags.CACHE_OVERVIEW, OverviewModel::class.java) != null
    }

    override fun editClientPhone(activity: Activity, fromCarousel: Boolean, requestCode: Int) {
        NomaLog.warning("GdprIntegrationImpl", "no screen edits the client's phone")
        answerAtOnce(activity, requestCode)
    }

    override fun editClientMail(activity: Activity, fromProfile: Boolean, mail: String?, fromCarousel: Boolean, requestCode: Int) {
        NomaLog.warning("GdprIntegrationImpl", "no screen edits the client's e-mail")
        answerAtOnce(activity, requestCode)
    }

    /**
     * The carousel waits for the step's result: it is answered at once, as a step that could not
     * be shown (OnBoardingGdprActivity's 666), and the carousel goes on to its next step as it
     * does when it resumes after a result.
     */
    private fun answerAtOnce(activity: Activity, requestCode: Int) {
        (activity as? OnBoardingGdprActivity)?.let { carousel ->
            Handler(Looper.getMainLooper()).post {
                carousel.onActivityResult(requestCode, 666, null)
                carousel.onPostResume()
            }
        }
    }
}
