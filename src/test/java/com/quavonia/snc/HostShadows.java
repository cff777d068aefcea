package com.quavonia.snc;

import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.widget.TabHost;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityGroup;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Pass-through shadows (named in robolectric.properties) that let the real TabActivity, TabHost
 * and TabSpec run under Robolectric, so tab activities are really created.
 */
public class HostShadows {
    @Implements(TabActivity.class)
    public static class TabActivityPassThrough extends ShadowActivityGroup {
    }

    @Implements(TabHost.class)
    public static class TabHostPassThrough extends ShadowViewGroup {
    }

    @Implements(TabHost.TabSpec.class)
    public static class TabSpecPassThrough {
    }

    @Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
    public static class NoSdkSandbox {
        @Implementation
        protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
            return false;
        }
    }
}
