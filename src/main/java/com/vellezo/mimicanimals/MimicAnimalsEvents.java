/*
 * Server-side handlers that pick random animals near players, keep them in a timed tainted state
 * keyed by UUID, and on every tick either turn them toward a close player or point them away. On
 * each END tick, onServerTick counts down and releases expired entries, then applies behaviour to
 * all tainted animals. Only every tickInterval ticks does it roll a chance per player to taint a
 * new animal. tainted holds the remaining ticks, and staring is pruned to stay a subset of its
 * keys. onServerStopping releases whatever entries remain.
 */
package com.vellezo.mimicanimals;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class MimicAnimalsEvents {

    /**
     * Counts END-phase ticks and is never reset. Taint attempts fire when it is a multiple of
     * tickInterval.
     */
    private int tickCounter = 0;
    private final Random random = new Random();

    private final Map<UUID, Integer> tainted = new HashMap<>();
    /**
     * Only the keys are used, both by the retainAll pruning and by removal; every value stored is
     * true.
     */
    private final Map<UUID, Boolean> staring = new HashMap<>();

    @SubscribeEvent
    public void onServerTick(TickEvent.ServerTickEvent event) {
        // Handling only the END phase processes each server tick once rather than twice.
        if (event.phase != TickEvent.Phase.END) return;
        tickCounter++;

        // The order matters: count down, then release the expired ids and drop those released.
        tainted.replaceAll((id, t) -> t - 1);
        // Restore the AI of animals whose taint has expired
        tainted.entrySet().removeIf(e -> e.getValue() <= 0 && releaseAnimal(event.getServer(), e.getKey()));
        // Removes staring entries whose animal is no longer tainted.
        staring.keySet().retainAll(tainted.keySet());

        applyTaintedBehaviour(event);

        int interval = MimicAnimalsConfig.tickInterval.get();
        // With interval 1200, attempts happen on ticks 1200, 2400 and so on. Every other tick ends
        // here, after behaviour has been applied.
        if (tickCounter % interval != 0) return;

        for (ServerPlayer player : event.getServer().m_6846_().m_11314_()) {
            double multiplier = nightMult((ServerLevel) player.m_9236_());
            // Example: taintChance 0.5 with multiplier 2.0 gives 1.0, so every player triggers an
            // attempt. With multiplier 1.0 it stays 0.5.
            double chance = Math.min(1.0, MimicAnimalsConfig.taintChance.get() * multiplier);
            if (random.nextDouble() < chance) {
                tryTaintAnimal(player);
            }
        }
    }

    /**
     * Returns 2.0 when m_46462_ is true for the given level, otherwise 1.0.
     */
    private static double nightMult(ServerLevel level) {
        return level.m_46462_() ? 2.0 : 1.0;
    }

    // The countdown is not saved, so release the animals before the server stops.
    @SubscribeEvent
    public void onServerStopping(ServerStoppingEvent event) {
        // Entries whose animal is not found in any level stay in the map.
        tainted.keySet().removeIf(id -> releaseAnimal(event.getServer(), id));
    }

    /**
     * Searches each level from m_129785_ in turn. It returns true only when the UUID resolves to
     * an Animal, after calling m_21557_(false) on it. A missing entity or a non-animal gives
     * false.
     */
    private boolean releaseAnimal(MinecraftServer server, UUID uuid) {
        for (ServerLevel level : server.m_129785_()) {
            if (level.m_8791_(uuid) instanceof Animal animal) {
                animal.m_21557_(false);
                return true;
            }
        }
        return false;
    }

    private void tryTaintAnimal(ServerPlayer player) {
        int radius = MimicAnimalsConfig.taintRadius.get();
        AABB box = player.m_20191_().m_82400_(radius);

        // Animals that already have an entry are filtered out, so one is not picked again while
        // its countdown runs.
        List<Animal> candidates = player.m_9236_().m_6443_(
                Animal.class, box, a -> !tainted.containsKey(a.m_20148_())
        );

        // With no candidates, nothing changes and the chance roll is simply spent.
        if (candidates.isEmpty()) return;

        Animal target = candidates.get(random.nextInt(candidates.size()));
        tainted.put(target.m_20148_(), MimicAnimalsConfig.taintDurationTicks.get());

        target.m_7292_(new MobEffectInstance(
                MobEffects.f_19619_,
                MimicAnimalsConfig.taintDurationTicks.get(),
                0, false, false));
        target.m_21557_(true);
        target.m_20256_(Vec3.f_82478_);

        MimicAnimals.LOGGER.debug("MimicAnimals: tainted {} ({})",
                target.m_6095_().m_20676_().getString(), target.m_20148_());
    }

    private void applyTaintedBehaviour(TickEvent.ServerTickEvent event) {
        for (UUID uuid : new ArrayList<>(tainted.keySet())) {
            Entity entity = null;
            // The UUID is looked up only in levels that currently hold a player, stopping at the
            // first match. Animals in other levels get no behaviour this tick.
            for (ServerPlayer p : event.getServer().m_6846_().m_11314_()) {
                entity = ((ServerLevel) p.m_9236_()).m_8791_(uuid);
                if (entity != null) break;
            }
            if (!(entity instanceof Animal animal)) continue;

            // When m_45930_ returns null within taintRadius, the animal's current state is left
            // unchanged.
            Player nearest = animal.m_9236_().m_45930_(animal, MimicAnimalsConfig.taintRadius.get());
            if (nearest == null) continue;

            double dist = animal.m_20270_(nearest);
            int snapDist = MimicAnimalsConfig.stareSnapDistance.get();

            // With stareSnapDistance 5, a player 4.9 blocks away takes this branch and one at 5.1
            // takes the else branch.
            if (dist <= snapDist) {
                animal.m_21557_(false);
                animal.m_21563_().m_24960_(nearest, 360f, 360f);
                staring.put(uuid, true);
            } else {
                // Look away from the player and stay frozen
                Vec3 away = animal.m_20182_().m_82549_(
                        animal.m_20182_().m_82546_(nearest.m_20182_())
                                .m_82541_().m_82490_(4.0));
                animal.m_21563_().m_24950_(away.f_82479_, away.f_82480_ + 0.5, away.f_82481_, 360f, 360f);
                animal.m_21557_(true);
                animal.m_20256_(Vec3.f_82478_);
                staring.remove(uuid);
            }
        }
    }
}
