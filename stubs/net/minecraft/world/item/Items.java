// Stand-in for Minecraft's Items.
package net.minecraft.world.item;

public class Items {
    public static final Item f_42589_ = new Item(), f_42736_ = new Item(), f_42739_ = new Item();
}
