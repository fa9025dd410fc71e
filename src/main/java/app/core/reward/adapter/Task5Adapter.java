/*
 * Binds task-5 entries, title and reward, to rows of a layout the caller chooses. Any layout
 * passed in must contain task_name and task_reward views, because setText finds them by id and
 * casts them to TextView.
 */
package app.core.reward.adapter;

import android.support.annotation.Nullable;

import app.base.adapter.ItemViewHolder;

import com.being.chemist.resurgence.R;
import com.camera.active.bean.NewbiesTask5Bean;
import com.camera.base.adapter.BaseQuickAdapter;

import java.util.List;

/**
 * Newbie task 5 rows: task name and reward.
 */
public class Task5Adapter extends BaseQuickAdapter<NewbiesTask5Bean.ListBean, ItemViewHolder> {

    public Task5Adapter(@Nullable List<NewbiesTask5Bean.ListBean> data, int layoutResId) {
        super(layoutResId, data);
    }

    @Override
    public void convert(ItemViewHolder helper, NewbiesTask5Bean.ListBean item) {
        helper.itemView.setTag(item);
        helper.setText(R.id.task_name, item.getTitle());
        helper.setText(R.id.task_reward, item.getReward());
    }
}
