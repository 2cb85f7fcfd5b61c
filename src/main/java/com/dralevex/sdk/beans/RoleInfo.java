/*
 * Holds the role data a game reports through IChannel.setRoleInfo, all stored as strings behind
 * plain accessors.
 */
package com.dralevex.sdk.beans;

/***
 * 角色信息，roleLevel与vip为整数字符串
 */
public class RoleInfo {

    /**
     * Nothing here is checked, and fields the game never sets stay null.
     */
    private String serverId;
    private String serverName;
    private String roleId;
    private String roleName;
    private String partyName;
    /**
     * MultiSDKTest sets "7" and expects the channel SDK's role to get role_level 7, with the same
     * level attached to the next payment's roleinfo.
     */
    private String roleLevel;
    private String vip;
    private String roleCreateTime;
    private String roleLevelTime;

    public String getServerId() { return serverId; }
    public void setServerId(String serverId) { this.serverId = serverId; }
    public String getServerName() { return serverName; }
    public void setServerName(String serverName) { this.serverName = serverName; }
    public String getRoleId() { return roleId; }
    public void setRoleId(String roleId) { this.roleId = roleId; }
    public String getRoleName() { return roleName; }
    public void setRoleName(String roleName) { this.roleName = roleName; }
    public String getPartyName() { return partyName; }
    public void setPartyName(String partyName) { this.partyName = partyName; }
    public String getRoleLevel() { return roleLevel; }
    public void setRoleLevel(String roleLevel) { this.roleLevel = roleLevel; }
    public String getVip() { return vip; }
    public void setVip(String vip) { this.vip = vip; }
    public String getRoleCreateTime() { return roleCreateTime; }
    public void setRoleCreateTime(String roleCreateTime) { this.roleCreateTime = roleCreateTime; }
    public String getRoleLevelTime() { return roleLevelTime; }
    public void setRoleLevelTime(String roleLevelTime) { this.roleLevelTime = roleLevelTime; }
}
