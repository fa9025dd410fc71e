package app.core.framework.permission.model;

/**
 * One runtime permission to check or request, with its rationale text and request code.
 */
public class PermissionRequest {
    public String permission;
    public String rationale;
    public int requestCode;

    public PermissionRequest(String permission, String rationale, int requestCode) {
        this.permission = permission;
        this.rationale = rationale;
        this.requestCode = requestCode;
    }

    public String getPermission() {
        return permission;
    }
}
