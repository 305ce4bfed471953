/*
 * Shows one row for each entry of AddTransitionDialog.transitionTypes, each with the same drawable
 * and a "name-<position>" label. The adapter keeps the selected type in selectType. Tapping a row
 * whose type differs from it stores that type, passes the row's position and type to
 * selectListener, and rebinds the whole list.
 */
package com.zenrenia.videoeditor.module.pictureEditor

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.zenrenia.videoeditor.R
import com.zenrenia.videoeditor.ext.loadImage

class TransitionAdapter(context: Context, private val selectListener: (Int, TransitionType) -> Unit) :
    RecyclerView.Adapter<TransitionAdapter.TransitionViewHolder>() {

    private val inflater = LayoutInflater.from(context)
    /**
     * Starts at the first transition type, so a tap on row 0 before any other tap fires no
     * callback.
     */
    private var selectType = AddTransitionDialog.transitionTypes[0]

    class TransitionViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransitionViewHolder {
        val view = inflater.inflate(R.layout.item_transition, parent, false)
        return TransitionViewHolder(view)
    }

    override fun getItemCount(): Int {
        return AddTransitionDialog.transitionTypes.size
    }

    override fun onBindViewHolder(holder: TransitionViewHolder, position: Int) {
        val type = AddTransitionDialog.transitionTypes[position]
        holder.itemView.findViewById<AppCompatImageView>(R.id.item_transition)
            ?.loadImage(R.drawable.transition_1)
        holder.itemView.findViewById<TextView?>(R.id.item_transition_name)?.text =
            "name-${position}"
        holder.itemView.setOnClickListener {
            // Taps on the row already selected do nothing; notifyDataSetChanged rebinds every row
            // because the previous selection's position is not kept.
            if (type != selectType) {
                selectType = type
                selectListener.invoke(position, selectType)
                notifyDataSetChanged()
            }
        }
    }

}
