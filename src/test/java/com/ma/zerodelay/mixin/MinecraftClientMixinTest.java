/*
 * Runs the mixin's injected handlers through reflection against stub players and crosshair
 * targets, then checks the two cooldown fields they leave. check sets both cooldowns to 1, calls
 * every @Inject handler aimed at the named game method, and compares the result as "use attack".
 * The switches in ZeroDelayCombat are static shared state, so each test that flips one sets it
 * back before it ends.
 */
package com.ma.zerodelay.mixin;

import static com.ma.zerodelay.ZeroDelayCombat.*;
import static org.junit.Assert.assertEquals;

import net.minecraft.*;

import org.junit.Test;
import org.spongepowered.asm.mixin.injection.Inject;

public class MinecraftClientMixinTest extends MinecraftClientMixin {
	private static final class_1799 CRYSTAL = new class_1799(class_1802.field_8301);
	private static final class_1799 STICK = new class_1799(new class_1792());

	private void check(String cooldowns, String gameMethod, class_746 player, class_1297 aimed) throws Exception {
		field_1724 = player;
		field_1765 = new class_3966(aimed);
		// The fields are looked up on MinecraftClientMixin because getDeclaredField only sees
		// fields declared on that exact class, not on this subclass.
		var use = MinecraftClientMixin.class.getDeclaredField("field_1752");
		var attack = MinecraftClientMixin.class.getDeclaredField("field_1771");
		use.setAccessible(true);
		attack.setAccessible(true);
		// Starting both at 1 makes the outcome readable: a 0 was cleared, a 1 was left alone.
		use.setInt(this, 1);
		attack.setInt(this, 1);
		for (var handler : MinecraftClientMixin.class.getDeclaredMethods()) {
			var inject = handler.getAnnotation(Inject.class);
			if (inject != null && inject.method()[0].equals(gameMethod)) {
				handler.setAccessible(true);
				// The one null fills the handler's single parameter, so a handler that used it
				// would throw here.
				handler.invoke(this, (Object) null);
			}
		}
		assertEquals(cooldowns, use.getInt(this) + " " + attack.getInt(this));
	}

	@Test
	public void everyTickNearCrystals() throws Exception {
		check("0 0", "method_1574", new class_746(CRYSTAL, STICK), null);
		// Empty hands while aiming at a crystal entity clear only the attack cooldown, giving "1
		// 0".
		check("1 0", "method_1574", new class_746(STICK, STICK), new class_1511());
	}

	@Test
	public void beforeUsingOrAttacking() throws Exception {
		check("0 1", "method_1583", new class_746(STICK, CRYSTAL), null);
		check("1 0", "method_1536", new class_746(STICK, CRYSTAL), null);
	}

	@Test
	public void clearsNothingWhenOffOrAway() throws Exception {
		// With no player, nothing may be cleared.
		check("1 1", "method_1574", null, null);
		check("1 1", "method_1574", new class_746(STICK, STICK), new class_1297());
		enabled = false;
		check("1 1", "method_1574", new class_746(CRYSTAL, STICK), null);
		enabled = true;
		zeroUseDelay = false;
		check("1 0", "method_1574", new class_746(CRYSTAL, STICK), null);
		zeroUseDelay = true;
		zeroAttackDelay = false;
		check("0 1", "method_1574", new class_746(CRYSTAL, STICK), null);
		zeroAttackDelay = true;
	}
}
