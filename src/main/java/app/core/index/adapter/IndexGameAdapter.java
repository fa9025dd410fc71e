package app.core.index.adapter;

import android.support.annotation.Nullable;

import app.core.game.list.adapter.GameInfoAdapter;

import com.camera.index.bean.GameInfo;

import java.util.List;

/**
 * Home game rows, bound as GameInfoAdapter binds them.
 */
public class IndexGameAdapter extends GameInfoAdapter {
    public String p0Value;

    public IndexGameAdapter(@Nullable List<GameInfo> data) {
        super(data);
    }

    /** Keeps the value; its meaning is not known. */
    public void p0(String value) {
        this.p0Value = value;
    }
}
