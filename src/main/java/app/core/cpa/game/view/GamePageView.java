/*
 * Builds a vertical RecyclerView of the given games, bound by GameInfoAdapter, the first time the
 * page's view is requested. A tap on a row reads the GameInfo that GameInfoAdapter stored as the
 * row's tag. It hands that item to IndexH5GamesFragment.openGame along with the host activity.
 */
package app.core.cpa.game.view;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.core.base.BasePresenter;
import app.core.cpa.base.BasePageView;
import app.core.game.list.adapter.GameInfoAdapter;

import com.camera.base.adapter.BaseQuickAdapter;
import com.camera.index.bean.GameInfo;
import com.camera.index.ui.fragment.IndexH5GamesFragment;

import java.util.List;

/**
 * A pager page listing one group of games; a tap opens the game as the home list does.
 */
public class GamePageView extends BasePageView<BasePresenter> {
    private final List<GameInfo> games;

    public GamePageView(Activity activity, List<GameInfo> games, int position) {
        super(activity);
        // The list is kept by reference, so changes the caller makes before createView runs appear
        // in the page.
        this.games = games;
    }

    @Override
    protected View createView() {
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        GameInfoAdapter adapter = new GameInfoAdapter(games);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // instanceof is false for a null tag or a tag of another type, so such a tap opens
                // nothing.
                if (view.getTag() instanceof GameInfo) {
                    IndexH5GamesFragment.openGame(activity, (GameInfo) view.getTag());
                }
            }
        });
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }
}
