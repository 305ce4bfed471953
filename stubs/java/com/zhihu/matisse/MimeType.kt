// Stand-in for Matisse: no registry here serves it.
package com.zhihu.matisse

import java.util.EnumSet

enum class MimeType(val mimeType: String) {
    JPEG("image/jpeg"), PNG("image/png"), GIF("image/gif"), BMP("image/bmp"), WEBP("image/webp");

    companion object {
        @JvmStatic
        fun ofImage(): Set<MimeType> = EnumSet.allOf(MimeType::class.java)
    }
}
