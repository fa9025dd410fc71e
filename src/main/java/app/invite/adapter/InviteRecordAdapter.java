/*
 * Binds invite record items into list rows: each row shows the invitee's id, nickname, reward
 * amount and registration time, and highlights one of two status labels by the item's status
 * value. A full bind also tags the row and its status view with the item and registers the status
 * view for click events; a payload bind only redraws the two labels.
 */
package app.invite.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import app.base.adapter.ItemViewHolder;

import com.being.chemist.resurgence.R;
import com.camera.base.adapter.BaseQuickAdapter;
import com.camera.invite.bean.InviteRecordBean;

import java.util.List;

public class InviteRecordAdapter extends BaseQuickAdapter<InviteRecordBean.ListBean, ItemViewHolder> {

    public InviteRecordAdapter(@Nullable List<InviteRecordBean.ListBean> data) {
        super(R.layout.item_invite_record_list, data);
    }

    @Override
    public void convert(ItemViewHolder helper, InviteRecordBean.ListBean item) {
        // A null item sets nothing, so a recycled row keeps whatever text and backgrounds its
        // previous item left.
        if (item != null) {
            helper.itemView.setTag(item);
            helper.setText(R.id.record_user_id, item.getUserid());
            helper.setText(R.id.record_user_name, item.getNickname());
            helper.setText(R.id.record_item_money, item.getReward_money());
            helper.setText(R.id.record_item_time, item.getRegister_time());

            TextView tvWaitting = (TextView) helper.getView(R.id.tv_waitting);
            TextView tvReviewed = (TextView) helper.getView(R.id.tv_reviewed);
            // Status "1" highlights the waiting label, anything else the reviewed one
            if ("1".equals(item.getBut_status())) {
                tvWaitting.setBackgroundResource(R.drawable.bg_invite_record_status1);
                // Resource id 0 removes the background, so exactly one of the two labels is
                // highlighted at a time.
                tvReviewed.setBackgroundResource(0);
            } else {
                tvWaitting.setBackgroundResource(0);
                tvReviewed.setBackgroundResource(R.drawable.bg_invite_record_status2);
            }
            // Tagging the status view lets its click handler read the item straight from the view.
            helper.getView(R.id.item_status).setTag(item);
            helper.addOnClickListener(R.id.item_status);
        }
    }

    @Override
    public void convertPayloads(ItemViewHolder helper, InviteRecordBean.ListBean item, List<Object> payloads) {
        // The labels are redrawn whatever the payloads hold; unlike convert, this path has no null
        // check on the item.
        super.convertPayloads(helper, item, payloads);
        // Partial refresh only updates the status labels
        TextView tvWaitting = (TextView) helper.getView(R.id.tv_waitting);
        TextView tvReviewed = (TextView) helper.getView(R.id.tv_reviewed);
        if ("1".equals(item.getBut_status())) {
            tvWaitting.setBackgroundResource(R.drawable.bg_invite_record_status1);
            tvReviewed.setBackgroundResource(0);
        } else {
            tvWaitting.setBackgroundResource(0);
            tvReviewed.setBackgroundResource(R.drawable.bg_invite_record_status2);
        }
    }
}
