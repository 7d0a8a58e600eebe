// Stands in for the online game service's leaderboard, a sign-in service that is not rebuilt: our own
// plain replacement, no vendor's API. It keeps the best score submitted to it and shows it in a dialog.
package standin;

import android.app.AlertDialog;
import android.content.Context;

public final class Leaderboard {
    private static int best;

    private Leaderboard() {
    }

    public static void submit(int score) {
        if (score > best)
            best = score;
    }

    public static void show(Context context) {
        new AlertDialog.Builder(context)
                .setTitle("Leaderboard")
                .setMessage("Best score: " + best)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
