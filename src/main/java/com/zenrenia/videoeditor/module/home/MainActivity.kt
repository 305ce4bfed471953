package com.zenrenia.videoeditor.module.home

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenrenia.videoeditor.R
import com.zenrenia.videoeditor.base.BaseActivity
import com.zenrenia.videoeditor.module.record.RecordVideoActivity
import com.zenrenia.videoeditor.module.select.SelectActivity
import com.zenrenia.videoeditor.module.share.VideoShareActivity
import com.zenrenia.videoeditor.module.videoEditor.VideoEditorActivity
import com.zenrenia.videoeditor.utils.FileUtils

class MainActivity : BaseActivity(R.layout.activity_main) {
    companion object {
        private val RECORD_PERMISSIONS = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )

        fun launch(context: Context) {
            context.startActivity(Intent(context, MainActivity::class.java))
        }
    }

    private lateinit var viewModel: MainViewModel

    private val recordPermissions =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            if (result.values.all { it }) startRecord()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val list = findViewById<RecyclerView>(R.id.rv_drafts)
        val empty = findViewById<View>(R.id.tv_empty)
        val adapter = DraftsAdapter(this) { type, file ->
            when (type) {
                DraftsAdapter.MenuType.EDIT -> VideoEditorActivity.launch(this, arrayOf(file.path))
                DraftsAdapter.MenuType.PREVIEW -> VideoShareActivity.launch(this, file.path)
                DraftsAdapter.MenuType.DELETE -> FileUtils.deleteFile(file.path)
            }
        }
        // setData and a deleted row both end in notifyDataSetChanged.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                list.visibility = if (adapter.isEmpty()) View.GONE else View.VISIBLE
                empty.visibility = if (adapter.isEmpty()) View.VISIBLE else View.GONE
            }
        })
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter

        viewModel = ViewModelProvider(this, viewModelFactory).get(MainViewModel::class.java)
        viewModel.drafts.observe(this) { adapter.setData(it) }

        findViewById<View>(R.id.btn_record).setOnClickListener {
            val missing = RECORD_PERMISSIONS.filter {
                ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED
            }
            if (missing.isEmpty()) startRecord() else recordPermissions.launch(missing.toTypedArray())
        }
        findViewById<View>(R.id.btn_pictures).setOnClickListener {
            startActivity(Intent(this, SelectActivity::class.java))
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.loadDrafts()
    }

    private fun startRecord() {
        startActivity(Intent(this, RecordVideoActivity::class.java))
    }
}
