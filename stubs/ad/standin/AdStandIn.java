package ad.standin;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Stand-in for the advertising SDK: it fills no real ad. The express ad is a grey placeholder and
 * the rewarded video plays nothing and reports its reward at once.
 */
public class AdStandIn {

    public interface RewardListener {
        void onRewardVerify(String rewardCode, String source, String cpm);
    }

    public static View createExpressView(Context context, String codeId, int widthPx) {
        TextView view = new TextView(context);
        view.setText("广告");
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.parseColor("#DDDDDD"));
        view.setTextColor(Color.parseColor("#333333"));
        int heightPx = (int) (120 * context.getResources().getDisplayMetrics().density + 0.5f);
        view.setLayoutParams(new ViewGroup.LayoutParams(widthPx, heightPx));
        return view;
    }

    public static void playRewardVideo(Activity activity, final String rewardCode, final RewardListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRewardVerify(rewardCode, "standin", "0");
                }
            }
        });
    }
}
