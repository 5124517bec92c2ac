/*
 * Reads and writes the cart's synced enchantment flag.
 */
package com.calrevio.rides.enchantment.minecart;

public interface MinecartGreatFortuneSync {
    boolean rzerosrides$hasSyncedGreatFortune();

    void rzerosrides$setSyncedGreatFortune(boolean active);
}
