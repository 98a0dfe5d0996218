package audio

import android.graphics.drawable.Drawable

/**
 * drawable and type are constructor parameters only and are not kept as properties.
 */
class AudioItem(
    drawable: Drawable,
    val label: String,//标识符
    val description: String,//描述
    type: Int,
    var isSelected: Boolean,  // 是否被选中
    val icon: Int  // 图标
)
