/*
 * Keeps ImageSortFragment's quality equal to the seek bar's progress, raised to at least 1, and
 * shows it in progressText as a percentage.
 */
package app.pdf.handlers

import android.widget.SeekBar
import com.pelveno.converter.fragment.ImageSortFragment

class ImageSortSeekListener(private val fragment: ImageSortFragment) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Quality never goes below 1%
        if (progress < 1) {
            // Setting the progress to 1 calls this listener again with 1, which takes the else
            // branch, so dragging to 0 shows "1%".
            fragment.binding.seekBar.setProgress(1)
            fragment.quality = 1
        } else {
            fragment.quality = progress
        }
        val label = "${fragment.quality}%"
        fragment.binding.progressText.setText(label)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
    }
}
