/*
 * Dialog that lists SuccessDetail rows. On construction it sets its layout and logs a screen hit.
 * It then wires the close icon to dismiss and attaches a linear layout manager and a
 * GenericDetailAdapter to the RecyclerView.
 */
package com.elroro.coreui.operationsuccess.detaildialog

import android.content.Context
import android.widget.ImageView

import androidx.appcompat.app.AppCompatDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.elroro.R
import com.elroro.coreutils.CoreUtils

class GenericDetailDialog(context: Context, private val details: List<SuccessDetail>): AppCompatDialog(
    context, R.style.Braroto_NoActionBar) {

    private val llManager = LinearLayoutManager(context)
    private var adapter: GenericDetailAdapter? = null

    init {
        // setContentView must run before the findViewById calls below; they return null until
        // then, and the !! would throw.
        setContentView(R.layout.dialog_operation_detail)
        CoreUtils.analytics().registerScreenHit("PaymentSuccessDetail")
        findViewById<ImageView>(R.id.ivClose)!!.setOnClickListener { dismiss() }
        setRecyclerView()
    }

    private fun setRecyclerView() {
        findViewById<RecyclerView>(R.id.rvOperationDetails)!!.layoutManager = llManager
        adapter = GenericDetailAdapter(details)
        findViewById<RecyclerView>(R.id.rvOperationDetails)!!.adapter = adapter
    }
}
