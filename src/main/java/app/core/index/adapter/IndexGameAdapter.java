package app.core.index.adapter;

import android.support.annotation.Nullable;

import app.base.adapter.ItemViewHolder;

import com.being.chemist.resurgence.R;
import com.camera.base.adapter.BaseQuickAdapter;
import com.camera.index.bean.GameInfo;

import java.util.List;

/**
 * Home game rows: name and intro.
 */
public class IndexGameAdapter extends BaseQuickAdapter<GameInfo, ItemViewHolder> {
    public String p0Value;

    public IndexGameAdapter(@Nullable List<GameInfo> data) {
        super(R.layout.item_game_info, data);
    }

    /** Keeps the value; its meaning is not known. */
    public void p0(String value) {
        this.p0Value = value;
    }

    @Override
    public void convert(ItemViewHolder helper, GameInfo item) {
        helper.itemView.setTag(item);
        helper.setText(R.id.game_name, item.getAdname());
        helper.setText(R.id.game_intro, item.getIntro());
    }
}
