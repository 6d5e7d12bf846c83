// Stand-in for Fabric API's packet sender type.
package net.fabricmc.fabric.api.networking.v1;

public interface PacketSender {
}
