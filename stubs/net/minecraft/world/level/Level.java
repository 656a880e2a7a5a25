// Stand-in for Minecraft's Level.
package net.minecraft.world.level;

import net.minecraft.sounds.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;

public class Level {
    public final boolean f_46443_;
    public final RandomSource f_46441_ = new RandomSource();

    public Level(boolean clientSide) { f_46443_ = clientSide; }

    /**
     * Prints instead of playing the sound.
     */
    public void m_6263_(Player except, double x, double y, double z, SoundEvents sound, SoundSource source, float volume, float pitch) {
        System.out.println("sound " + sound);
    }
}
