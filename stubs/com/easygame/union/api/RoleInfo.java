package com.easygame.union.api;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the channel SDK's role data: it keeps each value it is given, by its name. */
public class RoleInfo {
    public final Map<String, Object> values = new LinkedHashMap<>();

    public void setRoleId(String roleId) {
        values.put("roleId", roleId);
    }

    public void setRoleName(String roleName) {
        values.put("roleName", roleName);
    }

    public void setRoleLevel(String roleLevel) {
        values.put("roleLevel", roleLevel);
    }

    public void setServerId(String serverId) {
        values.put("serverId", serverId);
    }

    public void setServerName(String serverName) {
        values.put("serverName", serverName);
    }

    @Override
    public String toString() {
        return "RoleInfo" + values;
    }
}
