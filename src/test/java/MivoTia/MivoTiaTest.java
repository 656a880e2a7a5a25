/*
 * Drives the mod only through the stub event bus: each test builds a player with starting effects,
 * posts PlayerTickEvents with potion stacks in its inventory, and checks effect durations, whether
 * stacks are used up and how many sounds play.
 */
package MivoTia;

import static org.junit.Assert.*;

import java.util.List;
import net.minecraft.sounds.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent.*;
import net.minecraftforge.items.ItemStackHandler;
import org.junit.Test;

public class MivoTiaTest {
    static { new MivoTia(); }
    /**
     * Counts SERVER's sound calls; shared, so the sound test resets it.
     */
    static int sounds;
    static final Level SERVER = new Level(false) {
        public void m_6263_(Player except, double x, double y, double z, SoundEvents sound, SoundSource source, float volume, float pitch) { sounds++; }
    };
    static final MobEffect SPEED = new MobEffect("effect.minecraft.speed");
    static final MobEffectInstance LOW = new MobEffectInstance(SPEED, 30, 0), JUMP = new MobEffectInstance(new MobEffect("effect.minecraft.jump_boost"), 30, 0);

    static Player player(Level level, MobEffectInstance... effects) {
        Player player = new Player(level);
        List.of(effects).forEach(player::m_7292_);
        return player;
    }

    /**
     * Stacks stay in the inventory between calls; durations come back in first-added order.
     */
    static List<Integer> tick(Player player, Phase phase, ItemStack... stacks) {
        player.m_150109_().f_35974_.addAll(List.of(stacks));
        MinecraftForge.EVENT_BUS.post(new PlayerTickEvent(phase, player));
        return player.m_21220_().stream().map(MobEffectInstance::m_19557_).toList();
    }

    @Test
    public void topsUpOneEffectATickFromInventoryThenPouch() {
        ItemStack potion = new ItemStack(Items.f_42589_, 1, null, LOW), lingering = new ItemStack(Items.f_42739_, 1, null, JUMP);
        Player player = player(SERVER, LOW, JUMP);
        // First tick: jump 30 to 60, speed unchanged; second tick: speed 30 to 60.
        assertEquals(List.of(30, 60), tick(player, Phase.END, new ItemStack(new Item(), 1, new ItemStackHandler(lingering), LOW), potion));
        assertEquals(List.of(60, 60), tick(player, Phase.END));
        // Both single stacks end at count zero, which the stub reports as a null item.
        assertNull(potion.m_41720_());
        assertNull(lingering.m_41720_());
    }

    @Test
    public void soundPlaysOnceIn20TicksOfTopUps() {
        Player player = player(SERVER);
        ItemStack splashes = new ItemStack(Items.f_42736_, 21, null, LOW);
        sounds = 0;
        // LOW is reset to 30 each round; one sound covers the first 20 top-ups, the 21st brings a
        // second.
        for (int i = 0; i < 21; i++) {
            player.m_7292_(LOW);
            tick(player, Phase.END, splashes);
            assertEquals(i < 20 ? 1 : 2, sounds);
        }
    }

    @Test
    public void leavesWhatIsNotToBeToppedUp() {
        MobEffectInstance conduit = new MobEffectInstance(new MobEffect("effect.minecraft.conduit_power"), 30, 0);
        ItemStack potion = new ItemStack(Items.f_42589_, 1, null, LOW, conduit);
        // Potion must stay unused for a longer duration, the first flag set, conduit power, a
        // higher amplifier, and an effect it lacks.
        for (MobEffectInstance effect : List.of(new MobEffectInstance(SPEED, 41, 0), new MobEffectInstance(SPEED, 30, 0, true, true, true), conduit, new MobEffectInstance(SPEED, 30, 1), JUMP))
            tick(player(SERVER, effect), Phase.END, potion);
        // Likewise on a client-side level and in the START phase.
        tick(player(new Level(true), LOW), Phase.END, potion);
        tick(player(SERVER, LOW), Phase.START, potion);
        assertNotNull(potion.m_41720_());
    }
}
