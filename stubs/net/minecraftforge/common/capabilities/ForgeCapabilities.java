// Stand-in for Forge's ForgeCapabilities.
package net.minecraftforge.common.capabilities;

import net.minecraftforge.items.IItemHandler;

public class ForgeCapabilities {
    /**
     * A Class, not Forge's Capability.
     */
    public static final Class<IItemHandler> ITEM_HANDLER = IItemHandler.class;
}
