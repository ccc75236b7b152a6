// Stand-in for Minecraft's Entity; Type stands for its type and description.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Entity {

    private final UUID uuid = UUID.randomUUID();
    public ServerLevel level;
    public Vec3 position, motion;

    public record Type(String getString) { public Type m_20676_() { return this; } }

    public UUID m_20148_() { return uuid; }

    public ServerLevel m_9236_() { return level; }

    public Vec3 m_20182_() { return position; }

    /**
     * The box is a point at the position; Minecraft's has the entity's size.
     */
    public AABB m_20191_() { return new AABB(position, 0); }

    public void m_20256_(Vec3 motion) { this.motion = motion; }

    public float m_20270_(Entity other) { return (float) position.m_82546_(other.position).length(); }

    public Type m_6095_() { return new Type(getClass().getSimpleName()); }
}
