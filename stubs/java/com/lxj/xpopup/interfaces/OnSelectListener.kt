// Stand-in for XPopup: no registry here serves it.
package com.lxj.xpopup.interfaces

interface OnSelectListener {
    fun onSelect(position: Int, text: String?)
}
