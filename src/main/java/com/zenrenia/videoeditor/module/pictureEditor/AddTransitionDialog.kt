/*
 * Shows the available transition types in a horizontal list inside a bottom sheet and reports the
 * chosen type to the caller. Tapping a list item only records the type inside the dialog. The
 * submit icon passes the recorded type to the constructor's listener and closes the sheet, while
 * the cancel icon closes it without calling the listener. The recorded type is set to NONE only at
 * construction, so a reopened dialog submits the previous pick unless a new item is tapped.
 */
package com.zenrenia.videoeditor.module.pictureEditor

import android.app.Activity
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zenrenia.videoeditor.R

class AddTransitionDialog(private val activity: Activity, private val selectListener: (type: TransitionType) -> Unit) : BottomSheetDialog(activity) {
	companion object {
		val transitionTypes = arrayOf(
			TransitionType.NONE,
			TransitionType.WARM,
			TransitionType.ANTIQUE,
			TransitionType.INKWELL,
			TransitionType.BRANNAN,
			TransitionType.BRANNAN,
			TransitionType.BRANNAN,
			TransitionType.BRANNAN,
			TransitionType.BRANNAN
		)
	}
	private val sheetView by lazy{ activity.layoutInflater.inflate(R.layout.dialog_add_transition, null) }
	private var position = 0
	private var isChange = false
	private lateinit var mAdapter : TransitionAdapter
	private var selectType: TransitionType = TransitionType.NONE

	init {
		// 设置Content
		selectType = TransitionType.NONE
		setContentView(sheetView)
		// 点击外部，可以取消
		setCanceledOnTouchOutside(true)
		// 支持手机返回键
		setCancelable(true)
		window?.apply {
			attributes?.apply {
				//去掉背景阴影
				dimAmount = 0F
			}
		}
		sheetView.findViewById<RecyclerView>(R.id.recycler_view)?.apply {
			layoutManager = LinearLayoutManager(activity).apply {
				orientation = LinearLayoutManager.HORIZONTAL
			}
			mAdapter = TransitionAdapter(activity,::selectListener)
			adapter = mAdapter
		}
		sheetView?.findViewById<ImageView>(R.id.iv_cancel)?.setOnClickListener {
			dismiss()
		}
		sheetView?.findViewById<ImageView>(R.id.iv_submit)?.setOnClickListener {
			// Receives NONE when no item has been tapped since the dialog was created.
			selectListener.invoke(selectType)
			isChange = true
			dismiss()
		}
	}

	/**
	 * Stores the tapped type and position without notifying the caller, so nothing reaches the
	 * outside until submit is pressed.
	 */
	private fun selectListener(position: Int, type: TransitionType) {
		selectType = type
		this.position = position
	}

	override fun dismiss() {
		super.dismiss()
	}

	override fun onWindowFocusChanged(hasFocus: Boolean) {
		super.onWindowFocusChanged(hasFocus)
	}

	override fun show() {
		// Skips showing when the activity is finishing or destroyed, because attaching a dialog
		// window to such an activity fails.
		if (!activity.isFinishing&& !activity.isDestroyed){
			isChange = false
			super.show()
		}
	}
}
