/*
 * Builds an App2AppInfoVO from the action's data table and logs its name, description, developer
 * and scopes. It then opens App2AppActivity, passing that object as a serializable extra under the
 * activity's key.
 */
package com.braroto.app2app.action

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.braroto.app2app.activity.App2AppActivity
import com.braroto.app2app.vo.App2AppInfoScope
import com.braroto.app2app.vo.App2AppInfoVO
import com.elroro.actions.ActivityAction
import com.elroro.nomasystems.util.NomaLog
import java.util.ArrayList
import java.util.Hashtable

class App2AppActivityAction(context: Context, val data: Hashtable<String, Any>): ActivityAction(context) {
    /**
     * Joins the scopes as "[ id - description ]" blocks with no separator between them, so an
     * empty list yields an empty string.
     */
    private fun getScopes(scopes: ArrayList<App2AppInfoScope>) : String {
        var scopesDescription : String = ""
        for (d in scopes) {
            scopesDescription += "[ ${d.id} - ${d.description} ]"
        }
        return scopesDescription
    }

    override fun execute() {
        App2AppInfoVO(data).also {
            NomaLog.debug("APP2APP", "Name -> ${it.appName} | Description -> ${it.appDescription} | Developer -> ${it.appDeveloper} | Scopes -> ${getScopes(it.appScopes)}")
            loguearExecute("App2AppActivityAction")
            val bundle = Bundle()
            // App2AppActivity reads this same key in onCreate and casts the value back to
            // App2AppInfoVO, so the key and the type must match.
            bundle.putSerializable(App2AppActivity.PARAM_APP2APPINFOVO, it)
            Intent(context, App2AppActivity::class.java).apply {
                putExtras(bundle)
                context.startActivity(this)
            }
        }
    }
}
