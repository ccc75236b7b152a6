// Stand-in for Minecraft's ServerLevel.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class ServerLevel {

    public final List<Entity> entities = new ArrayList<>();
    public boolean night;

    public <T extends Entity> T add(T entity, Vec3 position) {
        entity.level = this;
        entity.position = position;
        entities.add(entity);
        return entity;
    }

    /**
     * Night is a settable flag here, not the level's day time.
     */
    public boolean m_46462_() { return night; }

    public Entity m_8791_(UUID uuid) {
        return entities.stream().filter(e -> e.m_20148_().equals(uuid)).findFirst().orElse(null);
    }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        return entities.stream().filter(type::isInstance).map(type::cast)
                .filter(e -> box.contains(e.m_20182_()) && filter.test(e)).toList();
    }

    /**
     * A negative distance finds nobody here; Minecraft treats it as no limit.
     */
    public Player m_45930_(Entity from, double distance) {
        return entities.stream().filter(e -> e instanceof Player && from.m_20270_(e) <= distance).map(Player.class::cast)
                .min(Comparator.comparingDouble(from::m_20270_)).orElse(null);
    }
}
