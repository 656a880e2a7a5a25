/*
 * Each player tick, finds an active effect with 40 or fewer ticks left and a potion with the same
 * effect and amplifier, adds that potion's duration to the effect, and uses up one potion from the
 * main inventory or from an item-handler container held there. Control runs from onPlayerTick
 * through checkAndReapplyEffects and findAndUsePotion to checkPotionEffects, which calls
 * extendEffect; at most one potion is used per player per tick, and a shared per-player cooldown
 * map limits the sound.
 */
package MivoTia;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.items.IItemHandler;

@Mod("mivotia")
public class MivoTia {
    private static final int REPLENISH_THRESHOLD = 40;
    private static final int SOUND_COOLDOWN = 20;
    /**
     * Maps a player to the ticks left before the sound may play again; a missing entry means it
     * may play, and weak keys let entries go once a player object is unreachable.
     */
    private final Map<Player, Integer> soundCooldown = new WeakHashMap<>();

    public MivoTia() {
        // Registering the instance is what lets onPlayerTick receive events.
        MinecraftForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Runs once per tick, in the END phase, and only when the flag f_46443_ is false.
        if (event.phase == TickEvent.Phase.END && !event.player.m_9236_().f_46443_) {
            // Counts down and removes the entry on reaching 1: a value of 20 becomes 19 on the
            // next tick and is removed on the 20th, so the sound can play again then.
            soundCooldown.computeIfPresent(event.player, (player, ticks) -> ticks > 1 ? ticks - 1 : null);
            checkAndReapplyEffects(event.player);
        }
    }

    private void checkAndReapplyEffects(Player player) {
        // The effects are copied because extendEffect removes and re-adds an effect while this
        // loop runs.
        List<MobEffectInstance> effectsToCheck = new ArrayList<>(player.m_21220_());

        for (MobEffectInstance activeEffect : effectsToCheck) {
            // The bound is inclusive: 40 ticks left qualifies, 41 does not.
            if (isPotionEffect(activeEffect) && activeEffect.m_19557_() <= REPLENISH_THRESHOLD) {
                if (findAndUsePotion(player, activeEffect)) {
                    return; // Exit after using one potion
                }
            }
        }
    }

    // Skips ambient effects, conduit power and long-lasting effects
    private boolean isPotionEffect(MobEffectInstance effect) {
        if (effect.m_19571_()) return false;
        if (effect.m_19544_().m_19481_().contains("conduit")) return false;
        if (effect.m_19557_() > 6000) return false;
        return true;
    }

    private boolean findAndUsePotion(Player player, MobEffectInstance activeEffect) {
        // Check main inventory
        if (checkInventory(player.m_150109_().f_35974_, player, activeEffect)) return true;

        // Check modded inventories (backpacks, pouches, etc.)
        for (ItemStack stack : player.m_150109_().f_35974_) {
            if (stack.getCapability(ForgeCapabilities.ITEM_HANDLER).isPresent()) {
                IItemHandler handler = stack.getCapability(ForgeCapabilities.ITEM_HANDLER).resolve().orElse(null);
                if (handler != null) {
                    for (int i = 0; i < handler.getSlots(); i++) {
                        ItemStack slotStack = handler.getStackInSlot(i);
                        // Simulated extraction first, so only stacks the handler would give up are
                        // matched; the real extraction follows after the effect is extended.
                        if (isValidPotion(slotStack) && !handler.extractItem(i, 1, true).m_41619_()) {
                            if (checkPotionEffects(slotStack, player, activeEffect)) {
                                handler.extractItem(i, 1, false);
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    private boolean checkInventory(List<ItemStack> items, Player player, MobEffectInstance activeEffect) {
        for (ItemStack stack : items) {
            if (isValidPotion(stack) && checkPotionEffects(stack, player, activeEffect)) {
                // Takes one item from the first matching stack, in list order.
                stack.m_41774_(1);
                return true;
            }
        }
        return false;
    }

    private boolean checkPotionEffects(ItemStack stack, Player player, MobEffectInstance activeEffect) {
        for (MobEffectInstance potionEffect : PotionUtils.m_43547_(stack)) {
            // Effect and amplifier must both match, so a level-one potion never refills a
            // level-two effect.
            if (potionEffect.m_19544_() == activeEffect.m_19544_() && potionEffect.m_19564_() == activeEffect.m_19564_()) {
                extendEffect(player, activeEffect, potionEffect);
                // A sound plays at most once every SOUND_COOLDOWN (20) ticks per player. Extending an effect
                // is not held back by this.
                if (!soundCooldown.containsKey(player)) {
                    player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), 
                        SoundEvents.f_11911_, SoundSource.PLAYERS, 0.5F, player.m_9236_().f_46441_.m_188501_() * 0.1F + 0.9F);
                    soundCooldown.put(player, SOUND_COOLDOWN);
                }
                return true;
            }
        }
        return false;
    }

    private boolean isValidPotion(ItemStack stack) {
        return stack.m_41720_() == Items.f_42589_ ||
               stack.m_41720_() == Items.f_42736_ ||
               stack.m_41720_() == Items.f_42739_;
    }

    private void extendEffect(Player player, MobEffectInstance oldEffect, MobEffectInstance potionEffect) {
        // For example, 30 ticks left plus a 3600-tick potion gives 3630; the other flags come from
        // the old effect.
        int newDuration = oldEffect.m_19557_() + potionEffect.m_19557_();
        MobEffectInstance newEffect = new MobEffectInstance(
            oldEffect.m_19544_(), newDuration, oldEffect.m_19564_(),
            oldEffect.m_19571_(), oldEffect.m_19572_(), oldEffect.m_19575_()
        );
        // Removing first means the new instance is applied as built, rather than combined with the
        // existing one.
        player.m_21195_(oldEffect.m_19544_());
        player.m_7292_(newEffect);
    }
}
