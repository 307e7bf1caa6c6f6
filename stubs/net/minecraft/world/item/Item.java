// Stand-in for Minecraft's Item, the type of the mod's item register.
package net.minecraft.world.item;

public class Item {
}
