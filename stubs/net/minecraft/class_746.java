// Stand-in for Minecraft's ClientPlayerEntity.
package net.minecraft;

/**
 * The hand stacks are fixed at construction, unlike the game, which reads them from the inventory.
 */
public record class_746(class_1799 method_6047, class_1799 method_6079) {
}
