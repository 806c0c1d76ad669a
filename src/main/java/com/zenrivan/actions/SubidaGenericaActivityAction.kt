/*
 * Opens SubidaGenericaActivity, passing apiID and tipo as the "API_ID" and "TIPO" string extras.
 */
package com.zenrivan.actions

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zenrivan.subidagenerica.SubidaGenericaActivity
import com.elroro.actions.ActivityAction

class SubidaGenericaActivityAction(context: Context, val tipo: String, val apiID: String) : ActivityAction(context) {
    override fun execute() {
        // Logs the execution under this class's simple name before launching.
        loguearExecute(javaClass.simpleName)

        val bundle = Bundle()
        bundle.putString("API_ID", apiID)
        bundle.putString("TIPO", tipo)
        val intent = Intent(context, SubidaGenericaActivity::class.java)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }
}
