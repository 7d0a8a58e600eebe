// Stands in for the ad network's banner, an ad service that is not rebuilt: our own plain view with the
// word "Ad", no vendor's API. It starts hidden.
package standin;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public final class BannerView extends TextView {
    public BannerView(Context context) {
        super(context);
        setText("Ad");
        setTextColor(Color.BLACK);
        setBackgroundColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        setPadding(40, 8, 40, 8);
        setVisibility(GONE);
    }
}
