package com.ma.zerodelay.mixin;

import com.ma.zerodelay.ZeroDelayCombat;

import net.minecraft.class_1511;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_239;
import net.minecraft.class_310;
import net.minecraft.class_3966;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_310.class)
public abstract class MinecraftClientMixin {
	// The client player
	@Shadow
	public class_746 field_1724;

	// The current crosshair target
	@Shadow
	public class_239 field_1765;

	// Item use cooldown
	@Shadow
	private int field_1752;

	// Attack cooldown
	@Shadow
	private int field_1771;

	@Inject(method = "method_1574", at = @At("HEAD"))
	private void zdc$clearDelayEveryTick(CallbackInfo ci) {
		clearDelays();
	}

	@Inject(method = "method_1583", at = @At("HEAD"))
	private void zdc$clearDelayBeforeUsingItem(CallbackInfo ci) {
		if (shouldClearUseDelay()) {
			field_1752 = 0;
		}
	}

	@Inject(method = "method_1536", at = @At("HEAD"))
	private void zdc$clearDelayBeforeAttacking(CallbackInfoReturnable<Boolean> cir) {
		if (shouldClearAttackDelay()) {
			field_1771 = 0;
		}
	}

	private void clearDelays() {
		if (shouldClearUseDelay()) {
			field_1752 = 0;
		}

		if (shouldClearAttackDelay()) {
			field_1771 = 0;
		}
	}

	private boolean shouldClearUseDelay() {
		if (!ZeroDelayCombat.enabled || !ZeroDelayCombat.zeroUseDelay || this.field_1724 == null) {
			return false;
		}

		return isEndCrystalStack(this.field_1724.method_6047())
			|| isEndCrystalStack(this.field_1724.method_6079());
	}

	private boolean shouldClearAttackDelay() {
		if (!ZeroDelayCombat.enabled || !ZeroDelayCombat.zeroAttackDelay || this.field_1724 == null) {
			return false;
		}

		return isEndCrystalStack(this.field_1724.method_6047())
			|| isEndCrystalStack(this.field_1724.method_6079())
			|| isLookingAtEndCrystal();
	}

	private boolean isLookingAtEndCrystal() {
		return this.field_1765 instanceof class_3966 hit
			&& hit.method_17782() instanceof class_1511;
	}

	private static boolean isEndCrystalStack(class_1799 stack) {
		if (stack.method_7960()) {
			return false;
		}
		return stack.method_7909() == class_1802.field_8301;
	}
}
