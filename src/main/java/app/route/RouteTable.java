/*
 * Maps numeric route type codes, kept as strings, to the fully qualified class names of app
 * screens. The constants get their values from each class's getName at class initialization. The
 * static block then loads them into routeMap, and registerRoutes copies that map into Router so
 * its type lookups can resolve. Until registerRoutes runs, Router knows no types, and every link
 * falls back to the main screen.
 */
package app.route;

import com.camera.active.activity.ActCenterActivity;
import com.camera.active.activity.DianZhuanTaskActivity;
import com.camera.active.activity.NewbieTaskActivity;
import com.camera.active.activity.NewbiesActActivity;
import com.camera.active.activity.NewbiesTask5Activity;
import com.camera.active.activity.PartJobActivity;
import com.camera.active.activity.RewardCardActivity;
import com.camera.active.activity.TopActActivity;
import com.camera.ad.ui.VideoRewardActivity;
import com.camera.cpa.ui.activity.CpaDetailsActivity;
import com.camera.cpa.ui.activity.CpaNavigationActivity;
import com.camera.cpa.ui.activity.CpaPartakeActivity;
import com.camera.cpa.ui.activity.CpaTaskListActivity;
import com.camera.cpa.ui.activity.CpaWebActivity;
import com.camera.cpl.ui.activity.CplTaskDetailActivity;
import com.camera.game.ui.CpsHtmlGameActivity;
import com.camera.game.ui.ListNewAppsActivity;
import com.camera.game.ui.XWGameListActivity;
import com.camera.game.ui.XWGameWebActivity;
import com.camera.gold.ui.activity.GoldRewardRecordActivity;
import com.camera.index.ui.MainActivity;
import com.camera.index.ui.activity.FragContainerActivity;
import com.camera.index.ui.activity.MyJoinGamesActivity;
import com.camera.invite.ui.InviteActActivity;
import com.camera.invite.ui.InviteRecordActivity;
import com.camera.message.activity.MessageActivity;
import com.camera.splash.activity.CustomerNavigationActivity;
import com.camera.splash.activity.MeiQNavigationActivity;
import com.camera.splash.activity.UpdateTaskActivity;
import com.camera.stepcount.ui.WalkCountActivity;
import com.camera.user.ui.LoginActivity;
import com.camera.user.ui.SettingActivity;
import com.camera.user.ui.SignActivity;
import com.camera.webview.ui.WebViewActivity;
import com.camera.withdraw.ui.BalanceDetailActivity;
import com.camera.withdraw.ui.WithdrawalActivity;

import java.util.HashMap;

public class RouteTable {

    /**
     * Each constant holds a binary class name, so renaming or moving a screen class changes the
     * stored string automatically. Router uses these both as map values and in equals checks
     * against resolved routes and intent components. The trailing number is the code the screen is
     * registered under.
     */
    public static final String mainActivity = MainActivity.class.getName(); // 1 首页
    public static final String webViewActivity = WebViewActivity.class.getName(); // 2 url的浏览器
    /**
     * Router compares a resolved route against this constant and the web screen constant to pick
     * the analytics suffix.
     */
    public static final String xwGameWebActivity = XWGameWebActivity.class.getName(); // 3 闪玩游戏
    public static final String myJoinGamesActivity = MyJoinGamesActivity.class.getName(); // 5 游戏记录
    public static final String topActActivity = TopActActivity.class.getName(); // 6 英雄榜
    public static final String withdrawalActivity = WithdrawalActivity.class.getName(); // 8 提现
    public static final String signActivity = SignActivity.class.getName(); // 9 签到
    public static final String dianZhuanTaskActivity = DianZhuanTaskActivity.class.getName(); // 12 分享赚
    public static final String rewardCardActivity = RewardCardActivity.class.getName(); // 13 卡包页面
    public static final String inviteActActivity = InviteActActivity.class.getName(); // 17 邀请页面
    /**
     * It is still registered under code 18 below, so links with type 18 keep opening this screen
     * despite the deprecation.
     */
    @Deprecated
    public static final String cpaDetailsActivity = CpaDetailsActivity.class.getName(); // 18 免费赚
    public static final String cpaPartakeActivity = CpaPartakeActivity.class.getName(); // 19 CPA提交审核
    public static final String goldRewardRecordActivity = GoldRewardRecordActivity.class.getName();//21 金币历史记录
    public static final String balanceDetailActivity = BalanceDetailActivity.class.getName();//22 余额历史记录
    public static final String inviteRecordActivity = InviteRecordActivity.class.getName();//27 邀请奖励记录
    public static final String loginActivity = LoginActivity.class.getName();//29 登陆页面
    public static final String cpaNavigationActivity = CpaNavigationActivity.class.getName();//30 免费赚navigation
    public static final String videoRewardActivity = VideoRewardActivity.class.getName();//31 视频赚钱页面
    public static final String walkCountActivity = WalkCountActivity.class.getName();//32 计步赚钱页面
    public static final String cpaWebActivity = CpaWebActivity.class.getName(); // 33 CPA网页任务
    public static final String cpaTaskListActivity = CpaTaskListActivity.class.getName(); // 34 CPA任务列表
    public static final String xwGameListActivity = XWGameListActivity.class.getName(); //37 闪网游戏列表页面
    public static final String cplTaskDetailActivity = CplTaskDetailActivity.class.getName(); //39 CPL任务详情页面
    /**
     * Declaration order does not follow the code numbers; only the keys in the static block decide
     * which code reaches which screen.
     */
    public static final String newbieTaskActivity = NewbieTaskActivity.class.getName(); // 54 新手任务
    public static final String partJobActivity = PartJobActivity.class.getName();//44 兼职赚
    public static final String newbiesActActivity = NewbiesActActivity.class.getName();//59 新人活动页面
    public static final String newbiesTask5Activity = NewbiesTask5Activity.class.getName();//60 5角新手任务
    public static final String listNewAppsActivity = ListNewAppsActivity.class.getName();//46 赚钱游戏试玩任务
    public static final String meiQNavigationActivity = MeiQNavigationActivity.class.getName();//48
    public static final String fragContainerActivity = FragContainerActivity.class.getName();//50 Fragment容器页面
    /**
     * Router.startActivity compares each launch target against this value to decide whether the
     * screen opens in its own new task.
     */
    public static final String cpsHtmlGameActivity = CpsHtmlGameActivity.class.getName();//49 CPS游戏H5页面
    public static final String customerNavigationActivity = CustomerNavigationActivity.class.getName();//51 客服 页面
    public static final String messageActivity = MessageActivity.class.getName();//52 消息页面
    public static final String actCenterActivity = ActCenterActivity.class.getName();//55 活动中心页面
    public static final String updateTaskActivity = UpdateTaskActivity.class.getName();// 63 更新任务页面
    public static final String settingActivity = SettingActivity.class.getName();// 64 设置界面
    /**
     * This map is public and not final, so entries added or replaced before registerRoutes reach
     * Router. Later changes do not, because registration copies the entries with putAll rather
     * than sharing the map.
     */
    public static HashMap<String, String> routeMap;

    static {
        // This block must stay below the constant declarations. Static initializers run in text
        // order, and getName results are not compile-time constants, so a block placed earlier
        // would store null values.
        routeMap = new HashMap<>();
        // Keys are matched as exact strings. A link with type=1 resolves to the main screen, while
        // type=01, or a gap such as 4, 7 or 10, finds no entry, and Router falls back to the main
        // screen.
        routeMap.put("1", mainActivity);
        routeMap.put("2", webViewActivity);
        routeMap.put("3", xwGameWebActivity);
        routeMap.put("5", myJoinGamesActivity);
        routeMap.put("6", topActActivity);
        routeMap.put("8", withdrawalActivity);
        routeMap.put("9", signActivity);
        routeMap.put("12", dianZhuanTaskActivity);
        routeMap.put("13", rewardCardActivity);
        routeMap.put("17", inviteActActivity);
        routeMap.put("18", cpaDetailsActivity);
        routeMap.put("19", cpaPartakeActivity);
        routeMap.put("21", goldRewardRecordActivity);
        routeMap.put("22", balanceDetailActivity);
        routeMap.put("27", inviteRecordActivity);
        routeMap.put("29", loginActivity);
        routeMap.put("30", cpaNavigationActivity);
        routeMap.put("31", videoRewardActivity);
        routeMap.put("32", walkCountActivity);
        routeMap.put("33", cpaWebActivity);
        routeMap.put("34", cpaTaskListActivity);
        routeMap.put("37", xwGameListActivity);
        routeMap.put("39", cplTaskDetailActivity);
        routeMap.put("44", partJobActivity);
        routeMap.put("46", listNewAppsActivity);
        routeMap.put("48", meiQNavigationActivity);
        routeMap.put("49", cpsHtmlGameActivity);
        routeMap.put("50", fragContainerActivity);
        routeMap.put("51", customerNavigationActivity);
        routeMap.put("52", messageActivity);
        routeMap.put("54", newbieTaskActivity);
        routeMap.put("55", actCenterActivity);
        routeMap.put("59", newbiesActActivity);
        routeMap.put("60", newbiesTask5Activity);
        routeMap.put("63", updateTaskActivity);
        routeMap.put("64", settingActivity);
    }

    /**
     * This must run before any link is opened through Router. Calling it again only overwrites the
     * same keys with the same values.
     */
    public static void registerRoutes() {
        Router.registerRouteTypes(routeMap);
    }
}
