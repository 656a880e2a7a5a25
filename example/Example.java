// The start: does the game's part for the mod.
import java.util.List;
import MivoTia.MivoTia;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent.*;
import net.minecraftforge.items.ItemStackHandler;

public class Example {
    public static void main(String[] args) {
        // Created before the first tick is posted.
        new MivoTia();
        // Records, so effects with equal names share one key in the player's effect map.
        MobEffect speed = new MobEffect("effect.minecraft.speed"), jump = new MobEffect("effect.minecraft.jump_boost");
        Player player = new Player(new Level(false));
        player.m_7292_(new MobEffectInstance(speed, 30, 0));
        player.m_7292_(new MobEffectInstance(jump, 40, 1));
        // Potion: speed, 3600 ticks; splash: jump, 1800 ticks, amplifier 1; neither has a handler.
        ItemStack potion = new ItemStack(Items.f_42589_, 1, null, new MobEffectInstance(speed, 3600, 0)),
            splash = new ItemStack(Items.f_42736_, 1, null, new MobEffectInstance(jump, 1800, 1));
        // The splash is reachable only through the plain item's handler, not the inventory list
        // itself.
        player.m_150109_().f_35974_.addAll(List.of(potion, new ItemStack(new Item(), 1, new ItemStackHandler(splash))));
        for (int tick = 0; tick < 3; tick++) {
            MinecraftForge.EVENT_BUS.post(new PlayerTickEvent(Phase.END, player));
            // Each line shows name and remaining duration per effect, then whether each stack's
            // count has reached zero.
            System.out.println(player.m_21220_().stream().map(e -> e.m_19544_().m_19481_() + " " + e.m_19557_()).toList()
                + ", used: " + potion.m_41619_() + " " + splash.m_41619_());
        }
    }
}
