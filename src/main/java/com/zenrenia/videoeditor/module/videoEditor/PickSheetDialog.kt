package com.zenrenia.videoeditor.module.videoEditor

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zenrenia.videoeditor.R

/**
 * A bottom sheet shaped like AddTransitionDialog whose rows report each pick at once; cancel and
 * submit only close it. dim darkens the screen behind; without it the sheet leaves it clear.
 */
open class PickSheetDialog<T>(
    private val activity: Activity,
    dim: Boolean,
    private val items: List<T>,
    private val name: (T) -> String,
    private val pickListener: (Int, T) -> Unit
) : BottomSheetDialog(activity) {
    private var picked = -1

    init {
        setContentView(R.layout.dialog_add_transition)
        window?.attributes?.dimAmount = if (dim) 0.6F else 0F
        findViewById<RecyclerView>(R.id.recycler_view)?.apply {
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            adapter = RowAdapter()
        }
        findViewById<ImageView>(R.id.iv_cancel)?.setOnClickListener { dismiss() }
        findViewById<ImageView>(R.id.iv_submit)?.setOnClickListener { dismiss() }
    }

    override fun show() {
        if (!activity.isFinishing && !activity.isDestroyed) super.show()
    }

    private inner class RowAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            activity.layoutInflater.inflate(R.layout.item_transition, parent, false)) {}

        @SuppressLint("NotifyDataSetChanged")
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            holder.itemView.findViewById<TextView>(R.id.item_transition_name)?.text = name(items[position])
            holder.itemView.setBackgroundResource(if (position == picked) R.drawable.bg_selected else 0)
            holder.itemView.setOnClickListener {
                picked = position
                pickListener(position, items[position])
                notifyDataSetChanged()
            }
        }
    }
}
