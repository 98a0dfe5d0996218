/*
 * Keeps one nullable activity reference and a shared, mutable list of audio items for the whole
 * process.
 */
package app.support

import audio.AudioItem
import com.selrovio.eachtransfer.activity.AudioDisposeActivity

object ActivityHolder {
    var audioActivity: AudioDisposeActivity? = null
    @JvmField var items: ArrayList<AudioItem> = ArrayList()
}
