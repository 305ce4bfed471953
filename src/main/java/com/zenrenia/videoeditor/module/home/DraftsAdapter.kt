/*
 * Shows a list of VideoFile drafts in a RecyclerView. setData replaces the whole list. Each row
 * loads a thumbnail from file.path with a center crop and rounded corners, and it shows the name,
 * date and duration. The row's more button opens an XPopup attach list. The chosen label is
 * matched to a MenuType and passed, with the row's VideoFile, to menuClick. Delete also removes
 * the row locally after the callback.
 */
package com.zenrenia.videoeditor.module.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.zenrenia.videoeditor.R
import com.zenrenia.videoeditor.utils.TimeUtils
import com.zenrenia.videoeditor.utils.beans.VideoFile
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.animator.EmptyAnimator
import com.lxj.xpopup.interfaces.OnSelectListener

class DraftsAdapter(private val context: Context, private val menuClick: (MenuType, VideoFile) -> Unit) :
    RecyclerView.Adapter<DraftsAdapter.DraftsViewHolder>() {

    /**
     * The adapter's own copy of the drafts: setData copies the given list into it, and Delete
     * removes entries from it.
     */
    private val list: MutableList<VideoFile> = mutableListOf()
    private val inflater = LayoutInflater.from(context)
    enum class MenuType {
        EDIT, PREVIEW, DELETE
    }
    class DraftsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DraftsViewHolder {
        return DraftsViewHolder(inflater.inflate(R.layout.item_record, parent, false))
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun setData(fileList: List<VideoFile>) {
        list.clear()
        list.addAll(fileList)
        notifyDataSetChanged()
    }

    fun isEmpty(): Boolean = list.isEmpty()

    /**
     * Views are looked up with findViewById on every bind because the holder keeps no references.
     */
    override fun onBindViewHolder(holder: DraftsViewHolder, position: Int) {
        val file = list[position]
        holder.itemView.apply {
            // The load uses the adapter's context; the 8 passed to RoundedCorners is a radius in
            // pixels, applied after the center crop.
            Glide.with(context).load(file.path).apply(
                RequestOptions().dontAnimate().transform(
                    CenterCrop(), RoundedCorners(8)
                )
            ).into(findViewById<ImageView>(R.id.item_iv_record))
            findViewById<TextView>(R.id.item_iv_title)?.text = file.name
            findViewById<TextView>(R.id.item_iv_time)?.text = "Time : ${TimeUtils.getDateToString(file.date)}"
            findViewById<TextView>(R.id.item_iv_duration)?.text = "Duration : ${TimeUtils.ms2Date(file.duration)}"
            findViewById<ImageView>(R.id.item_iv_more)?.setOnClickListener {
                // position is the value captured at bind time; removeData rebinds every row so
                // that these values stay in step with list.
                showPopupWindow(position, findViewById(R.id.item_iv_more))
            }
        }
    }

    internal fun showPopupWindow(position: Int, view: View) {
        XPopup.Builder(context)
            .atView(view)
            .hasShadowBg(false)
            .customAnimator(EmptyAnimator(view))
            .isDarkTheme(true)
            .asAttachList(
                arrayOf("Edit", "Preview", "Delete"),
                intArrayOf(),
                object : OnSelectListener {
                    override fun onSelect(i: Int, text: String?) {
                        // Choices are matched by label, so these strings must equal the ones in
                        // the array above; the index i is not used.
                        when(text){
                            "Edit"->{
                                menuClick.invoke(MenuType.EDIT, list[position])
                            }
                            "Preview"->{
                                menuClick.invoke(MenuType.PREVIEW, list[position])
                            }
                            "Delete"->{
                                // The callback runs before the removal, so it still receives the
                                // draft being deleted.
                                menuClick.invoke(MenuType.DELETE, list[position])
                                removeData(position)
                            }
                        }
                    }
                })
            .show()
    }

    private fun removeData(position: Int) {
        list.removeAt(position)
        notifyItemRemoved(position)
        // A full refresh rebinds every row so the click listeners capture new positions. For
        // example, deleting index 1 of three drafts moves the last draft to index 1, and its menu
        // must then read list[1].
        notifyDataSetChanged()
    }
}
