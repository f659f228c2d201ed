// Stand-in for the Vault API: only the members that the plug-ins here call. See the README.
package net.milkbowl.vault.economy;

public interface Economy {
    boolean has(String playerName, double amount);

    void withdrawPlayer(String playerName, double amount);
}
