/*
 * Binds activity-centre items to item_act_center rows and stores each item as the row's tag, so
 * click handlers can read it back. A partial refresh with the "update" payload changes only the
 * tag and the visited mark, and leaves the title as it is.
 */
package app.core.active.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import app.base.adapter.ItemViewHolder;

import com.being.chemist.resurgence.R;
import com.camera.active.bean.ActCenterBean;
import com.camera.base.adapter.BaseQuickAdapter;

import java.util.List;

/**
 * Activity centre rows: the title, and the "new" mark while is_visit is "0".
 */
public class ActCenterAdapter extends BaseQuickAdapter<ActCenterBean.DetailsListBean, ItemViewHolder> {

    public ActCenterAdapter(@Nullable List<ActCenterBean.DetailsListBean> data) {
        super(R.layout.item_act_center, data);
    }

    @Override
    public void convert(ItemViewHolder helper, ActCenterBean.DetailsListBean item) {
        // The tag is set again on every bind, because a recycled row still carries its previous
        // item.
        helper.itemView.setTag(item);
        helper.setText(R.id.act_title, item.getTitle());
        bindVisit(helper, item);
    }

    @Override
    public void convertPayloads(ItemViewHolder helper, ActCenterBean.DetailsListBean item, List<Object> payloads) {
        // The "update" payload only redraws the visited mark; any other payload rebinds the row.
        if (payloads.contains("update")) {
            helper.itemView.setTag(item);
            bindVisit(helper, item);
        } else {
            convert(helper, item);
        }
    }

    private void bindVisit(ItemViewHolder helper, ActCenterBean.DetailsListBean item) {
        // "0".equals is null-safe, so an is_visit of null or "1" hides the mark and only "0" shows
        // it.
        helper.getView(R.id.act_visit).setVisibility("0".equals(item.getIs_visit()) ? View.VISIBLE : View.GONE);
    }
}
