/*
 * Helpers for files on external storage and in the app cache: new video paths under a VideoEditor
 * folder, media scanning, copying, deleting, clearing a cache image folder and reading image size.
 * The object holds no state besides the fixed root folder. getNewMp4Path creates that folder on
 * demand and names files with TimeUtils.getPathTime.
 */
package com.zenrenia.videoeditor.utils

import android.content.Context
import android.graphics.BitmapFactory
import android.media.ExifInterface
import android.media.MediaScannerConnection
import android.os.Environment
import android.webkit.MimeTypeMap
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

object FileUtils {

    private const val FILE_NAME = "VideoEditor"

    /**
     * Root folder on shared external storage; it is only created when getNewMp4Path runs.
     */
    val file: File = File(Environment.getExternalStorageDirectory().absolutePath + "/$FILE_NAME")

    /**
     * 生成新的 mp4 存储路径
     */
    fun getNewMp4Path(): String {
        if (!file.exists()) {
            file.mkdirs()
        }
        // Example: a call on 5 March at 14:07:09 returns ".../VideoEditor/0305-140709.mp4".
        return file.absolutePath + "/" + TimeUtils.getPathTime() + ".mp4"
    }

    /**
     * 更新相册
     */
    fun scanPhotoAlbum(context: Context, dataFile: File?) {
        if (dataFile == null) {
            return
        }
        // The extension is the text after the last dot; a path with no dot gives index -1 + 1 = 0,
        // so the whole path is looked up.
        val type = MimeTypeMap.getSingleton()
            .getMimeTypeFromExtension(dataFile.absolutePath.substring(dataFile.absolutePath.lastIndexOf(".") + 1))
        MediaScannerConnection.scanFile(
            context, arrayOf(dataFile.absolutePath), arrayOf(type), null
        )
    }

    /**
     * Any exception while checking counts as the file not existing.
     */
    fun isExists(filePath: String): Boolean {
        try {
            val file = File(filePath)
            if (!file.exists()) {
                return false
            }
        } catch (e: Exception) {
            return false
        }
        return true
    }

    /**
     * Returns the cache "images" folder with its files removed. If the folder exists, its files
     * are deleted recursively; otherwise it is created.
     */
    fun getEmptyFile(context: Context): String {
        val filePath = context.cacheDir.toString() + "/images"
        if (isExists(filePath)) {
            //存在的话，删除文件夹里面的文件
            deleteDir(File(filePath))
        } else {
            //不存在的话，才新建文件夹
            File(filePath).mkdirs()
        }
        return filePath
    }

    /**
     * Deletes every plain file under dir recursively but leaves the directories themselves in
     * place.
     */
    private fun deleteDir(dir: File) {
        if (dir.isDirectory) {
            val children = dir.listFiles()
            if (children != null) {
                for (i in children.indices) {
                    deleteDir(File(dir, children[i].name))
                }
            }
        } else {
            dir.delete()
        }
    }

    /**
     * 复制文件
     *
     * @param oldPath 原始文件
     * @param newPath 目标文件
     * @return 如果成功，则返回true；否则返回false
     */
    fun copyFile(oldPath: String, newPath: String): Boolean {
        try {
            val oldFile = File(oldPath)
            if (!oldFile.exists()) {
                return false
            } else if (!oldFile.isFile) {
                return false
            } else if (!oldFile.canRead()) {
                return false
            }
            FileInputStream(oldPath).use { fisFrom -> //读入原文件
                // An existing file at newPath is truncated and overwritten. Both streams are
                // closed even when a read or write fails.
                FileOutputStream(newPath).use { fosTo ->
                    val bt = ByteArray(1024)
                    var c: Int
                    // Copies in 1024-byte chunks, writing only the c bytes that each read
                    // returned.
                    while (fisFrom.read(bt).also { c = it } != -1) {
                        fosTo.write(bt, 0, c)
                    }
                    fosTo.flush()
                }
            }
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    fun deleteFile(path: String) {
        val file: File = File(path)
        if (file.exists()) {
            file.delete()
        }
    }

    //获取图片宽高，根据旋转角度
    fun getImageWidthHeight(filePath: String): Pair<Int, Int> {
        // It stays 1 (normal) if EXIF cannot be read.
        var exifOrientation = 1
        // Only bounds are decoded, so no pixel memory is allocated; outWidth and outHeight hold
        // the stored size.
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(filePath, options)
        var imageWidth = options.outWidth
        var imageHeight = options.outHeight
        try {
            val exifInterface = ExifInterface(filePath)
            val orientation = exifInterface.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            )
            exifOrientation = orientation
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // A 90 or 270 degree rotation swaps the sides: a 4000x3000 image tagged ROTATE_90 returns
        // (3000, 4000).
        if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_90
            || exifOrientation == ExifInterface.ORIENTATION_ROTATE_270
        ) {
            imageWidth = options.outHeight
            imageHeight = options.outWidth
        }
        return Pair(imageWidth, imageHeight)
    }

}
