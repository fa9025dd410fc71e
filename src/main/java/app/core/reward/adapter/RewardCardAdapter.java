/*
 * Binds card-pack entries to item_reward_card rows, writing each card's title and reward into
 * card_title and card_reward. Each row keeps its entry as the view tag, so click handlers can get
 * the entry back from the row.
 */
package app.core.reward.adapter;

import android.support.annotation.Nullable;

import app.base.adapter.ItemViewHolder;

import com.being.chemist.resurgence.R;
import com.camera.active.bean.GameCardData;
import com.camera.base.adapter.BaseQuickAdapter;

import java.util.List;

/**
 * Card pack rows: card title and reward.
 */
public class RewardCardAdapter extends BaseQuickAdapter<GameCardData.CardListBean, ItemViewHolder> {

    public RewardCardAdapter(@Nullable List<GameCardData.CardListBean> data) {
        super(R.layout.item_reward_card, data);
    }

    @Override
    public void convert(ItemViewHolder helper, GameCardData.CardListBean item) {
        helper.itemView.setTag(item);
        helper.setText(R.id.card_title, item.getTitle());
        helper.setText(R.id.card_reward, item.getReward());
    }
}
