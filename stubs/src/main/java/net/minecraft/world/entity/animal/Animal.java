// Stand-in for Minecraft's Animal; its look control folds into it.
package net.minecraft.world.entity.animal;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class Animal extends Entity {

    public MobEffectInstance effect;
    public boolean noAi;
    public Vec3 lookAt;

    /**
     * Holds one effect that a new one replaces, unlike Minecraft's per-effect map.
     */
    public void m_7292_(MobEffectInstance effect) { this.effect = effect; }

    public void m_21557_(boolean noAi) { this.noAi = noAi; }

    public Animal m_21563_() { return this; }

    public void m_24960_(Entity target, float yawSpeed, float pitchSpeed) { lookAt = target.m_20182_(); }

    public void m_24950_(double x, double y, double z, float yawSpeed, float pitchSpeed) { lookAt = new Vec3(x, y, z); }
}
