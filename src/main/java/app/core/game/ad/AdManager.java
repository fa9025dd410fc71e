package app.core.game.ad;

import com.camera.active.bean.TitleInfo;
import com.camera.index.bean.GameInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Sorts games into the share-earn tabs.
 */
public class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    public interface OnGamesMatchedListener {
        void onGamesMatched(List<GameInfo> games, TitleInfo titleInfo);
    }

    public static AdManager getInstance() {
        return INSTANCE;
    }

    /**
     * Calls the listener at once with the games whose ad_type equals the title's type; type "1"
     * (the recommended tab) takes all of them. The list is new and never null.
     */
    public void matchGames(List<GameInfo> defaults, TitleInfo titleInfo, OnGamesMatchedListener l) {
        List<GameInfo> games = new ArrayList<>();
        String type = titleInfo.getType();
        if (defaults != null) {
            if ("1".equals(type)) {
                games.addAll(defaults);
            } else if (type != null) {
                for (GameInfo game : defaults) {
                    if (type.equals(game.getAd_type())) {
                        games.add(game);
                    }
                }
            }
        }
        l.onGamesMatched(games, titleInfo);
    }
}
