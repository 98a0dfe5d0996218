/*
 * Holds one audio entry's label, file path, selection flag and length in milliseconds.
 */
package audio

import android.graphics.drawable.Drawable

class AudioItem(
    drawable: Drawable?,
    @JvmField val label: String,//标识符
    @JvmField val path: String,//文件路径
    type: Int,
    @JvmField var checked: Boolean,  // 是否被选中
    @JvmField val length: Int  // 时长（毫秒）
)
