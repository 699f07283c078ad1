/*
 * Feeds DataModel items to a banner carousel. onCreateHolder inflates banner_image_title and keeps
 * its img view in a BannerViewHolder, and onBindView then loads each item's img into that view
 * with Glide.
 */
package com.calderex.beauty.camera.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.calderex.beauty.camera.model.DataModel;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import magic.marvel.beauty.camera.R;

public class ImageTitleAdapter extends BannerAdapter<DataModel, ImageTitleAdapter.BannerViewHolder> {

    public ImageTitleAdapter(List<DataModel> mDatas) {
        super(mDatas);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new BannerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_image_title, parent, false));
    }

    @Override
    public void onBindView(BannerViewHolder holder, DataModel data, int position, int size) {
        // The request is scoped to the holder's view, so it stops with that view; it skips the
        // memory cache but keeps both source and transformed data on disk, so a rebind reads the
        // image back from disk instead of memory.
        Glide.with(holder.itemView)
                .load(data.img)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.imageView);
    }


    /**
     * Looks up the img view once when the holder is created, so each bind reuses it without
     * another findViewById.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public BannerViewHolder(@NonNull View view) {
            super(view);
            imageView = view.findViewById(R.id.img);
        }
    }
}
