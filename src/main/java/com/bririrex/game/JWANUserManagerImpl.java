/*
 * Channel user manager whose every override only calls the MUserManagerImpl version, so login,
 * logout, role reports and menu calls all take the parent's path through MWrapper and the channel
 * SDK. Its constructor and instance() keep a singleton field that is separate from the parent's.
 */
package com.bririrex.game;

import android.app.Activity;
import android.os.Bundle;

import com.bririrex.game.interf.SGUserListenerInf;
import com.bririrex.game.model.SGRoleParam;

public class JWANUserManagerImpl extends MUserManagerImpl {
    public static JWANUserManagerImpl instance() {
        if (uniqueInstance == null) {
            uniqueInstance = new JWANUserManagerImpl();
        }
        return uniqueInstance;
    }

    private static JWANUserManagerImpl uniqueInstance = null;

    /**
     * Records the newest object as this class's singleton; the implicit super() call first runs
     * MUserManagerImpl's constructor, which points that class's field at this same object, so
     * MUserManagerImpl.instance() then returns it too.
     */
    public JWANUserManagerImpl() {
        uniqueInstance = this;
    }

    @Override
    public void login(Activity activity, Bundle bundle) {
        super.login(activity, bundle);
    }

    @Override
    public void logout(Activity activity, Bundle bundle) {
        super.logout(activity, bundle);
    }

    /**
     * The listener ends up in MUserManagerImpl's static userListener, which the login and logout
     * callbacks read, so it must be set before those callbacks fire.
     */
    @Override
    public void setUserListener(Activity activity, SGUserListenerInf listener) {
        super.setUserListener(activity, listener);
    }

    @Override
    public void userCenter(Activity activity) {
        super.userCenter(activity);
    }

    @Override
    public boolean isHasUserCenter() {
        return super.isHasUserCenter();
    }

    @Override
    public void changeAccount(Activity activity, Bundle bundle) {
        super.changeAccount(activity, bundle);
    }

    @Override
    public boolean isSupportChangeAccount() {
        return super.isSupportChangeAccount();
    }

    @Override
    public void roleUpgrade(Activity activity, SGRoleParam param) {
        super.roleUpgrade(activity, param);
    }

    @Override
    public void roleCreate(Activity activity, SGRoleParam param) {
        super.roleCreate(activity, param);
    }

    @Override
    public void reportOptData(Activity activity, SGRoleParam param) {
        super.reportOptData(activity, param);
    }

    @Override
    public void submitExtendData(Activity activity, Bundle bundle) {
        super.submitExtendData(activity, bundle);
    }

    @Override
    public void showFloatMenu(Activity activity) {
        super.showFloatMenu(activity);
    }

    @Override
    public void hideFloatMenu(Activity activity) {
        super.hideFloatMenu(activity);
    }
}
