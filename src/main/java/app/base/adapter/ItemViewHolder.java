package app.base.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.camera.base.adapter.BaseQuickAdapter;

/**
 * A row of a BaseQuickAdapter, with the row views' setters and child-click registration.
 */
public class ItemViewHolder extends RecyclerView.ViewHolder {
    public BaseQuickAdapter adapter;

    public ItemViewHolder(View itemView) {
        super(itemView);
    }

    public ItemViewHolder setText(int viewId, CharSequence text) {
        ((TextView) getView(viewId)).setText(text);
        return this;
    }

    public View getView(int viewId) {
        return itemView.findViewById(viewId);
    }

    /**
     * A tap on the view goes to the adapter's child-click listener with this row's position.
     */
    public ItemViewHolder addOnClickListener(int viewId) {
        getView(viewId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapter != null && adapter.onItemChildClickListener != null) {
                    adapter.onItemChildClickListener.onItemChildClick(adapter, v, getAdapterPosition());
                }
            }
        });
        return this;
    }
}
