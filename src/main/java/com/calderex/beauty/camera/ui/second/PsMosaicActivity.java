/*
 * Mosaic editor. When loadBitmap delivers the picture, an editable copy is kept in result with a
 * Canvas on it, and a coarse-block version of the whole picture becomes the paint's shader. Each
 * touch maps the finger from view to picture coordinates and draws the checked brush shape with
 * that shader onto result, so blocks appear only where painted. Confirm hands result to
 * saveAndOpen; until the picture loads, result is null and touches are ignored.
 */
package com.calderex.beauty.camera.ui.second;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calderex.beauty.camera.adapter.MaskShapeAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.jetbrains.anko.internals.AnkoInternals;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;

import magic.marvel.beauty.camera.R;

/**
 * Mosaic editor: the finger paints the picture in coarse blocks, in the checked brush shape
 * (circle, square or diamond; circle while none is checked). Confirm saves the result.
 */
public class PsMosaicActivity extends PsBaseActivity {
    public static final Companion Companion = new Companion();

    /**
     * The painted picture: shown by the image view and handed to saveAndOpen.
     */
    private Bitmap result;
    /**
     * Draws onto result; set together with result when the picture loads.
     */
    private Canvas canvas;
    /**
     * Its shader is set only once the picture has loaded.
     */
    private final Paint mosaicPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Its checked position picks the brush shape in paintMosaic.
     */
    private MaskShapeAdapter shapeAdapter;

    public static final class Companion {
        private Companion() {
        }

        public void start(Context context, String picture) {
            AnkoInternals.internalStartActivity(context, PsMosaicActivity.class, new Pair[]{TuplesKt.to("Picture", picture)});
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ps_mosaic;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initViews() {
        if (loadPictureOrFinish()) return;
        registerSaveLauncher();
        ImageView image = findViewById(R.id.image);
        QMUITopBarLayout topBar = findViewById(R.id.top_bar);
        topBar.setTitle("马赛克");
        topBar.addLeftImageButton(R.mipmap.ic_ps_cancel, R.id.top_bar_left_image).setOnClickListener(v -> finish());
        topBar.addRightImageButton(R.mipmap.ic_ps_sure, R.id.top_bar_right_image).setOnClickListener(v -> saveAndOpen(result));
        loadBitmap(bitmap -> {
            // Copied as mutable because a Canvas can only draw on a mutable bitmap.
            result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            canvas = new Canvas(result);
            // The picture shrunk to blocks of about a fortieth of its width, then stretched back
            // without smoothing.
            int block = Math.max(1, bitmap.getWidth() / 40);
            // For a 1200×900 picture, block is 30, so it shrinks to 40×30 and is stretched back to
            // 1200×900 with filtering off, turning each small pixel into a 30×30 square. The
            // Math.max calls keep every size at least 1; a 20-pixel-wide picture gets block 1.
            Bitmap small = Bitmap.createScaledBitmap(bitmap, Math.max(1, bitmap.getWidth() / block), Math.max(1, bitmap.getHeight() / block), false);
            Bitmap mosaic = Bitmap.createScaledBitmap(small, bitmap.getWidth(), bitmap.getHeight(), false);
            // The mosaic has the same size as result, so the shader lines up with the canvas and
            // each painted spot shows the blocks under it; CLAMP only matters past the edges.
            mosaicPaint.setShader(new BitmapShader(mosaic, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            // The view shows result itself, so drawing on the canvas and invalidating is enough to
            // update it.
            image.setImageBitmap(result);
            return Unit.INSTANCE;
        }, () -> {
            showTip(topBar, "图片错误");
            return Unit.INSTANCE;
        });
        image.setOnTouchListener((v, event) -> {
            // Returns false before the picture loads, so the touch is not consumed.
            if (result == null) return false;
            // From the view's coordinates to the picture's.
            Matrix inverse = new Matrix();
            // Inverting the image matrix maps view points to bitmap pixels; padding is subtracted
            // first because the matrix applies inside the padding.
            image.getImageMatrix().invert(inverse);
            float[] point = {event.getX() - image.getPaddingLeft(), event.getY() - image.getPaddingTop()};
            inverse.mapPoints(point);
            // The brush radius is a twentieth of the picture width in picture pixels, whatever the
            // zoom: a 1200-pixel-wide picture gives radius 60, a 120-pixel brush.
            paintMosaic(point[0], point[1], result.getWidth() / 20f);
            // Forces the view to redraw result with the new stroke.
            image.invalidate();
            return true;
        });

        RecyclerView rvShape = findViewById(R.id.rv_shape);
        rvShape.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        shapeAdapter = new MaskShapeAdapter();
        rvShape.setAdapter(shapeAdapter);
        // Only marks the shape; paintMosaic reads it on the next touch.
        shapeAdapter.setOnItemClickListener((quickAdapter, view, position) -> shapeAdapter.setCheckedPosition(position));
    }

    private void paintMosaic(float x, float y, float radius) {
        // Positions follow the brush shape list: 0 circle, 1 square, 2 diamond; the default also
        // covers no checked item.
        switch (shapeAdapter.getCheckedPosition()) {
            case 1:
                // A square of side 2 × radius centred on the touch.
                canvas.drawRect(x - radius, y - radius, x + radius, y + radius, mosaicPaint);
                break;
            case 2:
                // A diamond with its corners radius away above, right, below and left of the
                // touch.
                Path diamond = new Path();
                diamond.moveTo(x, y - radius);
                diamond.lineTo(x + radius, y);
                diamond.lineTo(x, y + radius);
                diamond.lineTo(x - radius, y);
                diamond.close();
                canvas.drawPath(diamond, mosaicPaint);
                break;
            default:
                canvas.drawCircle(x, y, radius, mosaicPaint);
        }
    }
}
