// Stand-in for Matisse: no registry here serves it.
package com.zhihu.matisse

import java.util.EnumSet

enum class MimeType(val mimeType: String, internal val extensions: Set<String>) {
    JPEG("image/jpeg", setOf("jpg", "jpeg")), PNG("image/png", setOf("png")), GIF("image/gif", setOf("gif")),
    BMP("image/bmp", setOf("bmp")), WEBP("image/webp", setOf("webp"));

    companion object {
        @JvmStatic
        fun ofImage(): Set<MimeType> = EnumSet.allOf(MimeType::class.java)
    }
}
