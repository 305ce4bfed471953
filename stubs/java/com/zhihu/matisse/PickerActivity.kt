// Stand-in for Matisse's picker screen: no registry here serves it. A grid of the images in the
// public Pictures folder that match the chosen MimeTypes; taps select up to maxSelectable, and
// the apply button returns their paths in the order picked.
package com.zhihu.matisse

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenrenia.videoeditor.R

import java.io.File

class PickerActivity : Activity() {
    private val spec = SelectionSpec.current
    private val selected = ArrayList<String>()
    private val apply by lazy { findViewById<Button>(R.id.matisse_apply) }

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(spec.themeId)
        super.onCreate(savedInstanceState)
        requestedOrientation = spec.orientation
        setContentView(R.layout.matisse_picker)
        val files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            .listFiles { f -> f.isFile && spec.mimeTypes.any { f.extension.lowercase() in it.extensions } }
            .orEmpty().sortedBy { it.name }
        val width = resources.displayMetrics.widthPixels
        val span = if (spec.gridExpectedSize > 0) (width / spec.gridExpectedSize).coerceAtLeast(1) else 3
        findViewById<RecyclerView>(R.id.matisse_grid).apply {
            layoutManager = GridLayoutManager(this@PickerActivity, span)
            adapter = GridAdapter(files, width / span)
        }
        apply.setOnClickListener {
            // Only the paths are returned. Matisse's picker also puts the chosen Uris in the
            // result.
            setResult(RESULT_OK, Intent().putStringArrayListExtra(Matisse.EXTRA_RESULT_PATHS, selected))
            finish()
        }
        updateApply()
    }

    private fun updateApply() {
        apply.isEnabled = selected.isNotEmpty()
        apply.text = "Apply (${selected.size}/${spec.maxSelectable})"
    }

    private inner class GridAdapter(private val files: List<File>, private val cell: Int) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount() = files.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            layoutInflater.inflate(R.layout.matisse_item, parent, false).apply { layoutParams.height = cell }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val path = files[position].absolutePath
            spec.imageEngine.loadThumbnail(holder.itemView.findViewById<ImageView>(R.id.matisse_thumb),
                files[position], (cell * spec.thumbnailScale).toInt())
            val index = selected.indexOf(path)
            holder.itemView.findViewById<TextView>(R.id.matisse_check).apply {
                visibility = if (index < 0) View.GONE else View.VISIBLE
                text = if (spec.countable) "${index + 1}" else "✓"
            }
            holder.itemView.setOnClickListener {
                when {
                    path in selected -> selected.remove(path)
                    selected.size < spec.maxSelectable -> selected.add(path)
                    else -> Toast.makeText(this@PickerActivity,
                        "You can only select up to ${spec.maxSelectable} images", Toast.LENGTH_SHORT).show()
                }
                notifyDataSetChanged()
                updateApply()
            }
        }
    }
}
