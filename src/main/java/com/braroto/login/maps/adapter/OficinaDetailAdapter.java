/*
 * A RecyclerView adapter that always reports exactly one row, built by inflating the office info
 * window layout as a NestedScrollView and wrapping it in a bare holder; onBindViewHolder leaves
 * that view unchanged, so the row shows the layout as inflated, whatever the position.
 */
package com.braroto.login.maps.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.braroto.login.R;

public class OficinaDetailAdapter extends RecyclerView.Adapter  {
    private static final int ITEM_COUNT = 1;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // The cast needs the layout's root to be a NestedScrollView, or a ClassCastException
        // follows; passing false leaves attaching the view to RecyclerView itself.
        NestedScrollView view = (NestedScrollView) layoutInflater.inflate(
                R.layout.oficina_info_window, parent, false);

        return new RecyclerHolder(view);
    }

    public static class RecyclerHolder extends RecyclerView.ViewHolder {
        public RecyclerHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return ITEM_COUNT;
    }
}
