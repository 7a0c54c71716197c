package com.easygame.union.api;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the channel SDK (a sign-in and billing service that no registry serves). It records
 * and prints each call with what it was given; sign-in answers with the account set here, billing
 * answers unpaid, exit answers at once.
 */
public class EgSDK {
    /** Every call so far: its name, then its arguments. */
    public static final List<Object[]> calls = new ArrayList<>();
    /** The signed-in account; with no user id set, login fails. */
    public static String userId = null;
    public static String token = null;
    /** Billing answers unpaid unless a test sets this. */
    public static boolean paid = false;

    private static OnLogoutListener logoutListener = null;

    static void record(Object... call) {
        calls.add(call);
        System.out.println("EgSDK " + Arrays.toString(call));
    }

    /** The arguments of the last call of that name, or null when there was none. */
    public static Object[] last(String name) {
        for (int i = calls.size() - 1; i >= 0; i--) {
            if (calls.get(i)[0].equals(name)) {
                return Arrays.copyOfRange(calls.get(i), 1, calls.get(i).length);
            }
        }
        return null;
    }

    public static void onActivityCreate(Activity activity) {
        record("onActivityCreate", activity);
    }

    public static void onActivityStart(Activity activity) {
        record("onActivityStart", activity);
    }

    public static void onActivityRestart(Activity activity) {
        record("onActivityRestart", activity);
    }

    public static void onActivityResume(Activity activity) {
        record("onActivityResume", activity);
    }

    public static void onActivityPause(Activity activity) {
        record("onActivityPause", activity);
    }

    public static void onActivityStop(Activity activity) {
        record("onActivityStop", activity);
    }

    public static void onActivityDestroy(Activity activity) {
        record("onActivityDestroy", activity);
    }

    public static void onActivityNewIntent(Activity activity, Intent intent) {
        record("onActivityNewIntent", activity, intent);
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        record("onActivityResult", activity, requestCode, resultCode, data);
    }

    public static void setOnLogoutListener(OnLogoutListener listener) {
        record("setOnLogoutListener", listener);
        logoutListener = listener;
    }

    public static void invokeLogin(Activity activity, OnLoginListener listener) {
        record("invokeLogin", activity);
        if (userId == null) {
            listener.onLoginFailed("no account");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("key_user_id", userId);
        bundle.putString("key_token", token);
        listener.onLoginSuccess(bundle);
    }

    public static void invokeLogout(Activity activity) {
        record("invokeLogout", activity);
        if (logoutListener != null) {
            logoutListener.onLogout(new Bundle());
        }
    }

    public static void invokePay(Activity activity, PayInfo payInfo, OnPayListener listener) {
        record("invokePay", activity, payInfo);
        if (paid) {
            listener.onPaySuccess(new Bundle());
        } else {
            listener.onPayFailed("unpaid");
        }
    }

    public static void invokeExit(Activity activity, RoleInfo roleInfo, OnExitListener listener) {
        record("invokeExit", activity, roleInfo);
        listener.onSdkExit();
    }

    public static void onRoleInfoChange(RoleInfo roleInfo) {
        record("onRoleInfoChange", roleInfo);
    }

    public static void onEnterGame(RoleInfo roleInfo) {
        record("onEnterGame", roleInfo);
    }
}
