// Stand-in for the FlutterBoost 3.x page container (com.idlefish.flutterboost.containers), not served by any registry.
package com.idlefish.flutterboost.containers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import io.flutter.embedding.android.FlutterActivityLaunchConfigs;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * A plain screen in place of a Flutter page: no engine runs, so it shows the page name. The page
 * name and its arguments travel as the extras "url" and "url_param".
 */
public class FlutterBoostActivity extends Activity {

    public static final String EXTRA_URL = "url";
    public static final String EXTRA_URL_PARAM = "url_param";
    public static final String EXTRA_UNIQUE_ID = "unique_id";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView page = new TextView(this);
        page.setGravity(Gravity.CENTER);
        page.setText(getIntent().getStringExtra(EXTRA_URL));
        setContentView(page);
    }

    public static class CachedEngineIntentBuilder {
        private final Class<? extends FlutterBoostActivity> activityClass;
        private FlutterActivityLaunchConfigs.BackgroundMode backgroundMode =
                FlutterActivityLaunchConfigs.BackgroundMode.opaque;
        private String url;
        private Map<String, Object> urlParams;
        private String uniqueId;

        public CachedEngineIntentBuilder(Class<? extends FlutterBoostActivity> activityClass) {
            this.activityClass = activityClass;
        }

        public CachedEngineIntentBuilder backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode mode) {
            this.backgroundMode = mode;
            return this;
        }

        /**
         * The flag is ignored and put in no extra here, whereas the library's builder passes it on
         * in the intent.
         */
        public CachedEngineIntentBuilder destroyEngineWithActivity(boolean destroy) {
            return this;
        }

        public CachedEngineIntentBuilder url(String url) {
            this.url = url;
            return this;
        }

        public CachedEngineIntentBuilder urlParams(Map<String, Object> params) {
            this.urlParams = params;
            return this;
        }

        public CachedEngineIntentBuilder uniqueId(String uniqueId) {
            this.uniqueId = uniqueId;
            return this;
        }

        public Intent build(Context context) {
            Intent intent = new Intent(context, activityClass)
                    .putExtra(EXTRA_URL, url)
                    .putExtra(EXTRA_UNIQUE_ID, uniqueId)
                    .putExtra("background_mode", backgroundMode.name());
            if (urlParams != null) {
                intent.putExtra(EXTRA_URL_PARAM, (Serializable) new HashMap<>(urlParams));
            }
            return intent;
        }
    }
}
