/*
 * Accessors for a boat's synced Great Fortune flag, set by copyFromStack.
 */
package com.calrevio.rides.enchantment.boat;

public interface BoatGreatFortuneSync {
	boolean rzerosrides$hasSyncedBoatGreatFortune();

	void rzerosrides$setSyncedBoatGreatFortune(boolean enabled);
}
