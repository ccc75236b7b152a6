// Stand-in for Minecraft's AABB, as a cube around its center.
package net.minecraft.world.phys;

public record AABB(Vec3 center, double half) {

    public AABB m_82400_(double d) { return new AABB(center, half + d); }

    public boolean contains(Vec3 p) {
        Vec3 d = p.m_82546_(center);
        return Math.max(Math.abs(d.f_82479_), Math.max(Math.abs(d.f_82480_), Math.abs(d.f_82481_))) <= half;
    }
}
