/*
 * An ItemTouchHelper callback that hands drags to a listener as pairs of adapter positions. Drag
 * direction follows a LinearLayoutManager's orientation: left and right when it is horizontal, and
 * up and down for any other layout. Swipe flags are 0.
 */
package com.zenrenia.videoeditor.widget.recycler

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Drags along the list's orientation after a long press, once drag is enabled; swiping is off.
 */
class DefaultItemTouchHelpCallback(private val onItemTouchCallbackListener: OnItemTouchCallbackListener) :
    ItemTouchHelper.Callback() {

    /**
     * Off by default; DefaultItemTouchHelper.setDragEnable switches it, and ItemTouchHelper reads
     * it through isLongPressDragEnabled.
     */
    var isCanDrag = false

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val layoutManager = recyclerView.layoutManager
        val dragFlags = if (layoutManager is LinearLayoutManager && layoutManager.orientation == LinearLayoutManager.HORIZONTAL) {
            ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        } else {
            ItemTouchHelper.UP or ItemTouchHelper.DOWN
        }
        return makeMovementFlags(dragFlags, 0)
    }

    /**
     * The listener's result goes back to ItemTouchHelper, which treats true as the item having
     * moved to the target's position.
     */
    override fun onMove(
        recyclerView: RecyclerView,
        srcViewHolder: RecyclerView.ViewHolder,
        targetViewHolder: RecyclerView.ViewHolder
    ): Boolean = onItemTouchCallbackListener.onMove(srcViewHolder.adapterPosition, targetViewHolder.adapterPosition)

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        onItemTouchCallbackListener.onSwiped(viewHolder.adapterPosition)
    }

    override fun isLongPressDragEnabled(): Boolean = isCanDrag

    interface OnItemTouchCallbackListener {
        fun onSwiped(adapterPosition: Int)

        fun onMove(srcPosition: Int, targetPosition: Int): Boolean
    }
}
