/*
 * Shared switches the mixin reads; turning enabled off stops all clearing whatever the other two
 * say.
 */
package com.ma.zerodelay;

public class ZeroDelayCombat {
	public static boolean enabled = true;
	public static boolean zeroUseDelay = true;
	public static boolean zeroAttackDelay = true;
}
