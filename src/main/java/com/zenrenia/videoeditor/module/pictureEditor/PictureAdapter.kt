/*
 * Displays a list of string pairs as rounded thumbnails: the first value identifies the picture,
 * and the second is a file path that is loaded as the image. Tapping a thumbnail toggles a single
 * selection by that identifier, which reveals a highlight and a delete icon on that row. Deleting
 * removes the pair and then calls deleteListener. With one picture or fewer, selection and
 * deletion are ignored, so the last picture cannot be removed. The adapter mutates the list it was
 * given, so the caller sees every move, removal and addition.
 */
package com.zenrenia.videoeditor.module.pictureEditor

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.zenrenia.videoeditor.R
import com.zenrenia.videoeditor.ext.loadImage
import com.zenrenia.videoeditor.utils.ScreenUtil
import java.io.File
import java.util.Collections

class PictureAdapter(
    context: Context,
    private val list: MutableList<Pair<String, String>>,
    private val deleteListener: (() -> Unit)
) : RecyclerView.Adapter<PictureAdapter.PictureViewHolder>() {
    /**
     * An empty string means nothing is selected, and matching is by the pair's first value, so two
     * pairs sharing that value would both show as selected.
     */
    private var selectTag: String = ""
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PictureViewHolder {
        return PictureViewHolder(
            inflater.inflate(R.layout.item_picture, parent, false)
        )
    }

    override fun getItemCount(): Int = list.size

    class PictureViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    fun setNotifyItemMoved(srcPosition: Int, targetPosition: Int) {
        /**
         * Exchanges the two entries in the shared list, then tells RecyclerView to animate the row
         * moving from the source position to the target.
         */
        Collections.swap(list, srcPosition, targetPosition)
        notifyItemMoved(srcPosition, targetPosition)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: PictureViewHolder, position: Int) {
        val picture = list[position]
        val parent = holder.itemView
        parent.findViewById<AppCompatImageView>(R.id.item_iv_pic)?.apply {
            loadImage(File(picture.second), radius = ScreenUtil.dp2px(parent.context, 4f))
        }
        parent.findViewById<View>(R.id.view_selected)
            ?.visibility = if (list.size > 1 && selectTag == picture.first) View.VISIBLE else View.GONE
        parent.findViewById<AppCompatImageView>(R.id.item_iv_delete_pic)
            ?.visibility = if (list.size > 1 && selectTag == picture.first) View.VISIBLE else View.GONE
        parent.findViewById<AppCompatImageView>(R.id.item_iv_pic)
            ?.setOnClickListener {
                if (list.size <= 1) return@setOnClickListener
                // Tapping the selected picture clears the selection, and tapping another one moves
                // it there; the whole list is refreshed so the previously selected row also
                // redraws.
                selectTag = if (selectTag != picture.first)
                    picture.first
                else ""
                notifyDataSetChanged()
            }
        parent.findViewById<AppCompatImageView>(R.id.item_iv_delete_pic)
            ?.setOnClickListener {
                if (list.size <= 1) return@setOnClickListener
                // Removes the first pair equal to this one; the listener runs after the list and
                // selection are updated, so it sees the new size.
                list.remove(picture)
                if (selectTag == picture.first) selectTag = ""
                notifyDataSetChanged()
                deleteListener.invoke()
            }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addData(array: List<Pair<String, String>>) {
        // Appends the new pairs to the end; the current selection stays, because it is kept by
        // identifier rather than by position.
        list.addAll(array)
        notifyDataSetChanged()
    }
}
