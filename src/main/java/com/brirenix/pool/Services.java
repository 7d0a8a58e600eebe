package com.brirenix.pool;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import standin.BannerView;
import standin.Leaderboard;

/**
 * The menu's calls to the store, the online leaderboard and the banner ad. The leaderboard and the
 * banner are the stand-ins in stubs/ (standin.Leaderboard, standin.BannerView).
 */
public final class Services {
    private static Activity activity;
    private static View banner;

    private Services() {
    }

    static void init(Activity main) {
        activity = main;
        banner = new BannerView(main);
        main.addContentView(banner, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    /** Submits the player's best score to the leaderboard and shows it. */
    public static void showLeaderboard(int score) {
        Leaderboard.submit(score);
        Leaderboard.show(activity);
    }

    /** Opens the app's page in the store. */
    public static void rate() {
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + activity.getPackageName())));
    }

    /** The banner ad shows only while the main screen does. */
    public static void onMainMenuShown() {
        banner.setVisibility(View.VISIBLE);
    }

    public static void onMainMenuHidden() {
        banner.setVisibility(View.GONE);
    }
}
