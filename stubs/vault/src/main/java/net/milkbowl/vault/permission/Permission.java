// Stand-in for the Vault API: only the members that the plug-ins here call. See the README.
package net.milkbowl.vault.permission;

public abstract class Permission {
}
