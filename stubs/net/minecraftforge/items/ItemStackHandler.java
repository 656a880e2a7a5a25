// Stand-in for Forge's ItemStackHandler.
package net.minecraftforge.items;

import net.minecraft.world.item.ItemStack;

public record ItemStackHandler(ItemStack... stacks) implements IItemHandler {
    public int getSlots() { return stacks.length; }
    public ItemStack getStackInSlot(int slot) { return stacks[slot]; }
    /**
     * Amount goes unchecked; the copy keeps no effects.
     */
    public ItemStack extractItem(int slot, int amount, boolean simulate) { ItemStack taken = new ItemStack(stacks[slot].m_41720_(), amount, null); if (!simulate) stacks[slot].m_41774_(amount); return taken; }
}
