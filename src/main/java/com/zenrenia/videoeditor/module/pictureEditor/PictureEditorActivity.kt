/*
 * Turns a list of still pictures into an MP4 video. The pictures can be reordered by dragging,
 * added to up to a limit of nine, and previewed in a banner. Picture paths arrive as an intent
 * extra and are held in picList as pairs of a random UUID and a file path. The horizontal
 * RecyclerView adapter and the banner adapter are both built on that same list, so every change
 * made through the list is followed by a banner refresh. Export runs on a background
 * HandlerThread. It encodes each picture as a fixed run of frames, scans the result into the
 * album, and hands it to VideoEditorActivity. Extra pictures are picked with Matisse under request
 * code 822 and appended in onActivityResult.
 */
package com.zenrenia.videoeditor.module.pictureEditor

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenrenia.videoeditor.R
import com.zenrenia.videoeditor.base.BaseActivity
import com.zenrenia.videoeditor.encoder.VideoEncoder
import com.zenrenia.videoeditor.ext.loadImage
import com.zenrenia.videoeditor.module.videoEditor.AddFilterDialog
import com.zenrenia.videoeditor.module.videoEditor.AddMusicDialog
import com.zenrenia.videoeditor.module.videoEditor.LoadingDialog
import com.zenrenia.videoeditor.module.videoEditor.VideoEditorActivity
import com.zenrenia.videoeditor.utils.FileUtils
import com.zenrenia.videoeditor.widget.recycler.DefaultItemTouchHelpCallback
import com.zenrenia.videoeditor.widget.recycler.DefaultItemTouchHelper
import com.zenrenia.videoeditor.widget.vedio.MagicFilterType
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine

import java.io.File
import java.util.UUID

class PictureEditorActivity : BaseActivity(R.layout.activity_picture_editor) {

    companion object {

        /**
         * Key of the String array extra that launch writes and picList reads.
         */
        const val EXTRA_PICTURE_PATH_LIST = "extra_picture_path_list"

        /**
         * Multiplied by 5 in exportVideo to give frames per picture, so each picture becomes 3 * 5
         * = 15 frames.
         */
        const val PIC_DURATION = 3

        /**
         * Cap on picList size: openPicture only lets the picker select the slots still free below
         * this number.
         */
        const val PIC_MAX_COUNT = 9

        /**
         * Does nothing when the array is null or empty, or when context is null.
         */
        fun launch(context: Context?, pictureArray: Array<String>?) {
            if (pictureArray == null || pictureArray.isEmpty()) return
            context?.let {
                val intent = Intent(it, PictureEditorActivity::class.java)
                intent.putExtra(EXTRA_PICTURE_PATH_LIST, pictureArray)
                it.startActivity(intent)
            }
        }
    }

    private val TAG = PictureEditorActivity::class.java.simpleName

    /** Filter type */
    internal var filterType = MagicFilterType.NONE

    /** Adding a filter popup window */
    private val addFilterDialog: AddFilterDialog by lazy {
        // Stores the chosen filter type only when it differs from the current one; the callback's
        // first argument is ignored.
        AddFilterDialog(this, false) { _, type ->
            if (filterType == type) {
                return@AddFilterDialog
            }
            this.filterType = type
        }
    }

    /** Add transitions to pop-up windows */
    private val addTransitionDialog: AddTransitionDialog by lazy {
        AddTransitionDialog(this) {

        }
    }

    /** Add music popup window */
    private val addMusicDialog: AddMusicDialog by lazy {
        AddMusicDialog(this, false) {

        }
    }

    /** Export loading */
    private val loadingDialog: LoadingDialog by lazy {
        LoadingDialog()
    }

    /** Image list adapter */
    private val pictureAdapter: PictureAdapter by lazy {
        // The adapter shares picList itself, and its callback refreshes the banner so the preview
        // follows list changes.
        PictureAdapter(this, picList) {

            findViewById<Banner<*, *>>(R.id.banner)?.adapter?.notifyDataSetChanged()
        }
    }

    /** Picture path from intent */
    internal val picList: MutableList<Pair<String, String>> by lazy {
        // Each path gets a fresh random UUID as its first element, so the same file picked twice
        // still yields distinct entries. A missing extra gives an empty list. The list is first
        // built when initRecyclerView creates pictureAdapter.
        intent.getStringArrayExtra(EXTRA_PICTURE_PATH_LIST)?.map {
            Pair(UUID.randomUUID().toString(), it)
        }?.toMutableList() ?: mutableListOf()
    }

    /** Capture frame thread */
    private val thread by lazy { HandlerThread("encodeFrame").apply { start() } }

    /** Capture frame handler */
    private val handler by lazy { Handler(thread.looper) }

    /**
     * initRecyclerView runs before initBanner, so picList already exists when the banner adapter
     * receives it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initListener()

        initRecyclerView()

        initBanner()

        // Initialize the export button
        findViewById<AppCompatButton>(R.id.btn_export)?.isEnabled = true
    }

    /** Initialize the picture banner */
    private fun initBanner() {
        // User swiping is turned off, so the banner changes only through notifyDataSetChanged
        // calls from the list, the drag callback or onActivityResult.
        findViewById<Banner<*, *>>(R.id.banner)
            .addBannerLifecycleObserver(this)
            .setUserInputEnabled(false)
            .setIndicator(CircleIndicator(this), false)
            .setAdapter(object : BannerImageAdapter<Pair<String, String>>(picList) {

            override fun onBindView(
                holder: BannerImageHolder?,
                data: Pair<String, String>,
                position: Int,
                size: Int
            ) {

                // Only the path half of the pair is loaded; the UUID plays no part in display.
                holder?.imageView?.loadImage(File(data.second))

            }
        })
    }

    /** Initialize the picture list */
    private fun initRecyclerView() {
        findViewById<RecyclerView>(R.id.rv_picture_list)?.apply {
            layoutManager = LinearLayoutManager(this@PictureEditorActivity).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            adapter = pictureAdapter

            // Drag-to-reorder: onMove moves the item in the adapter, then refreshes the banner so
            // both views keep the same order. Returning true accepts the move. Swipes are ignored.
            val callback = DefaultItemTouchHelper(DefaultItemTouchHelpCallback(object : DefaultItemTouchHelpCallback.OnItemTouchCallbackListener {
                override fun onMove(srcPosition: Int, targetPosition: Int): Boolean {
                    pictureAdapter.setNotifyItemMoved(srcPosition, targetPosition)
                    // Simultaneous interaction with image control
                    findViewById<Banner<*, *>>(R.id.banner)?.adapter?.notifyDataSetChanged()
                    return true
                }

                override fun onSwiped(adapterPosition: Int) {

                }
            }))
            callback.attachToRecyclerView(this)
            // Open drag function
            callback.setDragEnable(true)
        }
    }

    /** Initialize click event listeners */
    private fun initListener() {
        findViewById<ImageView>(R.id.iv_back)?.setOnClickListener {
            finish()
        }

        findViewById<AppCompatButton>(R.id.btn_export)?.setOnClickListener {
            exportVideo()
        }

        findViewById<TextView>(R.id.tv_add_music)?.setOnClickListener {
            addMusicDialog.show()
        }

        findViewById<TextView>(R.id.tv_add_filter)?.setOnClickListener {
            addFilterDialog.show()
        }

        findViewById<TextView>(R.id.tv_add_transitions)?.setOnClickListener {
            addTransitionDialog.show()
        }

        findViewById<AppCompatImageButton>(R.id.btn_add_picture)?.setOnClickListener {
            openPicture()
        }
    }

    /** Export video */
    private fun exportVideo() {
        // Shown on the main thread before the work is posted, so the dialog is up while encoding
        // runs in the background.
        loadingDialog.show(supportFragmentManager, "loading")

        // Runs on the encodeFrame thread's looper so decoding and encoding do not block the UI.
        // Posts queue in order, so repeated taps export one after another.
        handler.post {
            // The first picture's size sets the frame size for the whole video, with 720 by 1080
            // used when a dimension is null.
            val first = picList.first()
            // The width and height of the image obtained
            val wh = FileUtils.getImageWidthHeight(first.second)
            // Encoder
            val encoder = VideoEncoder(wh.first ?: 720, wh.second ?: 1080, 1800000, 10, 1)
            // new video path
            val mp4Path = FileUtils.getNewMp4Path()
            // The encoder must be started on the output path before any frame is drained into it.
            encoder.start(mp4Path)

            // Frame numbers run on across pictures. Picture 0 gets 1 to 15, and picture 1 gets
            // 1*15+1 = 16 to 30. The file is decoded again for every frame. A null decode skips
            // that frame, but the next index still advances.
            picList.forEachIndexed { i, pair ->
                for (j in 1..PIC_DURATION * 5) {

                    // Frames of each picture follow those of the previous ones
                    val frameIndex = i * PIC_DURATION * 5 + j
                    BitmapFactory.decodeFile(pair.second)?.also {

                        encoder.drainFrame(it, frameIndex)
                    }
                }
            }

            // Ends the stream only after every picture's frames have been drained. The album scan
            // then makes the file visible before the video editor opens on it.
            encoder.drainEnd()
            loadingDialog.dismiss()
            FileUtils.scanPhotoAlbum(applicationContext, File(mp4Path))
            VideoEditorActivity.launch(this, arrayOf(mp4Path))
            finish()
        }
    }

    private fun openPicture() {
        // Free slots left under the cap; for example, 6 pictures leave 3, and a full list shows a
        // toast instead of opening the picker.
        val size = PIC_MAX_COUNT - picList.size
        if (size <= 0) {
            Toast.makeText(this, "You can add up to 9 images", Toast.LENGTH_SHORT).show()
            return
        }

        // Images only, numbered selection, at most the free slot count. The result comes back
        // under 822, the code onActivityResult checks.
        Matisse.from(this@PictureEditorActivity)
            .choose(MimeType.ofImage())
            .showSingleMediaType(true)
            .countable(true)
            .maxSelectable(size)
            .gridExpectedSize(resources.getDimensionPixelSize(R.dimen.grid_expected_size))
            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
            .thumbnailScale(0.85f)
            .imageEngine(GlideEngine())
            .theme(R.style.Matisse_Dracula)
            .autoHideToolbarOnSingleTap(true)
            .showPreview(false)
            .forResult(822)
    }

    override fun onDestroy() {
        super.onDestroy()
        // quitSafely lets an export already posted finish before the thread ends.
        thread.quitSafely()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a successful return from the Matisse picker is handled. The picked paths get new
        // UUIDs, are handed to the adapter's addData, and the banner is refreshed to show them.
        if (requestCode == 822 && resultCode == Activity.RESULT_OK) {
            pictureAdapter.addData(Matisse.obtainPathResult(data).map {
                Pair(UUID.randomUUID().toString(), it)
            })
            findViewById<Banner<*, *>>(R.id.banner)?.adapter?.notifyDataSetChanged()
        }
    }
}
