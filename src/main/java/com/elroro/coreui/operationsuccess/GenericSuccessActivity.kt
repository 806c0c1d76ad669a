/*
 * Builds the success screen from serialized rows in the intent: a RecyclerView whose RowsAdapter
 * uses an ImageView for icon rows and a TextView for the others. The final action is read once in
 * onCreate. Both buttons and the back key go through runFinalAction, which may open the overview
 * and then always finishes.
 */
package com.elroro.coreui.operationsuccess

import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elroro.R
import com.elroro.coreui.base.BaseViewModelActivity
import com.elroro.coreutils.CoreUtils
import com.elroro.databinding.FragmentGenericSuccessBinding

/**
 * The result screen of an operation that went well: the rows of PARAM_ROWS (title, icon and text
 * rows; a title row with no title shows "Operación realizada") and one button that runs PARAM_FINAL_ACTION: FINAL_ACTION_FINISH closes the screen,
 * FINAL_ACTION_OVERVIEW opens the overview.
 */
class GenericSuccessActivity : BaseViewModelActivity<GenericSuccessViewModel>() {

    companion object {
        const val PARAM_ROWS = "GenericSuccessActivity.PARAM_ROWS"
        const val PARAM_FINAL_ACTION = "GenericSuccessActivity.PARAM_FINAL_ACTION"
        const val FINAL_ACTION_FINISH = "GenericSuccessActivity.FINAL_ACTION_FINISH"
        const val FINAL_ACTION_OVERVIEW = "GenericSuccessActivity.FINAL_ACTION_OVERVIEW"
    }

    /**
     * Starts as close-only; onCreate overwrites it from the intent, also falling back to
     * FINAL_ACTION_FINISH when the extra is absent.
     */
    private var finalAction: String? = FINAL_ACTION_FINISH

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigned before the binding reads it on the next lines, so the layout binds this
        // instance.
        mViewModel = ViewModelProvider(this)[GenericSuccessViewModel::class.java]
        val binding = FragmentGenericSuccessBinding.inflate(layoutInflater)
        binding.viewModel = mViewModel
        setContentView(binding.root)

        // A missing extra, or one that is not a List, gives an empty list and so no rows. Items of
        // any other type are still counted and get a TextView that binding leaves untouched.
        val rows = (intent.getSerializableExtra(PARAM_ROWS) as? List<*>).orEmpty()
        finalAction = intent.getStringExtra(PARAM_FINAL_ACTION) ?: FINAL_ACTION_FINISH
        binding.rvSuccessRows.layoutManager = LinearLayoutManager(this)
        binding.rvSuccessRows.adapter = RowsAdapter(rows)
        // Both buttons run the same action.
        binding.btnContinue.setOnClickListener { runFinalAction() }
        binding.btFlatButton.setOnClickListener { runFinalAction() }
    }

    /**
     * Back does not just close: with FINAL_ACTION_OVERVIEW it also opens the overview, exactly as
     * the buttons do.
     */
    override fun onBackPressed() {
        runFinalAction()
    }

    private fun runFinalAction() {
        // Any value other than FINAL_ACTION_OVERVIEW, an unknown string included, only finishes.
        if (finalAction == FINAL_ACTION_OVERVIEW) {
            CoreUtils.navigation().overview(this)
        }
        // finish runs in both cases, after the overview has been started, so this screen does not
        // stay underneath it.
        finish()
    }

    private class RowsAdapter(private val rows: List<*>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Type 1 means icon rows and 0 means everything else; the casts in onBindViewHolder depend
         * on this pairing of view type and view class.
         */
        override fun getItemViewType(position: Int) = if (rows[position] is AnyIconSuccessRow) 1 else 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Views are built in code rather than inflated, and only text views are centred.
            val view: View = if (viewType == 1) ImageView(parent.context) else TextView(parent.context).apply {
                gravity = Gravity.CENTER
            }
            view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // The padding values are raw pixels, not dp.
            view.setPadding(0, 24, 0, 24)
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (val row = rows[position]) {
                is AnyIconSuccessRow -> (holder.itemView as ImageView).setImageResource(row.icon)
                is AnyTitleSuccessRow -> (holder.itemView as TextView).apply {
                    // an operation that hands no title of its own gets the general one
                    text = row.title ?: context.getString(R.string.operation_finished_title)
                    // Titles use 22sp bold and text rows use 16sp; setTypeface keeps the current
                    // font family and adds bold.
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 22f)
                    setTypeface(typeface, Typeface.BOLD)
                }
                is AnyTextSuccessRow -> (holder.itemView as TextView).apply {
                    text = row.text
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                }
            }
        }

        /**
         * One item per entry of the list, whatever its type.
         */
        override fun getItemCount() = rows.size
    }
}
