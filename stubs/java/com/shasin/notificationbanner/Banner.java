// Stands in for NotificationBanner (com.shasin.notificationbanner, not served by the Maven
// registries): a layout shown in a pop-up window at the top of the given root view (or dropped
// down from it), closed by dismissBanner or after the set duration.
package com.shasin.notificationbanner;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class Banner {
    public static final int TOP = Gravity.TOP;

    private static Banner instance;

    private final View rootView;
    private final int gravity;
    private final View bannerView;
    private final PopupWindow popupWindow;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable dismissRunnable = this::dismissBanner;
    private boolean asDropDown;
    private int duration;

    private Banner(View rootView, Activity activity, int gravity, int layoutId) {
        this.rootView = rootView;
        this.gravity = gravity;
        bannerView = LayoutInflater.from(activity).inflate(layoutId, null);
        popupWindow = new PopupWindow(bannerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public static Banner make(View rootView, Activity activity, int gravity, int layoutId) {
        if (instance != null) instance.dismissBanner();
        instance = new Banner(rootView, activity, gravity, layoutId);
        return instance;
    }

    public static Banner getInstance() {
        return instance;
    }

    public View getBannerView() {
        return bannerView;
    }

    public void setCustomAnimationStyle(int animationStyle) {
        popupWindow.setAnimationStyle(animationStyle);
    }

    public void setAsDropDown(boolean asDropDown) {
        this.asDropDown = asDropDown;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void show() {
        if (asDropDown) {
            popupWindow.showAsDropDown(rootView);
        } else {
            popupWindow.showAtLocation(rootView, gravity, 0, 0);
        }
        if (duration > 0) handler.postDelayed(dismissRunnable, duration);
    }

    public void dismissBanner() {
        handler.removeCallbacks(dismissRunnable);
        if (popupWindow.isShowing()) popupWindow.dismiss();
    }
}
