// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;

public class ItemStack {
    private final Item item;
    private int count;
    private final IItemHandler handler;
    public final List<MobEffectInstance> effects;

    public ItemStack(Item item, int count, IItemHandler handler, MobEffectInstance... effects) {
        this.item = item;
        this.count = count;
        this.handler = handler;
        this.effects = List.of(effects);
    }

    /**
     * Null once count reaches zero, where Minecraft returns air.
     */
    public Item m_41720_() { return count > 0 ? item : null; }
    public boolean m_41619_() { return m_41720_() == null; }
    public void m_41774_(int amount) { count -= amount; }
    public LazyOptional<IItemHandler> getCapability(Class<IItemHandler> capability) { return new LazyOptional<>(Optional.ofNullable(handler)); }
}
