/*
 * Builds the current role from the game proxy's role map and hands it to the SDK's exit flow; when
 * the SDK signals exit, the game's callback gets onExit. When there is no role map, the SDK is
 * called with a null role.
 */
package com.bririrex.game;

import android.app.Activity;

import com.easygame.union.api.EgSDK;
import com.easygame.union.api.OnExitListener;
import com.easygame.union.api.RoleInfo;
import com.bririrex.game.interf.SGExitCallbackInf;
import com.bririrex.game.interf.SGExiterInf;
import com.bririrex.game.utils.SGLog;

import java.util.HashMap;

public class MExiter implements SGExiterInf {
    @Override
    public void exit(Activity activity, final SGExitCallbackInf callBack) {
        HashMap<String, String> mapRole = SGGameProxy.instance().getRoleMap();
        // Prefixing with an empty string turns a missing key into the text "null" instead of a
        // null value.
        if (mapRole != null) {
            RoleInfo roleInfo = new RoleInfo();
            roleInfo.setRoleId("" + mapRole.get("roleId"));
            roleInfo.setRoleName("" + mapRole.get("roleName"));
            SGLog.e("===" + mapRole.get("roleId"));
            // The level is the last value stored by roleUpgrade or submitExtendData, or "1" if
            // neither has run.
            roleInfo.setRoleLevel(MUserManagerImpl.userLevel);
            roleInfo.setServerId("" + mapRole.get("zoneId"));
            roleInfo.setServerName("" + mapRole.get("zoneName"));

            EgSDK.invokeExit(activity, roleInfo, new OnExitListener() {
                @Override
                public void onSdkExit() {
                    callBack.onExit();
                }
            });

        } else {
            EgSDK.invokeExit(activity, null, new OnExitListener() {
                @Override
                public void onSdkExit() {
                    callBack.onExit();
                }
            });
        }
    }

    /**
     * Returns true for every activity.
     */
    @Override
    public boolean has3rdExitView(final Activity activity) {
        return true;
    }
}
