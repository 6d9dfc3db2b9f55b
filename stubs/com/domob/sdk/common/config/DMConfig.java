// Stands in for the Domob ad SDK (com.domob.sdk): the SDK set-up.
package com.domob.sdk.common.config;

public class DMConfig {
    public PermissionConfig permission;

    public DMConfig setPermission(PermissionConfig permission) {
        this.permission = permission;
        return this;
    }
}
