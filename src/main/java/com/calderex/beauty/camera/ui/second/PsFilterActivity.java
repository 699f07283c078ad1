/*
 * Filter editor. The picture is decoded through loadBitmap into a MagicImageView, or a tip is
 * shown when decoding fails. Tapping a filter marks it and sets it on the image, and confirm
 * passes the view's bitmap to saveAndOpen. Companion.start opens the screen with the picture path
 * under "Picture".
 */
package com.calderex.beauty.camera.ui.second;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calderex.beauty.camera.adapter.FilterAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.zero.magicshow.core.widget.MagicImageView;

import org.jetbrains.anko.internals.AnkoInternals;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;

import magic.marvel.beauty.camera.R;

/**
 * Filter editor: the picture through the checked filter; confirm saves it.
 */
public class PsFilterActivity extends PsBaseActivity {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public void start(Context context, String picture) {
            AnkoInternals.internalStartActivity(context, PsFilterActivity.class, new Pair[]{TuplesKt.to("Picture", picture)});
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ps_filter;
    }

    @Override
    protected void initViews() {
        // Returns before building the screen when loadPictureOrFinish() reports true.
        if (loadPictureOrFinish()) return;
        // Registered before the confirm button exists, since confirm leads to saveAndOpen.
        registerSaveLauncher();
        MagicImageView magicImage = findViewById(R.id.magic_image);
        QMUITopBarLayout topBar = findViewById(R.id.top_bar);
        topBar.setTitle("滤镜");
        topBar.addLeftImageButton(R.mipmap.ic_ps_cancel, R.id.top_bar_left_image).setOnClickListener(v -> finish());
        topBar.addRightImageButton(R.mipmap.ic_ps_sure, R.id.top_bar_right_image).setOnClickListener(v ->
                saveAndOpen(magicImage.getBitmap()));
        // loadBitmap takes a success and a failure callback as Kotlin function types, so each
        // returns Unit.INSTANCE.
        loadBitmap(bitmap -> {
            magicImage.setImageBitmap(bitmap);
            return Unit.INSTANCE;
        }, () -> {
            // On failure only a tip shows; the screen stays open without a picture.
            showTip(topBar, "图片错误");
            return Unit.INSTANCE;
        });

        RecyclerView rvFilter = findViewById(R.id.rv_filter);
        rvFilter.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        FilterAdapter adapter = new FilterAdapter();
        rvFilter.setAdapter(adapter);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            // Marks the tile, then applies the same item to the image.
            adapter.setCheckedPosition(position);
            magicImage.setFilter(adapter.getItem(position));
        });
    }
}
