/*
 * Default user manager: login and logout go through MWrapper, role level-ups and game entry are
 * reported to the SDK, and role creation only answers the game's callback. It keeps the game's
 * listener and the current role level in static fields, which MWrapper and MExiter read, and it
 * offers no user center, account switching or float menu.
 */
package com.bririrex.game;

import android.app.Activity;
import android.os.Bundle;

import com.easygame.union.api.EgSDK;
import com.easygame.union.api.RoleInfo;
import com.bririrex.game.interf.SGUserListenerInf;
import com.bririrex.game.interf.SGUserManagerInf;
import com.bririrex.game.model.SGResult;
import com.bririrex.game.model.SGRoleParam;

import java.util.Map;

public class MUserManagerImpl implements SGUserManagerInf {
    public static MUserManagerImpl instance() {
        if (uniqueInstance == null) {
            uniqueInstance = new MUserManagerImpl();
        }
        return uniqueInstance;
    }

    /**
     * Points at the most recently constructed object, which the constructor sets, or at the one
     * instance() creates when none exists yet.
     */
    private static MUserManagerImpl uniqueInstance = null;

    public MUserManagerImpl() {
        uniqueInstance = this;
    }

    /*
     * 渠道登录
     */
    public void login(final Activity activity, Bundle bundle) {
        MWrapper.instance().login(activity, bundle);
    }


    /*
     * 渠道退出
     */
    @Override
    public void logout(Activity activity, Bundle bundle) {
        MWrapper.instance().logout(activity, bundle);
    }

    /**
     * Read by MWrapper's login handler and logout listener, which call it with no null check, so
     * it must be set before those fire.
     */
    public static SGUserListenerInf userListener = null;

    @Override
    public void setUserListener(Activity activity, SGUserListenerInf listener) {
        userListener = listener;
    }


    /**
     * 显示用户中心
     */
    @Override
    public void userCenter(Activity activity) {
    }

    @Override
    public boolean isHasUserCenter() {
        return false;
    }

    /**
     * 切换账号
     */
    @Override
    public void changeAccount(Activity activity, Bundle bundle) {
    }

    @Override
    public boolean isSupportChangeAccount() {
        return false;
    }

    /**
     * 当前角色等级
     */
    public static String userLevel = "1";

    /**
     * The caller's callback is told of success before the SDK report, and also when no role map
     * exists, in which case only the callback runs. Map values go to the SDK as they are, so a
     * missing key stays null.
     */
    @Override
    public void roleUpgrade(Activity activity, SGRoleParam sgRoleParam) {

        sgRoleParam.getCallBack().onUpgrade(SGResult.succ);
        Map<String, String> mapRole = SGGameProxy.instance().getRoleMap();
        if (mapRole != null) {
            RoleInfo roleInfo = new RoleInfo();
            roleInfo.setRoleId(mapRole.get("roleId"));
            roleInfo.setRoleName(mapRole.get("roleName"));
            userLevel = sgRoleParam.getLevel();
            roleInfo.setRoleLevel(userLevel);
            roleInfo.setServerId(mapRole.get("zoneId"));
            roleInfo.setServerName(mapRole.get("zoneName"));
            //必传入
            EgSDK.onRoleInfoChange(roleInfo);
        }
    }

    /**
     * Reports success without telling the SDK anything.
     */
    @Override
    public void roleCreate(Activity activity, SGRoleParam sgRoleParam) {
        sgRoleParam.getCallBack().onCreate(SGResult.succ);
    }

    @Override
    public void reportOptData(Activity activity, SGRoleParam param) {
        //提交用户操作数据
    }

    /**
     * 上报扩展数据<br>
     * param -> 扩展数据参数，字段依据具体情况由联运参数定义
     */
    @Override
    public void submitExtendData(Activity activity, Bundle bundle) {
        // bundle must not be null; a missing key yields null for that field, and a missing
        // roleLevel also sets userLevel to null for later exit and pay calls.
        String serverId = bundle.getString("zoneId");
        String serverName = bundle.getString("zoneName");
        String roleId = bundle.getString("roleId");
        String roleName = bundle.getString("roleName");
        String roleLevel = bundle.getString("roleLevel");
        RoleInfo roleInfo = new RoleInfo();
        roleInfo.setRoleId(roleId);
        roleInfo.setRoleName(roleName);
        roleInfo.setRoleLevel(roleLevel);
        roleInfo.setServerId(serverId);
        roleInfo.setServerName(serverName);
        userLevel = roleLevel;
        //必传入,进入游戏服务器上报
        EgSDK.onEnterGame(roleInfo);

    }

    @Override
    public void showFloatMenu(Activity activity) {
    }

    @Override
    public void hideFloatMenu(Activity activity) {
    }

}
