// Stand-in for Forge's ServerStoppingEvent.
package net.minecraftforge.event.server;

public record ServerStoppingEvent(net.minecraft.server.MinecraftServer getServer) {
}
