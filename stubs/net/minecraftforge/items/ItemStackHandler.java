// Stand-in for Forge's ItemStackHandler.
package net.minecraftforge.items;

import net.minecraft.world.item.ItemStack;

public record ItemStackHandler(ItemStack... stacks) implements IItemHandler {
    public int getSlots() { return stacks.length; }
    public ItemStack getStackInSlot(int slot) { return stacks[slot]; }
    public void extractItem(int slot, int amount, boolean simulate) { if (!simulate) stacks[slot].m_41774_(amount); }
}
