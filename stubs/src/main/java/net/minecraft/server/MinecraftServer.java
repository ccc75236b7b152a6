// Stand-in for Minecraft's server; its player list folds into it.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class MinecraftServer {

    public final List<ServerLevel> levels = List.of(new ServerLevel());
    public final List<ServerPlayer> players = new ArrayList<>();

    public MinecraftServer m_6846_() { return this; }

    public List<ServerPlayer> m_11314_() { return players; }

    public Iterable<ServerLevel> m_129785_() { return levels; }

    public void tick() {
        // Only posts start and end tick events; unlike Minecraft, no levels or entities tick.
        for (TickEvent.Phase phase : TickEvent.Phase.values()) MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(phase, this));
    }

    public void stop() { MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.server.ServerStoppingEvent(this)); }
}
