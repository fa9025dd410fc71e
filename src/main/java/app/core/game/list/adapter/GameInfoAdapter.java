/*
 * Binds GameInfo items to item_game_info rows, showing adname and intro. Each item is stored as
 * the row's tag, which GamePageView's tap handler reads back. IndexGameAdapter reuses this binding
 * unchanged.
 */
package app.core.game.list.adapter;

import android.support.annotation.Nullable;

import app.base.adapter.ItemViewHolder;

import com.being.chemist.resurgence.R;
import com.camera.base.adapter.BaseQuickAdapter;
import com.camera.index.bean.GameInfo;

import java.util.List;

/**
 * Game rows: name and intro.
 */
public class GameInfoAdapter extends BaseQuickAdapter<GameInfo, ItemViewHolder> {
    public boolean m0Value;

    public GameInfoAdapter(@Nullable List<GameInfo> data) {
        super(R.layout.item_game_info, data);
    }

    /** Keeps the value; its meaning is not known. */
    public void m0(boolean value) {
        this.m0Value = value;
    }

    @Override
    public void convert(ItemViewHolder helper, GameInfo item) {
        // The tag is set on every bind, since a recycled row still holds its last item.
        helper.itemView.setTag(item);
        helper.setText(R.id.game_name, item.getAdname());
        helper.setText(R.id.game_intro, item.getIntro());
    }
}
