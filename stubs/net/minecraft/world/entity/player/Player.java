// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.level.Level;

public class Player {
    private final Level level;
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private final Inventory inventory = new Inventory();

    public Player(Level level) { this.level = level; }

    public Level m_9236_() { return level; }
    public Collection<MobEffectInstance> m_21220_() { return effects.values(); }
    public void m_21195_(MobEffect effect) { effects.remove(effect); }
    /**
     * Replaces any same-effect instance, where Minecraft merges with it and returns a boolean.
     */
    public void m_7292_(MobEffectInstance effect) { effects.put(effect.m_19544_(), effect); }
    public Inventory m_150109_() { return inventory; }
    public double m_20185_() { return 0; }
    public double m_20186_() { return 0; }
    public double m_20189_() { return 0; }
}
