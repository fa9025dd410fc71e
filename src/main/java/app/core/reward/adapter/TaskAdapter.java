/*
 * Binds NewbiesTaskBean entries the same way Task5Adapter binds its own: the title and reward go
 * into task_name and task_reward of the caller's layout, and the item becomes the row tag. Both
 * ids must exist as TextViews in that layout, or binding fails.
 */
package app.core.reward.adapter;

import android.support.annotation.Nullable;

import app.base.adapter.ItemViewHolder;

import com.being.chemist.resurgence.R;
import com.camera.active.bean.NewbiesTaskBean;
import com.camera.base.adapter.BaseQuickAdapter;

import java.util.List;

/**
 * Newbie task rows: task name and reward.
 */
public class TaskAdapter extends BaseQuickAdapter<NewbiesTaskBean.ListBean, ItemViewHolder> {

    public TaskAdapter(@Nullable List<NewbiesTaskBean.ListBean> data, int layoutResId) {
        super(layoutResId, data);
    }

    @Override
    public void convert(ItemViewHolder helper, NewbiesTaskBean.ListBean item) {
        helper.itemView.setTag(item);
        helper.setText(R.id.task_name, item.getTitle());
        helper.setText(R.id.task_reward, item.getReward());
    }
}
