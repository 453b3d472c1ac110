/*
 * Concrete MultiTypeAdapter whose fallback hooks do nothing: unmatched positions get view type 0
 * and are left unbound.
 */
package app.ui.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class PlaceholderAdapter extends MultiTypeAdapter {

    @Override
    public RecyclerView.ViewHolder onCreateDefault(ViewGroup parent, int viewType) {
        // Item ids start at 1, so view type 0 never maps to a registered binder class and ends up
        // here, producing null.
        return null;
    }

    @Override
    public void onBindDefault(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public void onBindDefaultWithPayloads(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {

    }

    @Override
    public int getDefaultViewType(int position) {
        return 0;
    }
}
