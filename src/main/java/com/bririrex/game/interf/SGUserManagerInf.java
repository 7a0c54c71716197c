/*
 * Account and role actions a channel offers the game. Every action returns void, so outcomes reach
 * the game through the SGUserListenerInf given to setUserListener or the callback inside
 * SGRoleParam. isHasUserCenter and isSupportChangeAccount tell whether the matching actions are
 * offered.
 */
package com.bririrex.game.interf;

import android.app.Activity;
import android.os.Bundle;

import com.bririrex.game.model.SGRoleParam;

public interface SGUserManagerInf {
    void login(Activity activity, Bundle bundle);

    void logout(Activity activity, Bundle bundle);

    void setUserListener(Activity activity, SGUserListenerInf listener);

    void userCenter(Activity activity);

    boolean isHasUserCenter();

    void changeAccount(Activity activity, Bundle bundle);

    boolean isSupportChangeAccount();

    void roleUpgrade(Activity activity, SGRoleParam param);

    void roleCreate(Activity activity, SGRoleParam param);

    void reportOptData(Activity activity, SGRoleParam param);

    void submitExtendData(Activity activity, Bundle bundle);

    void showFloatMenu(Activity activity);

    void hideFloatMenu(Activity activity);
}
