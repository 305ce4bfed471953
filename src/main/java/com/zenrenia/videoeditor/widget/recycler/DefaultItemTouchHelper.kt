/*
 * An ItemTouchHelper whose setDragEnable turns long-press dragging on or off through its
 * callback's isCanDrag.
 */
package com.zenrenia.videoeditor.widget.recycler

import androidx.recyclerview.widget.ItemTouchHelper

class DefaultItemTouchHelper(private val itemTouchHelpCallback: DefaultItemTouchHelpCallback) :
    ItemTouchHelper(itemTouchHelpCallback) {

    fun setDragEnable(canDrag: Boolean) {
        itemTouchHelpCallback.isCanDrag = canDrag
    }
}
