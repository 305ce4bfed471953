// Stand-in for Matisse: no registry here serves it.
package com.zhihu.matisse

import java.util.EnumSet

enum class MimeType(internal val extensions: Set<String>) {
    JPEG(setOf("jpg", "jpeg")), PNG(setOf("png")), GIF(setOf("gif")), BMP(setOf("bmp")), WEBP(setOf("webp"));

    companion object {
        @JvmStatic
        fun ofImage(): Set<MimeType> = EnumSet.allOf(MimeType::class.java)
    }
}
