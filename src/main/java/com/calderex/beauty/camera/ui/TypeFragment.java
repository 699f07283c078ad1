/*
 * Shows the shooting tips of one category in a two-column grid, read line by line from a text
 * asset each time the view is built. newInstance stores the type and the listener in fields;
 * loadTips() filters by the type, and the click handler passes the tapped tip to the listener.
 */
package com.calderex.beauty.camera.ui;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calderex.beauty.camera.App;
import com.calderex.beauty.camera.adapter.TypeAdapter;
import com.calderex.beauty.camera.base.BaseFragment;
import com.calderex.beauty.camera.model.TiktokBean;
import com.calderex.beauty.camera.util.TiktokListener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

import magic.marvel.beauty.camera.R;

/**
 * One category of shooting tips; a tapped tip goes to the listener.
 */
public class TypeFragment extends BaseFragment {
    private int type;
    private TiktokListener listener;

    /**
     * type 1 lists every tip; 2 to 4 one category each.
     */
    public static TypeFragment newInstance(int type, TiktokListener listener) {
        TypeFragment fragment = new TypeFragment();
        fragment.type = type;
        fragment.listener = listener;
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_type;
    }

    @Override
    protected void initViews() {
        // requireView() works here because BaseFragment calls initViews() from onViewCreated.
        RecyclerView rv = requireView().findViewById(R.id.rv);
        rv.setLayoutManager(new GridLayoutManager(mContext, 2));
        TypeAdapter adapter = new TypeAdapter(loadTips());
        rv.setAdapter(adapter);
        // The tapped TiktokBean goes to whatever listener newInstance was given.
        adapter.setOnItemClickListener((quickAdapter, view, position) -> listener.onTiktokSelected(adapter.getItem(position)));
    }

    /**
     * Reads assets/tips.txt: one tip a line, "type title image".
     */
    private List<TiktokBean> loadTips() {
        List<TiktokBean> list = new ArrayList<>();
        // Read as UTF-8 so the Chinese titles decode correctly; try-with-resources closes the
        // reader even when a line fails to parse.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(App.getInstance().getAssets().open("tips.txt"), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Split on single spaces, so a title cannot contain a space; a line with fewer
                // than three fields throws ArrayIndexOutOfBoundsException, and a non-numeric first
                // field throws NumberFormatException.
                String[] parts = line.split(" ");
                int tipType = Integer.parseInt(parts[0]);
                // With type 3, a line "3 t x.png" is kept and "2 t y.png" is dropped; type 1 keeps
                // every line.
                if (type == 1 || tipType == type) {
                    list.add(new TiktokBean(tipType, parts[1], "file:///android_asset/article/" + parts[2]));
                }
            }
        } catch (IOException e) {
            // Rethrown unchecked, so a failed read surfaces as an exception out of initViews()
            // rather than an empty list.
            throw new UncheckedIOException(e);
        }
        return list;
    }
}
