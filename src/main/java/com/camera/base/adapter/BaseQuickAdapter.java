/*
 * Adapts a list to one row layout, with an optional empty view shown as a single row.
 * isShowingEmptyView drives count, view type and binding. With no items and an empty view set,
 * there is one row of type EMPTY_VIEW that binds nothing. Otherwise each row binds through
 * convert, or through convertPayloads for partial updates. setNewData and setEmptyView redraw the
 * whole list.
 */
package com.camera.base.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.base.adapter.ItemViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over one row layout. While the data is empty it shows the empty view instead,
 * and a bind with payloads goes to convertPayloads.
 */
public abstract class BaseQuickAdapter<T, VH extends ItemViewHolder> extends RecyclerView.Adapter<VH> {
    /**
     * Any value other than 0, the type every item row uses, would serve.
     */
    public static final int EMPTY_VIEW = 0x555;
    public int layoutResId;
    public List<T> data;
    public View emptyView;
    public OnItemClickListener onItemClickListener;
    public OnItemChildClickListener onItemChildClickListener;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        // A null list becomes an empty one, here and in setNewData, so data is never null and
        // isShowingEmptyView cannot fail on it.
        this.data = data == null ? new ArrayList<T>() : data;
    }

    public abstract void convert(VH helper, T item);

    public void convertPayloads(VH helper, T item, List<Object> payloads) {
    }

    public void setNewData(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return data;
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        this.onItemChildClickListener = listener;
    }

    public boolean isShowingEmptyView() {
        // Example: empty data with an empty view set gives one row; empty data without one gives
        // zero rows; three items give three rows either way.
        return data.isEmpty() && emptyView != null;
    }

    @Override
    public int getItemCount() {
        return isShowingEmptyView() ? 1 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return isShowingEmptyView() ? EMPTY_VIEW : 0;
    }

    @SuppressWarnings("unchecked")
    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == EMPTY_VIEW) {
            // A view can have only one parent; detaching it lets the same empty view be reused
            // when its row is created again.
            if (emptyView.getParent() != null) {
                ((ViewGroup) emptyView.getParent()).removeView(emptyView);
            }
            // RecyclerView children need its own LayoutParams; full width and natural height are
            // used when the view brings none.
            if (!(emptyView.getLayoutParams() instanceof RecyclerView.LayoutParams)) {
                emptyView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            return (VH) new ItemViewHolder(emptyView);
        }
        final VH holder = (VH) new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
        holder.adapter = this;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps while the row is being removed report NO_POSITION and are dropped.
                if (onItemClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(BaseQuickAdapter.this, v, holder.getAdapterPosition());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // The empty row has no item behind it, and data is empty at that time.
        if (holder.getItemViewType() != EMPTY_VIEW) {
            convert(holder, data.get(position));
        }
    }

    @Override
    public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
        // No payloads means a full bind.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else if (holder.getItemViewType() != EMPTY_VIEW) {
            convertPayloads(holder, data.get(position), payloads);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }
}
