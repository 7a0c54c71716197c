/*
 * Runs a login the way a game would. It builds an activity, sets the init callback and user
 * listener, sends onCreate through the activity stub, and gives EgSDK a user id and token before
 * calling login. It then runs the main looper's queued work so the posted callbacks print.
 */
package com.bririrex.game;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.bririrex.game.interf.SGUserListenerInf;
import com.bririrex.game.model.SGResult;
import com.easygame.union.api.EgSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The game's part, run by Robolectric as the Android host: it starts the channel layer, logs in
 * and prints what comes back. Run it with: mvn -B test -Dtest=ExampleGame
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleGame {
    /**
     * Prints code, message and extra message of one result on a single line.
     */
    private static void print(String what, SGResult result) {
        System.out.println(what + ": code " + result.getCode() + ", " + result.getMsg() + ", " + result.getExtMsg());
    }

    @Test
    public void play() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        SGGameProxy proxy = SGGameProxy.instance();
        // Set before onCreate, because onCreate reports init through this callback.
        proxy.setInitCallBack(result -> print("init", result));
        proxy.activityStub.onCreate(activity);
        proxy.userManager.setUserListener(activity, new SGUserListenerInf() {
            @Override
            public void onLogin(SGResult result) {
                print("login", result);
            }

            @Override
            public void onLogout(SGResult result) {
                print("logout", result);
            }
        });
        // Set before login; the login test shows these coming back in the login JSON as uid and
        // token.
        EgSDK.userId = "player1";
        EgSDK.token = "tok+en";
        proxy.userManager.login(activity, null);
        // Login results wait in the main looper, so nothing prints until idle() runs them.
        shadowOf(getMainLooper()).idle();
    }
}
