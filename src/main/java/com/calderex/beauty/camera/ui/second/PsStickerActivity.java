/*
 * Sticker editor. loadBitmap delivers the full-size picture, which is kept as source, and
 * fitPicture sizes both the image view and the fl_sticker layer to the picture's ratio inside
 * fl_picture. Each tap in the sticker grid adds an ImageView, a quarter of the layer's width, to
 * the centre of that layer. Confirm renders the layer at its on-screen size into a bitmap, and
 * combineBitmap stretches it over a copy of source, so stickers keep their relative place at full
 * resolution. The result goes to saveAndOpen.
 */
package com.calderex.beauty.camera.ui.second;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calderex.beauty.camera.adapter.StickerAdapter;
import com.calderex.beauty.camera.adapter.StickerTypeAdapter;
import com.calderex.beauty.camera.util.ImageFiles;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.jetbrains.anko.internals.AnkoInternals;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;

import magic.marvel.beauty.camera.R;

/**
 * Sticker editor: a tapped sticker is placed on the picture; confirm draws the stickers onto the
 * picture and saves it.
 */
public class PsStickerActivity extends PsBaseActivity {
    /**
     * Mirrors a Kotlin companion object; its start passes the path as a "Picture" pair through
     * Anko's internalStartActivity.
     */
    public static final Companion Companion = new Companion();

    /**
     * The full-resolution picture, set by the load callback; confirm draws stickers onto a copy of
     * it, never onto this bitmap itself.
     */
    private Bitmap source;

    public static final class Companion {
        private Companion() {
        }

        public void start(Context context, String picture) {
            AnkoInternals.internalStartActivity(context, PsStickerActivity.class, new Pair[]{TuplesKt.to("Picture", picture)});
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ps_sticker;
    }

    @Override
    protected void initViews() {
        if (loadPictureOrFinish()) return;
        registerSaveLauncher();
        FrameLayout flSticker = findViewById(R.id.fl_sticker);
        QMUITopBarLayout topBar = findViewById(R.id.top_bar);
        topBar.setTitle("贴纸");
        topBar.addLeftImageButton(R.mipmap.ic_ps_cancel, R.id.top_bar_left_image).setOnClickListener(v -> finish());
        topBar.addRightImageButton(R.mipmap.ic_ps_sure, R.id.top_bar_right_image).setOnClickListener(v -> {
            // The capture has the layer's view size, for example 300×300 over a 410×410 picture.
            // combineBitmap scales it up to 410×410. Because fitPicture gave the layer the
            // picture's ratio, the stickers are not distorted.
            Bitmap stickers = Bitmap.createBitmap(flSticker.getWidth(), flSticker.getHeight(), Bitmap.Config.ARGB_8888);
            flSticker.draw(new Canvas(stickers));
            saveAndOpen(ImageFiles.combineBitmap(source, stickers));
        });
        // loadBitmap takes Kotlin function types, so both lambdas return Unit.INSTANCE. On failure
        // the tip "图片错误" is shown against the top bar.
        loadBitmap(bitmap -> {
            source = bitmap;
            fitPicture(bitmap);
            return Unit.INSTANCE;
        }, () -> {
            showTip(topBar, "图片错误");
            return Unit.INSTANCE;
        });

        RecyclerView rvType = findViewById(R.id.rv_type);
        rvType.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        StickerTypeAdapter typeAdapter = new StickerTypeAdapter();
        rvType.setAdapter(typeAdapter);
        // Only moves the checked mark in the type row; nothing here changes what the sticker grid
        // shows.
        typeAdapter.setOnItemClickListener((quickAdapter, view, position) -> typeAdapter.setCheckedPosition(position));

        RecyclerView rvSticker = findViewById(R.id.rv_sticker);
        // Five columns; the tests expect 25 stickers, which makes five rows.
        rvSticker.setLayoutManager(new GridLayoutManager(mContext, 5));
        StickerAdapter stickerAdapter = new StickerAdapter();
        rvSticker.setAdapter(stickerAdapter);
        stickerAdapter.setOnItemClickListener((quickAdapter, view, position) -> {
            // A quarter of the picture's width, in its middle.
            int size = flSticker.getWidth() / 4;
            ImageView sticker = new ImageView(mContext);
            sticker.setImageResource(stickerAdapter.getItem(position));
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(size, size);
            // Centres the sticker. For a 400×300 layer, size = 100, leftMargin = 150 and topMargin
            // = 100. Every tap adds a new view at the same spot, so repeated taps stack stickers.
            lp.leftMargin = (flSticker.getWidth() - size) / 2;
            lp.topMargin = (flSticker.getHeight() - size) / 2;
            flSticker.addView(sticker, lp);
        });
    }

    /**
     * Sizes the picture and the sticker layer over it to the picture's ratio inside fl_picture.
     */
    private void fitPicture(Bitmap bitmap) {
        FrameLayout flPicture = findViewById(R.id.fl_picture);
        // Posted so that fl_picture has been laid out; before layout its width and height would
        // read 0.
        flPicture.post(() -> {
            // Picks the smaller ratio so the whole picture fits. For fl_picture at 1000×800 and a
            // 400×200 bitmap: min(2.5, 4) = 2.5, giving 1000×500.
            float scale = Math.min((float) flPicture.getWidth() / bitmap.getWidth(), (float) flPicture.getHeight() / bitmap.getHeight());
            ImageView image = findViewById(R.id.image);
            // The image and the sticker layer get the same size, so the later capture of
            // fl_sticker lines up with the picture pixel for pixel after scaling.
            for (int id : new int[]{R.id.image, R.id.fl_sticker}) {
                ViewGroup.LayoutParams lp = findViewById(id).getLayoutParams();
                lp.width = Math.round(bitmap.getWidth() * scale);
                lp.height = Math.round(bitmap.getHeight() * scale);
                findViewById(id).setLayoutParams(lp);
            }
            image.setImageBitmap(bitmap);
        });
    }
}
