// Stand-in for Vault's economy service (stubs/), not the real Vault: nothing provides or calls it.
package net.milkbowl.vault.economy;

public class Economy {
}
