/*
 * Lets the user draw or erase strokes over a loaded picture, then merges the drawing into the
 * picture and passes the result to the save screen. initViews wires the top bar, loads the bitmap
 * and sets up the color, size, undo and mode controls. Once the frame has a size, layoutPicture
 * fits the ImageView and GraffitiView to the same box. The confirm button calls requestSave only
 * when strokes exist, and saveGraffiti, which this class runs only from onResumeDeferred, combines
 * both bitmaps on a worker thread and hands the saved path to PsSaveActivity. Views are looked up
 * by id each time rather than kept in fields.
 */
package com.calderex.beauty.camera.ui.second

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.SeekBar
import android.widget.TextView
import com.calderex.beauty.camera.App
import magic.marvel.beauty.camera.R
import com.calderex.beauty.camera.util.ImageFiles
import com.calderex.beauty.camera.view.ColorPickerView
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.zero.magicshow.widget.GraffitiView
import kotlin.concurrent.thread

class PsGraffitiActivity : PsBaseActivity() {
    override fun getLayoutId(): Int = R.layout.activity_ps_graffiti

    /**
     * Starting brush color, pure cyan; it seeds the middle swatch of the color list and the
     * GraffitiView once the picture is laid out.
     */
    private val defaultColor = Color.rgb(0, 255, 255)

    override fun initViews() {
        // When loadPictureOrFinish reports true, setup stops here, so no listeners or ads are
        // attached to a screen that is closing.
        if (loadPictureOrFinish()) return
        findViewById<QMUITopBarLayout>(R.id.top_bar).setTitle("涂鸦")
        findViewById<QMUITopBarLayout>(R.id.top_bar)
            .addLeftImageButton(R.mipmap.ic_ps_cancel, R.id.top_bar_left_image)
            .setOnClickListener {
                finish()
            }
        findViewById<QMUITopBarLayout>(R.id.top_bar)
            .addRightImageButton(R.mipmap.ic_ps_sure, R.id.top_bar_right_image)
            .setOnClickListener {
                // With strokes drawn, the ad shows and the picture is saved; otherwise the screen
                // simply closes.
                if (findViewById<GraffitiView>(R.id.graffiti).hasStrokes()) {
                    requestSave()
                } else {
                    finish()
                }
            }

        // On success the bitmap goes to layoutPicture; on failure a tip is shown on the top bar
        // and the screen stays open.
        loadBitmap({ layoutPicture(it) }) {
            showTip(findViewById<QMUITopBarLayout>(R.id.top_bar), "图片错误")
        }
        initPaintControls()
        addBannerAd(findViewById<FrameLayout>(R.id.fl_first), findViewById<FrameLayout>(R.id.fl_second))
    }

    /**
     * Runs the merge and the file write off the UI thread, then returns to it to hide the loader,
     * open the save screen with the file path and close this one. The cast relies on layoutPicture
     * having set the image through setImageBitmap.
     */
    private fun saveGraffiti() {
        showLoading()
        thread {
            val background = findViewById<ImageView>(R.id.image).drawable as BitmapDrawable
            val backgroundBitmap = background.bitmap
            val paintBitmap = findViewById<GraffitiView>(R.id.graffiti).paintBit
            // paintBit is the stroke layer; it is combined with the original background bitmap,
            // whose pixel size can differ from the on-screen view size.
            val newBackgroundBitmap = ImageFiles.combineBitmap(backgroundBitmap, paintBitmap)
            val path = ImageFiles.saveBitmap(
                mContext,
                newBackgroundBitmap,
                App.getInstance().cacheTempPath
            )
            runOnUiThread {
                hideLoading()
                PsSaveActivity.start(mActivity, path)
                finish()
            }
        }
    }

    private fun initPaintControls() {
        findViewById<ColorPickerView>(R.id.color_picker).setOnColorPickerChangeListener(object : ColorPickerView.OnColorPickerChangeListener {
            override fun onStartTrackingTouch(colorPicker: ColorPickerView) {
            }

            override fun onStopTrackingTouch(colorPicker: ColorPickerView) {
            }

            // Picking a color refills the list as black, the chosen color and white, then applies
            // whatever color the list reports. The brush therefore follows the list rather than
            // the picker directly.
            override fun onColorChanged(colorPicker: ColorPickerView, color: Int) {
                findViewById<ColorPickerView>(R.id.color_list).setColors(Color.BLACK, color, Color.WHITE)
                findViewById<GraffitiView>(R.id.graffiti).setColor(
                    findViewById<ColorPickerView>(
                        R.id.color_list
                    ).color
                )
            }

        })

        findViewById<ColorPickerView>(R.id.color_list).setColors(Color.BLACK, defaultColor, Color.WHITE)
        findViewById<ColorPickerView>(R.id.color_list).setOnColorPickerChangeListener(object : ColorPickerView.OnColorPickerChangeListener {
            override fun onStartTrackingTouch(colorPicker: ColorPickerView) {
            }

            override fun onStopTrackingTouch(colorPicker: ColorPickerView) {
            }

            override fun onColorChanged(colorPicker: ColorPickerView, color: Int) {
                findViewById<GraffitiView>(R.id.graffiti).setColor(color)
            }
        })

        findViewById<SeekBar>(R.id.sb_size).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            @SuppressLint("SetTextI18n")
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // The label shows progress plus 5, so progress 0 reads 5; the same offset is added
                // when the width is committed below.
                findViewById<TextView>(R.id.tv_size).text = "${progress + 5}"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            // The width reaches the GraffitiView only when the thumb is released, so dragging
            // updates the label alone.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // In eraser mode the eraser width is updated, otherwise the brush width.
                if (findViewById<GraffitiView>(R.id.graffiti).isEraser()) {
                    findViewById<GraffitiView>(R.id.graffiti).setEraserWidth((findViewById<SeekBar>(R.id.sb_size).progress + 5).toFloat())
                } else {
                    findViewById<GraffitiView>(R.id.graffiti).setGraffitiWidth((findViewById<SeekBar>(R.id.sb_size).progress + 5).toFloat())
                }
            }

        })

        findViewById<QMUIAlphaImageButton>(R.id.btn_graffiti).setOnClickListener {
            findViewById<GraffitiView>(R.id.graffiti).undo()
        }
        // Switching mode hides the color views with INVISIBLE, which keeps their layout space, and
        // moves the seek bar to the new tool's stored width minus 5. For example, a brush width of
        // 12 sets progress 7, which onProgressChanged shows as 12 again.
        findViewById<RadioGroup>(R.id.rg_graffiti).setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_graffiti1 -> {
                    findViewById<ColorPickerView>(R.id.color_picker).visibility = View.VISIBLE
                    findViewById<ColorPickerView>(R.id.color_list).visibility = View.VISIBLE
                    findViewById<GraffitiView>(R.id.graffiti).setEraser(false)
                    findViewById<SeekBar>(R.id.sb_size).progress = findViewById<GraffitiView>(
                        R.id.graffiti
                    ).graffitiWidth.toInt() - 5
                }
                R.id.rb_graffiti2 -> {
                    findViewById<ColorPickerView>(R.id.color_picker).visibility = View.INVISIBLE
                    findViewById<ColorPickerView>(R.id.color_list).visibility = View.INVISIBLE
                    findViewById<GraffitiView>(R.id.graffiti).setEraser(true)
                    findViewById<SeekBar>(R.id.sb_size).progress = findViewById<GraffitiView>(
                        R.id.graffiti
                    ).eraserWidth.toInt() - 5
                }
            }
        }
    }

    /**
     * Fits the bitmap inside fl_picture while keeping its aspect ratio, then gives the
     * GraffitiView the same size so strokes line up with the picture. Posting waits until the
     * frame has been measured, so its width and height are real.
     */
    private fun layoutPicture(b: Bitmap) {
        findViewById<FrameLayout>(R.id.fl_picture)
            .post {
                val backgroundImageLp = findViewById<ImageView>(R.id.image).layoutParams
                val scale = b.width / b.height.toFloat()
                // Pictures wider than the frame fill its width: a 4000x3000 bitmap (scale 1.33) in
                // a 1080x1440 frame (0.75) becomes 1080x810. Otherwise the height is filled: a
                // 1000x2000 bitmap (0.5) in the same frame becomes 720x1440.
                if (scale > (findViewById<FrameLayout>(R.id.fl_picture)
                        .width / findViewById<FrameLayout>(R.id.fl_picture).height.toFloat())
                ) {
                    backgroundImageLp.width = findViewById<FrameLayout>(R.id.fl_picture).width
                    backgroundImageLp.height =
                        (findViewById<FrameLayout>(R.id.fl_picture).width / scale).toInt()
                } else {
                    backgroundImageLp.width =
                        (findViewById<FrameLayout>(R.id.fl_picture).height * scale).toInt()
                    backgroundImageLp.height = findViewById<FrameLayout>(R.id.fl_picture).height
                }
                findViewById<ImageView>(R.id.image).layoutParams = backgroundImageLp
                findViewById<ImageView>(R.id.image).setImageBitmap(b)

                val graffitiViewLp = findViewById<GraffitiView>(R.id.graffiti).layoutParams
                graffitiViewLp.width = backgroundImageLp.width
                graffitiViewLp.height = backgroundImageLp.height
                findViewById<GraffitiView>(R.id.graffiti).layoutParams = graffitiViewLp
                // The drawing layer becomes visible only after it matches the picture box, and it
                // receives the default color here.
                findViewById<GraffitiView>(R.id.graffiti).visibility = View.VISIBLE
                findViewById<GraffitiView>(R.id.graffiti).setColor(defaultColor)
            }
    }

    override fun onResumeDeferred() {
        super.onResumeDeferred()
        // The save is posted to run after the current UI message instead of inside onResumeDeferred.
        findViewById<QMUITopBarLayout>(R.id.top_bar).post {
            saveGraffiti()
        }
    }

    companion object {
        /**
         * Builds the launch intent, carrying the picture string under the extra key "Picture".
         */
        fun createIntent(context: Context?, picture: String) =
            Intent(context, PsGraffitiActivity::class.java).apply {
                putExtra("Picture", picture)
            }
    }

}
